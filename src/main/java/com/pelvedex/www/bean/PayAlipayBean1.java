/*
 * The write-only counterpart of PayAlipayBean. It has the same seven string fields plus tradeType
 * and a success flag, with setters but no getters. Its values can therefore be read back only by
 * reflection, such as a JSON serializer. To use it, create an instance, call the setters for each
 * value the SDK needs, then serialize it.
 */
package com.pelvedex.www.bean;

/**
 * The Alipay token handed to the payment SDK as JSON.
 */
public class PayAlipayBean1 {
    private String merchantId;
    private String orderId;
    private String orderSeqNo;
    private String payInfo;
    private String returnCode;
    private String returnMessage;
    private String token;
    /**
     * Stays null unless setTradeType is called. It has no match in PayAlipayBean, so it must be
     * filled separately.
     */
    private String tradeType;
    /**
     * A primitive that defaults to false, so it reports false unless setSuccess(true) is called.
     */
    private boolean success;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSeqNo(String orderSeqNo) {
        this.orderSeqNo = orderSeqNo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
