/*
 * Checks the two ways the legal texts are shown. The privacy link on the about screen queues a web
 * page screen, and that screen, built from the queued intent, must show the title and load the URL
 * held in UrlContent.yszc. The offline screen is driven by the "type" extra: "0" shows the privacy
 * view, "1" hides it and fills the user agreement view instead.
 */
package com.pelvedex.www.activity.mine;

import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pelvedex.www.R;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.PrivacypolicyServiceagreementActivity;
import com.pelvedex.www.activity.webview.WebViewActivity;
import com.pelvedex.www.http.UrlContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agreement links open the online page with its title; the offline texts come from the
 * assets, line by line.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalPagesTest {

    @Test
    public void privacyLinkOpensTheOnlinePage() {
        AboutUseActivity about = Robolectric.buildActivity(AboutUseActivity.class).setup().get();
        Ui.tap(about.findViewById(R.id.yszc));
        // getNextStartedActivity takes the intent off the queue, so it is read once and then used
        // to build the page.
        Intent intent = shadowOf(about).getNextStartedActivity();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", text(page, R.id.title));
        WebView web = page.findViewById(R.id.wv_web_view);
        // Robolectric's WebView shadow records the last URL passed to it, so no page is fetched.
        assertEquals(UrlContent.yszc, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void offlineTextsComeFromTheAssets() {
        PrivacypolicyServiceagreementActivity privacy = Robolectric.buildActivity(PrivacypolicyServiceagreementActivity.class,
                new Intent().putExtra("type", "0").putExtra("title", "隐私政策")).setup().get();
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_yszc).getVisibility());
        // The text starts with the title line and then the body, as read from the assets.
        assertTrue(text(privacy, R.id.tv_yszc).startsWith("隐私政策\n本应用"));

        PrivacypolicyServiceagreementActivity agreement = Robolectric.buildActivity(PrivacypolicyServiceagreementActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "用户协议")).setup().get();
        // With type "1" the privacy view is hidden, so the agreement text is read from its own
        // view.
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_yszc).getVisibility());
        assertTrue(text(agreement, R.id.tv_yhxy).startsWith("用户服务协议\n本应用"));
    }
}
