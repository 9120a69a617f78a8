package com.pelvedex.www.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelvedex.www.BuildConfig;

/**
 * Small helpers of the screens.
 */
public class MyUtils {

    /** The typed text without surrounding blanks; "" when empty. */
    public static String getEtText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to the build's version
        }
        return BuildConfig.VERSION_NAME;
    }
}
