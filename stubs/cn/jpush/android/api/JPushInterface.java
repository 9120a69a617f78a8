// Plain stand-in for the JPush push service (cn.jpush.android.api), which is not rebuilt: it accepts
// the calls the app makes and connects to nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
