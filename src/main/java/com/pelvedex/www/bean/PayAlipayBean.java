/*
 * Read-only holder of the gateway's Alipay reply: merchant and order ids, the sequence number, pay
 * info, return code and message, and the token. All are strings, and there are no setters. Callers
 * read them through the getters.
 */
package com.pelvedex.www.bean;

/**
 * Reply of PAYORDER_ALIPAY: the Alipay token of the payment gateway.
 */
public class PayAlipayBean {
    private String merchantId;
    private String orderId;
    private String orderSeqNo;
    private String payInfo;
    /**
     * The return code is text, so any success check is a string comparison.
     */
    private String returnCode;
    private String returnMessage;
    private String token;

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSeqNo() {
        return orderSeqNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getToken() {
        return token;
    }
}
