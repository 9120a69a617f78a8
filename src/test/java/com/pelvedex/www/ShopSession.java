package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A seeded shop's session saved as LoginActivity saves it, then put on the requests as at a start
 * of the app; and the few reads the mine-area tests share.
 */
public final class ShopSession {

    private ShopSession() {
    }

    /** Shop 701 (approved) or 702 (rejected) of the seed, signed in. */
    public static void signIn(String userId, String status) {
        PreferenceManager pm = PreferenceManager.instance();
        pm.saveToken("token-" + userId);
        pm.saveUserId(userId);
        pm.savecurrentUserId(userId);
        pm.saveuserStatus(status);
        pm.savestoreId("53");
        pm.saveexhibiNo("HD202004288HK");
        pm.saveexhibitionId("32");
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** The visitor session WelcomeActivity saves after consent. */
    public static void visitor() {
        signIn("648", "3");
        PreferenceManager.instance().saveToken(Constants.visitorsToken);
        PreferenceManager.instance().savecurrentUserId("467");
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A second later: the screens take taps closer together than that as one. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps a view a second after the last tap, then lets the tap's follow-ups run (the bindings
     * take taps only after their previous one has settled).
     */
    public static void tap(View view) {
        later();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the latest CommomDialog. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
