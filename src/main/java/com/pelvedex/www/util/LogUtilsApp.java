package com.pelvedex.www.util;

import android.util.Log;

/**
 * Debug logging under the app's tag.
 */
public class LogUtilsApp {

    private static final String TAG = "pelvedex";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
