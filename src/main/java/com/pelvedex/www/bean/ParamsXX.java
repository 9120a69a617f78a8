package com.pelvedex.www.bean;

import java.io.Serializable;

/**
 * The server's (empty) params object of a promotion's gift coupon (PromotiongiftCoupon.params).
 */
public class ParamsXX implements Serializable {
}
