package com.pelvedex.www.bean;

/**
 * The envelope of every gateway answer: {@code code} (200 = success) and {@code msg}, the
 * server's message. Screens parse each answer as this first and hand it to ComTools.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
