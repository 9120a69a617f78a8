/*
 * Stores a flat record of fifteen fields, fourteen strings and one int, each reached only through
 * a getter and setter that do no checking or conversion.
 */
package com.pelvedex.www.bean;

public class MineBean {
    private String msg;
    private String realName;
    /**
     * notPay, notPending and notReceive are text, not numbers; a caller wanting a count must parse
     * them, and null or empty text would make Integer.parseInt throw.
     */
    private String notPay;
    /**
     * code is the only primitive field, so it reads 0 when never set while every other field reads
     * null.
     */
    private int code;
    private String userStatus;
    private String mobile;
    private String notPending;
    private String notReceive;
    /**
     * exhibitionId, exhibiNo, exhibiPhone and exhibiName are four independent fields, and nothing
     * here keeps them consistent with each other.
     */
    private String exhibitionId;
    private String userName;
    private String exhibiNo;
    private String avatar;
    private String exhibiPhone;
    private String exhibiName;
    /**
     * integral is also text; a value such as "12.5" would need Double rather than Integer parsing
     * to avoid a NumberFormatException.
     */
    private String integral;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNotPay() {
        return notPay;
    }

    public void setNotPay(String notPay) {
        this.notPay = notPay;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNotPending() {
        return notPending;
    }

    public void setNotPending(String notPending) {
        this.notPending = notPending;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExhibiNo() {
        return exhibiNo;
    }

    public void setExhibiNo(String exhibiNo) {
        this.exhibiNo = exhibiNo;
    }

    public String getNotReceive() {
        return notReceive;
    }

    public void setNotReceive(String notReceive) {
        this.notReceive = notReceive;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExhibiPhone() {
        return exhibiPhone;
    }

    public void setExhibiPhone(String exhibiPhone) {
        this.exhibiPhone = exhibiPhone;
    }

    public String getExhibiName() {
        return exhibiName;
    }

    public void setExhibiName(String exhibiName) {
        this.exhibiName = exhibiName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
