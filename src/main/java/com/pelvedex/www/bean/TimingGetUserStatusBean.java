package com.pelvedex.www.bean;

/**
 * Reply of TIMINGUSERSTATUS: the user's approval status.
 */
public class TimingGetUserStatusBean {
    private String userStatus;

    public String getUserStatus() {
        return userStatus;
    }
}
