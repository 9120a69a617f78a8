/*
 * Carries the values a login returns: the token, the user ids, the store and the status, all as
 * Strings behind getters only.
 */
package com.pelvedex.www.bean;

/**
 * Reply of LOGIN: the session and the user.
 */
public class LoginBean {
    /**
     * currentUserId and userId are separate fields, and nothing in this class says they are equal.
     */
    private String currentUserId;
    private String exhibiNo;
    private String storeId;
    private String token;
    private String userId;
    private String userStatus;

    public String getCurrentUserId() {
        return currentUserId;
    }

    public String getExhibiNo() {
        return exhibiNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserStatus() {
        return userStatus;
    }
}
