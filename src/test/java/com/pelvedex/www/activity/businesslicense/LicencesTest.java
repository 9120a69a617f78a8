package com.pelvedex.www.activity.businesslicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.util.AppUpdateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store's licences, an image opened full screen; the update check offers a newer version
 * and says when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class LicencesTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void licencesAreListedAndOpenFullScreen() {
        BusinessLicenseActivity licences = Robolectric.buildActivity(BusinessLicenseActivity.class).setup().get();
        RecyclerView rows = licences.findViewById(R.id.recycleview);
        TestGateway.await(() -> rows.getChildCount() == 2);
        assertEquals("食品经营许可证", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_business_license)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.img_business_license).performClick();
        Intent preview = shadowOf(licences).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", preview.getComponent().getClassName());
        assertNotNull("declared in the manifest", licences.getPackageManager().resolveActivity(preview, 0));
    }

    @Test
    public void updateCheckOffersANewerVersion() {
        BusinessLicenseActivity screen = Robolectric.buildActivity(BusinessLicenseActivity.class).setup().get();
        AppUpdateUtils.appCheckUpdate(screen, screen, null, true);
        TestGateway.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        gateway.server.store.db.getAsJsonObject("appVersion").addProperty("versionCode", "131");
        gateway.server.store.db.getAsJsonObject("appVersion").addProperty("bigVersion", "1.3.1");
        AppUpdateUtils.appCheckUpdate(screen, screen, null, true);
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.3.1", ((TextView) dialog.findViewById(R.id.commom_dialog_title)).getText().toString());
    }
}
