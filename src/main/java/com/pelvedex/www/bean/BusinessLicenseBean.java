package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of LISTTPSTOREPERMIT: the store's licences.
 */
public class BusinessLicenseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * permitImg: image addresses separated by commas.
     */
    public static class ListBean {
        private String permitName;
        private String permitImg;

        public String getPermitName() {
            return permitName;
        }

        public String getPermitImg() {
            return permitImg;
        }
    }
}
