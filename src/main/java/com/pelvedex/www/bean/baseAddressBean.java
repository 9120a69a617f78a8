package com.pelvedex.www.bean;

/**
 * A district of the region picker with the codes of its province, city and district.
 */
public class baseAddressBean {
    private String name;
    private String province;
    private String city;
    private String district;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * The picker wheel shows an entry's text.
     */
    @Override
    public String toString() {
        return name;
    }
}
