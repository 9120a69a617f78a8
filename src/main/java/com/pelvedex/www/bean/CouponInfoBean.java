package com.pelvedex.www.bean;

/**
 * Reply of COUPONINFO: the name of what a coupon applies to.
 */
public class CouponInfoBean {
    private CouponItem coupon;

    public CouponItem getCoupon() {
        return coupon;
    }

    public static class CouponItem {
        private String couponInfoName;

        public String getCouponInfoName() {
            return couponInfoName;
        }
    }
}
