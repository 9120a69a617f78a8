/*
 * Launches the welcome screen as the launcher would. The first launch shows the consent dialog,
 * and agreeing saves consent, the visitor token, user status and exhibition number. It also sets
 * OkGo's common token and exhibitionId headers, and after 1500 ms the main screen starts. Later
 * launches skip the dialog, and pressing back before the delay starts nothing. Refusing twice
 * closes the app with consent unsaved. Each of the three links opens its web page.
 */
package com.pelvedex.www.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.webview.WebViewActivity;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launch — consent once, the visitor session and its headers, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private WelcomeActivity launch() {
        // The MAIN action with the LAUNCHER category matches how the system starts the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheMainScreenAsVisitor() {
        WelcomeActivity welcome = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("服务协议和隐私政策", text(consent, R.id.policy_dialog_title));

        consent.findViewById(R.id.policy_dialog_submit).performClick();
        // The exhibition number is saved last among the visitor session values, so waiting on it
        // means the rest can be asserted.
        TestGateway.await(() -> !PreferenceManager.instance().getexhibiNo().isEmpty());
        assertTrue(PreferenceManager.instance().getPolicyIsAgree());
        assertEquals(Constants.visitorsToken, PreferenceManager.instance().getToken());
        assertEquals("3", PreferenceManager.instance().getuserStatus());
        assertEquals("HD202004288HK", PreferenceManager.instance().getexhibiNo());
        assertEquals(Constants.visitorsToken, OkGo.getInstance().getCommonHeaders().get("token"));
        assertEquals("32", OkGo.getInstance().getCommonHeaders().get("exhibitionId"));

        // Advancing the main looper 1500 ms runs the splash delay that starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterLaunchesSkipTheDialog() {
        // Consent saved beforehand makes the dialog skip.
        PreferenceManager.instance().savePolicyIsAgree(true);
        WelcomeActivity welcome = launch();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        PreferenceManager.instance().savePolicyIsAgree(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        splash.get().onBackPressed();
        // The activity is destroyed before the delay passes, so the delayed start must not run.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void refusingAsksAgainThenClosesTheApp() {
        WelcomeActivity welcome = launch();
        // Cancelling consent opens a second dialog; 确定 on it brings the consent dialog back.
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_dialog_cancel).performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("服务协议和隐私政策", text(again, R.id.policy_dialog_title));

        again.findViewById(R.id.policy_dialog_cancel).performClick();
        // Cancelling again and choosing 取消 finishes the activity without saving consent.
        click(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(welcome.isFinishing());
        assertFalse(PreferenceManager.instance().getPolicyIsAgree());
    }

    @Test
    public void eachLinkOpensItsPage() {
        WelcomeActivity welcome = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.policy_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{UrlContent.yhxy, "用户协议"}, {UrlContent.yszc, "隐私政策"}, {UrlContent.zz, "资质"}};
        // The dialog text must hold exactly one clickable span per page, in the order listed.
        assertEquals(pages.length, links.length);
        for (int i = 0; i < links.length; i++) {
            // Each span must cover the page title inside 《》.
            assertEquals("《" + pages[i][1] + "》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Calls the span's click handler directly rather than tapping the text.
            links[i].onClick(content);
            Intent page = shadowOf(welcome).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Each link opens WebViewActivity with its own url and title extras.
            assertEquals(pages[i][0], page.getStringExtra("url"));
            assertEquals(pages[i][1], page.getStringExtra("title"));
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Finds the button by its label in the dialog's view tree and clicks it. Idling the main
     * looper lets the next dialog or the finish take effect before the test checks.
     */
    private static void click(Dialog dialog, String label) {
        View button = find(dialog.getWindow().getDecorView(), label);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth first and returns the first TextView whose text equals the label,
     * buttons included since they are TextViews; returns null if none matches.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
