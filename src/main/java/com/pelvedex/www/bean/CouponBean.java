/*
 * Holds the coupons reply as three separate lists, one per state. The three nested classes have
 * the same eight String fields and getters, so a coupon row reads alike whichever list it comes
 * from. They are still distinct types, though, so a list of one cannot be passed where another is
 * expected. No setters exist, so no value is changed by this class.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of COUPONLIST: the user's coupons by state (1 unused, 2 used, 3 expired).
 */
public class CouponBean {
    /**
     * Each list stands alone and is null unless filled from outside, so a state with no coupons
     * may be null rather than empty.
     */
    private List<Couponselect1Bean> couponselect1;
    private List<Couponselect2Bean> couponselect2;
    private List<Couponselect3Bean> couponselect3;

    public List<Couponselect1Bean> getCouponselect1() {
        return couponselect1;
    }

    public List<Couponselect2Bean> getCouponselect2() {
        return couponselect2;
    }

    public List<Couponselect3Bean> getCouponselect3() {
        return couponselect3;
    }

    /**
     * money, ccondition and amount are Strings; parse them before comparing them as numbers.
     */
    public static class Couponselect1Bean {
        private String couponId;
        private String money;
        private String ccondition;
        private String useType;
        private String scene;
        private String amount;
        /**
         * addTime and skyTime are kept as received; this class fixes no date format.
         */
        private String addTime;
        private String skyTime;

        public String getCouponId() {
            return couponId;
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

        public String getAmount() {
            return amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getSkyTime() {
            return skyTime;
        }
    }

    /**
     * The same fields as Couponselect1Bean. A field added to one state's class has to be added to
     * the other two to keep the rows alike.
     */
    public static class Couponselect2Bean {
        private String couponId;
        private String money;
        private String ccondition;
        private String useType;
        private String scene;
        private String amount;
        private String addTime;
        private String skyTime;

        public String getCouponId() {
            return couponId;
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

        public String getAmount() {
            return amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getSkyTime() {
            return skyTime;
        }
    }

    /**
     * Again the same fields; a list of this type is only reachable through getCouponselect3.
     */
    public static class Couponselect3Bean {
        private String couponId;
        private String money;
        private String ccondition;
        private String useType;
        private String scene;
        private String amount;
        private String addTime;
        private String skyTime;

        public String getCouponId() {
            return couponId;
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

        public String getAmount() {
            return amount;
        }

        public String getAddTime() {
            return addTime;
        }

        /**
         * Returns skyTime unchanged, as for the other two states.
         */
        public String getSkyTime() {
            return skyTime;
        }
    }
}
