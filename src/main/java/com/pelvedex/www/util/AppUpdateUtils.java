package com.pelvedex.www.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.BuildConfig;
import com.pelvedex.www.bean.AppUpdateBean;
import com.pelvedex.www.bean.VersionInfoBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.http.UrlContent;

/**
 * The update check (BBGX): when the gateway names a newer version than this build, the user is
 * offered its download page. At start it runs silently; from the Mine tab's menu it also says when
 * the app is up to date or the check failed.
 */
public class AppUpdateUtils {

    /**
     * @param onLatest     run when there is no newer version (may be null)
     * @param userTriggered true when the user asked for the check
     */
    public static void appCheckUpdate(Context context, Activity activity, Runnable onLatest, boolean userTriggered) {
        OkGo.<String>get(UrlContent.BBGX)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AppUpdateBean bean = JsonUtils.parse(response.body(), AppUpdateBean.class);
                        VersionInfoBean info = bean == null ? null : bean.getVersionInfo();
                        if (bean != null && bean.getCode() != null && bean.getCode() == 200 && info != null
                                && isNewer(info.getVersionCode())) {
                            offerUpdate(activity, info);
                        } else {
                            if (userTriggered) T.showToastyCenter(context, "当前已是最新版本");
                            if (onLatest != null) onLatest.run();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (userTriggered) T.showToastyCenter(context, "网络开小差，请稍后重试 ~");
                    }
                });
    }

    private static boolean isNewer(String versionCode) {
        try {
            return !TextUtils.isEmpty(versionCode) && Integer.parseInt(versionCode.trim()) > BuildConfig.VERSION_CODE;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void offerUpdate(Activity activity, VersionInfoBean info) {
        if (activity == null || activity.isFinishing()) return;
        boolean forced = info.isForced() == 1;
        String content = TextUtils.isEmpty(info.getContent()) ? "发现新版本，是否更新？" : info.getContent();
        new CommomDialog(activity, content, (dialog, confirm) -> {
            if (confirm && !TextUtils.isEmpty(info.getUrl())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
            } else if (!confirm && forced) {
                // a forced update leaves no way on without it
                activity.finish();
            }
        }).setTitle("发现新版本" + (TextUtils.isEmpty(info.getBigVersion()) ? "" : " V" + info.getBigVersion()))
                .setNegativeButton(forced ? "退出" : "以后再说").setPositiveButton("立即更新").show();
    }
}
