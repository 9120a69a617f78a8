package com.pelvedex.www;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.JsonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

/**
 * The session saved by the consent step or the login lives on in the preferences, and every start
 * of the app puts it back on the requests: a later launch is still recognised by the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRestoreTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void savedSessionIsSentAgainAfterRestart() {
        // what LoginActivity saves for a signed-in shop
        PreferenceManager.instance().saveToken("token-701");
        PreferenceManager.instance().saveUserId("701");
        PreferenceManager.instance().savecurrentUserId("701");
        PreferenceManager.instance().saveuserStatus("1");
        PreferenceManager.instance().savestoreId("53");
        PreferenceManager.instance().saveexhibiNo("HD202004288HK");
        PreferenceManager.instance().saveexhibitionId("32");
        // the previous process's headers are gone; a token the gateway doesn't know stands for that
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", "gone-with-the-last-process"));
        assertEquals(401, cartTotal().getCode());

        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();

        assertEquals(200, cartTotal().getCode());
    }

    private static BaseBean cartTotal() {
        AtomicReference<String> body = new AtomicReference<>();
        OkGo.<String>post(UrlContent.CART_TOTAL)
                .upRequestBody(RequestBody.create(UrlContent.JSON, "{}"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        body.set(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        body.set("");
                    }
                });
        TestGateway.await(() -> body.get() != null);
        return JsonUtils.parse(body.get(), BaseBean.class);
    }
}
