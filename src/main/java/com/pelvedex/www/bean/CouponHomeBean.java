/*
 * Carries the coupons granted to the user as a list of CouponselectBean rows. Every value in a
 * row, money and the condition included, is a String behind a getter only, so a caller parses any
 * amount or time before comparing it.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of COUPONDIALOG: coupons granted to the user; newState "0" marks a new one.
 */
public class CouponHomeBean {
    /**
     * Null when the reply holds no list, so a caller must check it before iterating.
     */
    private List<CouponselectBean> couponselect;

    public List<CouponselectBean> getCouponselect() {
        return couponselect;
    }

    public static class CouponselectBean {
        private String newState;
        private String money;
        private String ccondition;
        private String useType;
        private String scene;
        private String addTime;
        private String skyTime;

        public String getNewState() {
            return newState;
        }

        public String getMoney() {
            return money;
        }

        public String getCcondition() {
            return ccondition;
        }

        public String getUseType() {
            return useType;
        }

        public String getScene() {
            return scene;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getSkyTime() {
            return skyTime;
        }
    }
}
