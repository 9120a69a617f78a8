package com.pelvedex.www.bean;

/**
 * Reply of COUPONNUM: the cart's total towards a coupon and the hint what is missing.
 */
public class CouponSubtotalBean {
    private String copyPlan;
    private String sum;

    public String getCopyPlan() {
        return copyPlan;
    }

    public String getSum() {
        return sum;
    }
}
