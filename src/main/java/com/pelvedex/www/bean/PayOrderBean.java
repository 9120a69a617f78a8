package com.pelvedex.www.bean;

/**
 * Reply of PAYORDER: the WeChat payment order.
 */
public class PayOrderBean {
}
