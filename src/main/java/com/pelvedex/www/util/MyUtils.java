package com.pelvedex.www.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelvedex.www.BuildConfig;
import com.pelvedex.www.bean.PayOrderBean;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

    /**
     * Pays an order in the shop's WeChat mini program: opens it at its payment page with the pay
     * order id, the amount and the merchant (exhibiNo). Without WeChat nothing opens and the order
     * stays unpaid.
     */
    public static void WXAppletsPayment(Activity activity, PayOrderBean payOrderBean, String payOrderId, String amount) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APPID);
        if (!api.isWXAppInstalled()) {
            T.showToastyCenter(activity, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
        req.path = "pages/pay/pay?payOrderId=" + payOrderId + "&amount=" + amount
                + "&mchId=" + PreferenceManager.instance().getexhibiNo();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
