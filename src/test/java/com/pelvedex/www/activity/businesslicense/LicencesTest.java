/*
 * Checks the licence list, its full-screen preview and the update check, with
 * BusinessLicenseActivity as the host screen. The list loads from the store's permits array, and
 * rows are read through getChildCount and getChildAt, which see only laid-out rows. The long-image
 * test serves a generated PNG 100 pixels wide and 1000 tall from a JDK HttpServer on the loopback
 * address and points the first permit at it. The preview activity then downloads a real image and
 * shows it in its long-image view. The update check runs twice on one screen, first against the
 * stored version and then after raising it.
 */
package com.pelvedex.www.activity.businesslicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.util.AppUpdateUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/**
 * The store's licences, an image opened full screen (a long one in the long-image view); the
 * update check offers a newer version and says when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class LicencesTest {

    /**
     * A JUnit rule field applied around each test; its server's store holds the permits and the
     * app version.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void licencesAreListedAndOpenFullScreen() {
        BusinessLicenseActivity licences = Robolectric.buildActivity(BusinessLicenseActivity.class).setup().get();
        RecyclerView rows = licences.findViewById(R.id.recycleview);
        // Rows are counted as laid-out children, so the wait also covers layout; the two permits
        // give two rows.
        TestGateway.await(() -> rows.getChildCount() == 2);
        assertEquals("食品经营许可证", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_business_license)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.img_business_license).performClick();
        Intent preview = shadowOf(licences).getNextStartedActivity();
        // Compared by class name; the next check asks the package manager to resolve the intent,
        // which gives null unless the activity is declared in the manifest.
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", preview.getComponent().getClassName());
        assertNotNull("declared in the manifest", licences.getPackageManager().resolveActivity(preview, 0));
    }

    @Test
    public void aLongLicenceOpensInTheLongImageView() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank RGB image ten times taller than it is wide, encoded to PNG in memory.
        ImageIO.write(new BufferedImage(100, 1000, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port; the second 0 asks for the default backlog.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            // Every path gets the same PNG with its exact length, and the exchange is closed so
            // the client sees the end of the body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            // The first permit's image URL is rewritten before the screen opens, so the list's
            // first row shows the served image.
            gateway.server.store.db.getAsJsonArray("permits").get(0).getAsJsonObject().addProperty("permitImg",
                    "http://" + images.getAddress().getAddress().getHostAddress() + ":" + images.getAddress().getPort() + "/licence.png");
            BusinessLicenseActivity licences = Robolectric.buildActivity(BusinessLicenseActivity.class).setup().get();
            RecyclerView rows = licences.findViewById(R.id.recycleview);
            TestGateway.await(() -> rows.getChildCount() == 2);
            rows.getChildAt(0).findViewById(R.id.img_business_license).performClick();
            Intent intent = shadowOf(licences).getNextStartedActivity();

            // The intent from the click is built into a real preview activity so its own loading
            // runs.
            PictureExternalPreviewActivity preview = Robolectric.buildActivity(PictureExternalPreviewActivity.class, intent).setup().get();
            // The long view is awaited until it exists and then until it is VISIBLE; the ordinary
            // preview image is expected to be GONE.
            TestGateway.await(() -> preview.findViewById(com.luck.picture.lib.R.id.longImg) != null);
            View longImage = preview.findViewById(com.luck.picture.lib.R.id.longImg);
            TestGateway.await(() -> longImage.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, preview.findViewById(com.luck.picture.lib.R.id.preview_image).getVisibility());
        } finally {
            // Stops the server at once, even when an assertion has failed.
            images.stop(0);
        }
    }

    @Test
    public void updateCheckOffersANewerVersion() {
        BusinessLicenseActivity screen = Robolectric.buildActivity(BusinessLicenseActivity.class).setup().get();
        // With the stored version unchanged, the check shows a toast saying the app is current.
        AppUpdateUtils.appCheckUpdate(screen, screen, null, true);
        TestGateway.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising versionCode and bigVersion in the store makes the same call show a CommomDialog
        // whose title carries the new version.
        gateway.server.store.db.getAsJsonObject("appVersion").addProperty("versionCode", "131");
        gateway.server.store.db.getAsJsonObject("appVersion").addProperty("bigVersion", "1.3.1");
        AppUpdateUtils.appCheckUpdate(screen, screen, null, true);
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.3.1", ((TextView) dialog.findViewById(R.id.commom_dialog_title)).getText().toString());
    }
}
