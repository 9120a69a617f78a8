package com.pelvedex.www.activity.order;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.AppApplication;
import com.pelvedex.www.sp.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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
        // the screens drop taps within 500 ms of the clock's start as double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays the list out so its rows exist, and returns row {@code position}'s view. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
