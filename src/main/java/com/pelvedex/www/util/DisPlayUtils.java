/*
 * Converts dp to pixels with the display density, from a given context or from the application's.
 */
package com.pelvedex.www.util;

import android.content.Context;

import com.pelvedex.www.AppApplication;

/**
 * dp to pixels.
 */
public class DisPlayUtils {

    /** With the application's display. */
    public static int dip2px(float dp) {
        return dip2px(AppApplication.instance, dp);
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * density + 0.5f);
    }
}
