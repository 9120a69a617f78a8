/*
 * Extends CountDownTimer so each tick hands the time left to one listener as zero-padded minutes
 * and seconds, and forwards the finish. With no listener set, ticks and finish do nothing.
 */
package com.pelvedex.www.util;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * A countdown that reports the time left as "mm:ss" each tick.
 */
public class CountDownTimeUtils extends CountDownTimer {

    public interface CountDonwTimeImpl {
        void onTick(String minuteSecond);

        void onFinish();
    }

    private CountDonwTimeImpl countDownTime;

    public CountDownTimeUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownTime(CountDonwTimeImpl countDownTime) {
        this.countDownTime = countDownTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countDownTime != null) {
            // Seconds are truncated: 125,999 ms gives 125 s, shown as "02:05". Minutes are not
            // capped at 59, so 3,600,000 ms shows "60:00".
            long seconds = millisUntilFinished / 1000;
            countDownTime.onTick(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @Override
    public void onFinish() {
        if (countDownTime != null) {
            countDownTime.onFinish();
        }
    }
}
