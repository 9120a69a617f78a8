// Plain stand-in for JPush's JPushUPSManager (cn.jpush.android.ups); the push service is not rebuilt.
// registerToken answers, on the main thread, with a token made up once per install and kept in the
// app's preferences.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushUPSManager {
    public static void registerToken(Context context, String appKey, String appId, String appSecret,
                                     UPSRegisterCallBack callBack) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        TokenResult result = new TokenResult(token);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
    }
}
