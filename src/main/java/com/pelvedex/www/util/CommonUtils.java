package com.pelvedex.www.util;

import android.content.Context;

/**
 * Small helpers of the Kotlin screens.
 */
public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        return DisPlayUtils.dip2px(context, dp);
    }
}
