// Plain stand-in for the Paymax payment SDK's PaymaxCallback (com.swwx.paymax).
package com.swwx.paymax;

public interface PaymaxCallback {
    void onPayFinished(PayResult payResult);
}
