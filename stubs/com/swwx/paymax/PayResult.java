// Plain stand-in for the Paymax payment SDK's PayResult (com.swwx.paymax): the result code of a payment.
package com.swwx.paymax;

public class PayResult {
    private final int code;

    public PayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
