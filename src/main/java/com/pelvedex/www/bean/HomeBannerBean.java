/*
 * Holds one page of entries with a status code, a message and paging figures, and nests ListBean
 * for each entry. Every member is a plain field with a getter and setter. Nothing is validated,
 * parsed or copied, so each getter returns exactly what was last set. Fields that are never set
 * keep Java defaults: null for the strings and the list, and 0 for code.
 */
package com.pelvedex.www.bean;

import java.util.List;

public class HomeBannerBean {
    private String msg;
    /**
     * This is an int, so a response that never sets it reads as 0 rather than null, and a caller
     * cannot tell a missing code from a literal 0.
     */
    private int code;
    /**
     * The three paging figures are kept as text, so a caller needing arithmetic must parse them:
     * Integer.parseInt on a totalPages of "3" gives 3, while null or non-numeric text makes it
     * throw.
     */
    private String totalSize;
    private String totalPages;
    private String pageNum;
    /**
     * Stays null until setList is called, so a caller that checks for null sees an unset list as a
     * different state from an empty page.
     */
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the page; like the outer class, it only stores strings and does no conversion
     * between them.
     */
    public static class ListBean {
        private String imgId;
        private String goodsId;
        private String slideshowId;
        /**
         * serialNumber and rawSerialNumber are separate fields with separate accessors, and
         * setting one never updates the other.
         */
        private String serialNumber;
        private String rawSerialNumber;
        private String slideshowImgPath;
        private String pathContent;
        private String slideshowLinkType;
        private String sku;
        private String cityHouseCode;
        private String cityHouseName;
        /**
         * Status, ids and creation time are all held as strings, so any comparison or ordering on
         * them is textual unless the caller parses them first.
         */
        private String slideshowStatus;
        private String specialTopicId;
        private String specialTopicName;
        private String creationTime;
        private String specialtype;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSlideshowId() {
            return slideshowId;
        }

        public void setSlideshowId(String slideshowId) {
            this.slideshowId = slideshowId;
        }

        public String getRawSerialNumber() {
            return rawSerialNumber;
        }

        public void setRawSerialNumber(String rawSerialNumber) {
            this.rawSerialNumber = rawSerialNumber;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSlideshowImgPath() {
            return slideshowImgPath;
        }

        public void setSlideshowImgPath(String slideshowImgPath) {
            this.slideshowImgPath = slideshowImgPath;
        }

        public String getPathContent() {
            return pathContent;
        }

        public void setPathContent(String pathContent) {
            this.pathContent = pathContent;
        }

        public String getSlideshowLinkType() {
            return slideshowLinkType;
        }

        public void setSlideshowLinkType(String slideshowLinkType) {
            this.slideshowLinkType = slideshowLinkType;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getCityHouseCode() {
            return cityHouseCode;
        }

        public void setCityHouseCode(String cityHouseCode) {
            this.cityHouseCode = cityHouseCode;
        }

        public String getCityHouseName() {
            return cityHouseName;
        }

        public void setCityHouseName(String cityHouseName) {
            this.cityHouseName = cityHouseName;
        }

        public String getSlideshowStatus() {
            return slideshowStatus;
        }

        public void setSlideshowStatus(String slideshowStatus) {
            this.slideshowStatus = slideshowStatus;
        }

        public String getSpecialTopicId() {
            return specialTopicId;
        }

        public void setSpecialTopicId(String specialTopicId) {
            this.specialTopicId = specialTopicId;
        }

        public String getSpecialTopicName() {
            return specialTopicName;
        }

        public void setSpecialTopicName(String specialTopicName) {
            this.specialTopicName = specialTopicName;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getSpecialtype() {
            return specialtype;
        }

        public void setSpecialtype(String specialtype) {
            this.specialtype = specialtype;
        }
    }
}
