// Plain stand-in for the Paymax payment SDK (com.swwx.paymax); billing is not rebuilt. Every payment
// answers unpaid: code 4002 ("pay failed"; the app treats only 2000 as paid), on the main thread.
package com.swwx.paymax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PaymaxSDK {
    public static final int CODE_FAIL_PAY = 4002;

    public static void payWithAliToken(String json, Activity activity, PaymaxCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayFinished(new PayResult(CODE_FAIL_PAY)));
    }
}
