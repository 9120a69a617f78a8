package com.pelvedex.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A promotion of the cart (GouwucheListBean.promList): the promotion, the cart's total towards
 * it and the coupons it grants.
 */
public class Prom implements Serializable {
    private PromX prom;
    private double price;
    private List<Coupon> coupon;

    public PromX getProm() {
        return prom;
    }

    public double getPrice() {
        return price;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }
}
