package com.pelvedex.www.bean;

/**
 * Reply of GETPHONE: the customer-service phone number.
 */
public class KefuBean {
    private String data;

    public String getData() {
        return data;
    }
}
