package com.pelvedex.www.activity.order;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.pelvedex.www.AppApplication;
import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.sp.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seeded approved shop 701 signed in as LoginActivity leaves it, and list reading helpers. */
public final class ShopUser {

    private ShopUser() {
    }

    public static void signIn() {
        PreferenceManager pm = PreferenceManager.instance();
        pm.saveToken("token-701");
        pm.saveUserId("701");
        pm.savecurrentUserId("701");
        pm.saveuserStatus("1");
        pm.savestoreId("53");
        pm.saveexhibiNo("HD202004288HK");
        pm.saveexhibitionId("32");
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
        // the screens take a tap within 500 ms of the last one as a double tap; the lists keep that
        // time in a static field, which outlives a test while the clock restarts: cleared here
        try {
            Field lastTap = CommentAdapter.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Drops the requests still on their way, so no answer of a test reaches the next one. */
    public static void cancelRequests() {
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    /** Lays the list out so its rows exist, and returns row {@code position}'s view. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shop's own collection {@code name} (carts, orders, addresses…) in the stand-in's store. */
    public static JsonArray stored(TestGateway gateway, String name) {
        return gateway.server.store.userList(name, gateway.server.store.userByToken("token-701"));
    }

    /** A tap at a person's pace: the screens drop a second tap within 500 ms as a double tap. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Answers "yes" to the question dialog showing {@code message}. */
    public static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.commom_dialog_content));
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
    }
}
