package com.pelvedex.www.util;

import android.util.Log;

/**
 * Debug logging.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs a whole answer; logcat cuts lines at about 4000 characters, so it goes in pieces. */
    public static void LogOutput(String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += 3000) {
            Log.d(TAG, text.substring(i, Math.min(text.length(), i + 3000)));
        }
    }
}
