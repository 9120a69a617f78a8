/*
 * Tests BaseActivity.userStatus() on a minimal subclass, with token, status and merchant phone
 * written to PreferenceManager before each call. In these cases it returns true only for the
 * approved user with a real token. Otherwise it either starts login directly or shows a dialog.
 * confirmDialog presses the dialog's positive button, and the resulting intent is then read from
 * the activity's shadow.
 */
package com.pelvedex.www.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.pelvedex.www.R;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gate before buying (userStatus()): only an approved user passes; a visitor is sent to
 * login, an uncertified or rejected account is offered certification, an account under review or
 * abnormal is offered the merchant's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStatusGateTest {

    /** The smallest screen on the base. */
    public static class Screen extends BaseActivity {
        /**
         * Any inflatable layout satisfies BaseActivity, and the tests read no view from this one.
         */
        @Override
        public int getLayoutResId() {
            return R.layout.layout_toolbar;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }
    }

    private Screen screen;

    @Before
    public void openScreen() {
        // setup() takes the activity from create through resume, so BaseActivity's own setup is
        // done before userStatus is called.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    /**
     * Any token other than the visitor token counts as signed in. The status is the value the gate
     * branches on, and the phone is what the dial intent carries.
     */
    private void signIn(String status) {
        PreferenceManager.instance().saveToken("user-token");
        PreferenceManager.instance().saveuserStatus(status);
        PreferenceManager.instance().saveExhibiPhone("02088886666");
    }

    /** Presses the positive button of the dialog the gate showed and returns its message. */
    private String confirmDialog() {
        // The latest dialog is the one userStatus has just shown. A test where no dialog appeared
        // would fail here on a null dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.commom_dialog_content)).getText().toString();
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
        // Idling runs the click's work so that the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void approvedUserPasses() {
        signIn("1");
        assertTrue(screen.userStatus());
        // The approved user starts no activity and sees no dialog.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void visitorIsSentToLogin() {
        // The status is approved, but the visitor token alone is enough to send the user to login.
        PreferenceManager.instance().saveToken(Constants.visitorsToken);
        PreferenceManager.instance().saveuserStatus("1");
        assertFalse(screen.userStatus());
        assertEquals("com.pelvedex.www.activity.login.LoginActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uncertifiedUserIsOfferedCertification() {
        signIn("3");
        assertFalse(screen.userStatus());
        assertEquals("认证后即可查看商品价格及购买\n现在认证？", confirmDialog());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.pelvedex.www.activity.approve.ApproveActivity", intent.getComponent().getClassName());
        // The status read from preferences is passed on unchanged as a string extra.
        assertEquals("3", intent.getStringExtra("userStatus"));
    }

    @Test
    public void accountUnderReviewIsOfferedTheMerchantsPhone() {
        signIn("0");
        assertFalse(screen.userStatus());
        assertEquals("账户异常，您是否要拨打商家电话？", confirmDialog());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The dial data is tel: followed by the phone saved in signIn, with no separator added.
        assertEquals("tel:02088886666", intent.getDataString());
    }
}
