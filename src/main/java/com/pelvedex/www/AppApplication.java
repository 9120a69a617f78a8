package com.pelvedex.www;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

/**
 * The application: the global context, and OkGo with the session's common headers. Those headers
 * live in memory only; WelcomeActivity adds them after consent and LoginActivity after sign-in, so
 * at every start they are added again from the saved session, or a later launch would send its
 * requests without a token.
 */
public class AppApplication extends Application {

    public static AppApplication instance;

    /** The push registration id, set when push registration answers; sent with the login. */
    public static String jiGuangDevicesToken;

    static {
        // the pull-to-refresh and load-more views of every SmartRefreshLayout, which no layout names
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        restoreCommonHeaders();
    }

    /** The headers of the saved session, as WelcomeActivity (visitor) and LoginActivity add them. */
    private void restoreCommonHeaders() {
        PreferenceManager pm = PreferenceManager.instance();
        if (TextUtils.isEmpty(pm.getToken())) {
            return; // no session yet: the first launch, before consent
        }
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibiNo", pm.getexhibiNo()));
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibitionId", pm.getexhibitionId()));
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", pm.getToken()));
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("currentUserId", pm.getcurrentUserId()));
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", pm.getuserStatus()));
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("usersId", pm.getUserId()));
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("storeId", pm.getstoreId()));
        if (!Constants.visitorsToken.equals(pm.getToken())) {
            // a signed-in user: the constant headers of the login
            OkGo.getInstance().addCommonHeaders(new HttpHeaders("iscaptcha", "1"));
            OkGo.getInstance().addCommonHeaders(new HttpHeaders("Content-Type", "application/json"));
            OkGo.getInstance().addCommonHeaders(new HttpHeaders("userType", "04"));
            OkGo.getInstance().addCommonHeaders(new HttpHeaders("Client-Type", "AppStore"));
        }
    }
}
