package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.pelvedex.www.adapter.CommentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.GatewayServer;
import server.Store;

/**
 * Starts the stand-in gateway (stubs/server) in-process, freshly seeded, on the port of the
 * {@code shop.gateway} setting that surefire passes, and stops it after the test. What the test
 * left running ends with it, or it would reach the screens of the next test: the requests still
 * on their way, the screens still registered for events (nothing destroys them), the dialogs
 * left open (a pop-up's countdown runs on a real timer), and the times of the last taps in the
 * lists and on a picture preview (kept in static fields while the next test's clock starts again;
 * the preview's reads the real clock).
 */
public class TestGateway extends ExternalResource {

    public GatewayServer server;

    @Override
    protected void before() throws Throwable {
        server = new GatewayServer(new Store(GatewayServer.seed())).start(GatewayServer.configuredPort());
    }

    @Override
    protected void after() {
        OkHttpClient http = OkGo.getInstance().getOkHttpClient();
        http.dispatcher().cancelAll();
        await(() -> http.dispatcher().runningCallsCount() == 0);
        server.stop();
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        ReflectionHelpers.setStaticField(CommentAdapter.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * Runs the main looper until {@code condition} holds (OkGo's answers come from another thread
     * and are handed to the main looper); fails after 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
