/*
 * Builds a result from a string map by copying three known keys into fields, then answers status
 * questions by comparing resultStatus with fixed codes.
 */
package com.pelvedex.www.bean;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, and any key other than the three exact,
     * case-sensitive names is ignored.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as the word null: a resultStatus of "9000" with nothing else set gives
        // resultStatus={9000};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public boolean paySuccess() {
        // A null status compares unequal to the literal, so this returns false instead of
        // throwing.
        return TextUtils.equals("9000", resultStatus);
    }
    /**
     * 支付结果确认中
     * @return
     */
    public boolean payResulting() {
        return TextUtils.equals(resultStatus, "8000");
    }

    /**
     * 用户取消
     * @return
     */
    public boolean payCanceled() {
        return TextUtils.equals(resultStatus, "6001");
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
