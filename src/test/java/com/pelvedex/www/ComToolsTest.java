package com.pelvedex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

/**
 * How the screens read a gateway answer: code 200 runs their success step, any other code shows
 * the server's message instead, and an unreadable answer shows the network message.
 */
@RunWith(RobolectricTestRunner.class)
public class ComToolsTest {

    /**
     * Gives each test a freshly seeded gateway and ends what the test left running.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void code200RunsTheSuccessStep() {
        AtomicBoolean ran = new AtomicBoolean();
        // A location query with empty province, city and district; the test counts on the seeded
        // gateway answering code 200 for it.
        new ComTools().parsingReturnData(answer(OkGo.<String>get(UrlContent.LOCATION)
                .params("province", "").params("city", "").params("district", "")), () -> ran.set(true));
        assertTrue(ran.get());
    }

    @Test
    public void otherCodesShowTheServersMessage() {
        // A session token the seeded gateway doesn't know, so the cart total below answers 401
        // with a message of the gateway's own.
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", "no-such-session"));
        AtomicBoolean ran = new AtomicBoolean();
        BaseBean bean = answer(OkGo.<String>post(UrlContent.CART_TOTAL).upRequestBody(RequestBody.create(UrlContent.JSON, "{}")));
        new ComTools().parsingReturnData(bean, () -> ran.set(true));
        assertFalse(ran.get());
        assertEquals(401, bean.getCode());
        // The toast must match the message the gateway sent, not a fixed text.
        assertEquals(bean.getMsg(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadableAnswerShowsTheNetworkMessage() {
        AtomicBoolean ran = new AtomicBoolean();
        // No request is made here: a non-JSON body is parsed directly, as a failing proxy might
        // return, so what JsonUtils.parse makes of it reaches ComTools.
        new ComTools().parsingReturnData(JsonUtils.parse("<html>502 Bad Gateway</html>", BaseBean.class), () -> ran.set(true));
        assertFalse(ran.get());
        assertEquals("网络开小差，请稍后重试 ~", ShadowToast.getTextOfLatestToast());
    }

    private static BaseBean answer(com.lzy.okgo.request.base.Request<String, ?> request) {
        AtomicReference<String> body = new AtomicReference<>();
        // The answer comes back through the main looper, so the await below must idle it. Only a
        // success sets the body, so an error leaves it null and the await fails after 10 s.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        });
        TestGateway.await(() -> body.get() != null);
        return JsonUtils.parse(body.get(), BaseBean.class);
    }
}
