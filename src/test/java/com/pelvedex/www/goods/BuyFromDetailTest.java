/*
 * Drives the quantity sheet of the product detail for three actions: add to cart, buy now and snap
 * up. Each test opens the page, taps a button to raise the sheet and steps or types the quantity.
 * It then checks the toast, the started order intent, or the cart held by the test server. The
 * last two tests check that a visitor or an unapproved shop is sent elsewhere before any sheet
 * appears.
 */
package com.pelvedex.www.goods;

import static com.pelvedex.www.goods.GoodsDetailTest.open;
import static com.pelvedex.www.goods.GoodsDetailTest.tap;
import static com.pelvedex.www.goods.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.activity.order.ordercommit.OrderCommitActivity;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** From the detail, add to cart, buy now and snap up, through the quantity sheet. */
@RunWith(RobolectricTestRunner.class)
public class BuyFromDetailTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * The decor view of the sheet most recently opened by openSheet. quantity and the button
     * lookups read it, so openSheet must run first in each test.
     */
    private View sheet;

    /**
     * Taps through the one-second idle in tap, so a second openSheet on the same page is not
     * dropped as a double tap. It assumes the button raised a dialog, since it takes the latest
     * one.
     */
    private void openSheet(GoodsDetailActivity page, int button) {
        tap(page.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        sheet = dialog.getWindow().getDecorView();
    }

    private String quantity() {
        return ((EditText) sheet.findViewById(R.id.et_dialog_num)).getText().toString();
    }

    /**
     * Reads the cart straight from the server's store for the user holding token-701, so checks do
     * not depend on the app's own cart screen.
     */
    private JsonArray cart() {
        Store store = gateway.server.store;
        return store.userList("carts", store.userByToken("token-701"));
    }

    @Test
    public void addsTheQuantityToTheCartAndTheBadgeFollows() {
        Shop.approved();
        GoodsDetailActivity page = open("2004", "200401");
        openSheet(page, R.id.tv_add_car);
        // Goods 2004 opens at its minimum of 2 and steps by 2: one add gives 2 + 2 = 4, which the
        // cart row and the badge must both show.
        assertEquals("2", quantity());
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        assertEquals("4", quantity());
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        TestGateway.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, cart().get(0).getAsJsonObject().get("num").getAsInt());
        TestGateway.await(() -> text(page, R.id.tv_gouwuche_bage).equals("4"));
    }

    @Test
    public void aSecondAddOnThePageAddsToWhatTheCartHolds() {
        Shop.approved();
        GoodsDetailActivity page = open("2004", "200401");
        openSheet(page, R.id.tv_add_car);
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        // The first continue puts 2 in the cart and the badge shows 2; waiting here keeps the
        // second sheet from opening before that add lands.
        TestGateway.await(() -> text(page, R.id.tv_gouwuche_bage).equals("2"));
        openSheet(page, R.id.tv_add_car);
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        TestGateway.await(() -> text(page, R.id.tv_gouwuche_bage).equals("4"));
        // 2 + 2 = 4 on one row, so the second add raises the existing quantity rather than
        // replacing it or adding a new row.
        assertEquals(4, cart().get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void buyNowOpensTheOrderWithTheQuantity() {
        Shop.approved();
        GoodsDetailActivity page = open("1001", "100101");
        openSheet(page, R.id.tv_buy_now);
        // Goods 1001 opens at 1; one add makes it 2, the quantity the order intent must carry.
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("100101", order.getStringExtra("sku"));
        assertEquals("2", order.getStringExtra("goodsNum"));
        assertEquals("1001", order.getStringExtra("goodsId"));
        assertEquals("0", order.getStringExtra("isCloudStatus"));
        // Buy now goes straight to the order screen and leaves the cart empty.
        assertEquals(0, cart().size());
        // an emptied quantity buys the minimum
        ((EditText) sheet.findViewById(R.id.et_dialog_num)).setText("");
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        // The sheet stays open after the first continue, so the same field can be cleared and
        // continued again.
        assertEquals("1", shadowOf(page).getNextStartedActivity().getStringExtra("goodsNum"));
    }

    @Test
    public void snapUpIsVerifiedWithinThePerShopLimitThenOrdered() {
        Shop.approved();
        // on flash sale (limit 2) and in a gift promotion too
        GoodsDetailActivity page = open("3003", "300301");
        openSheet(page, R.id.tv_snap_up);
        // 1 to 2 is allowed; the next add would pass the limit of 2, so a toast is shown and the
        // field stays at 2.
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        assertEquals("2", quantity());
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        assertEquals("已超出活动限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", quantity());
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        // Unlike buy now, the order opens only after an asynchronous check, so the test waits for
        // the started activity.
        TestGateway.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("goodsNum"));
    }

    @Test
    public void theStepStopsAtTheStock() {
        Shop.approved();
        GoodsDetailActivity page = open("1002", "100201");
        openSheet(page, R.id.tv_add_car);
        // Two adds take 1 to 3; the third would exceed the stock, so the field stays at 3 and the
        // stock toast shows.
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        assertEquals("3", quantity());
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        assertEquals("超出库存", ShadowToast.getTextOfLatestToast());
        assertEquals("3", quantity());
    }

    @Test
    public void aTypedQuantityMustBeWholeStepsOfMinBuy() {
        Shop.approved();
        GoodsDetailActivity page = open("2004", "200401");
        openSheet(page, R.id.tv_add_car);
        ((EditText) sheet.findViewById(R.id.et_dialog_num)).setText("5");
        // 5 is not a whole number of steps of 2, so continue is refused with a toast and the field
        // then reads 4.
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        assertEquals("购买数量为2的倍数", ShadowToast.getTextOfLatestToast());
        assertEquals("4", quantity());
        // Runs any queued main-thread work before checking that the refused add reached nothing on
        // the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cart().size());

        // an emptied quantity counts as the minimum for the steps and for the cart
        EditText field = sheet.findViewById(R.id.et_dialog_num);
        field.setText("");
        // Empty counts as 2, and subtracting from 2 stays at the minimum 2 rather than going to 0.
        sheet.findViewById(R.id.iv_dialog_sub).performClick();
        assertEquals("2", quantity());
        field.setText("");
        // Empty counts as 2 here too, so one step gives 2 + 2 = 4.
        sheet.findViewById(R.id.iv_dialog_add).performClick();
        assertEquals("4", quantity());
        field.setText("");
        // Continuing with an empty field adds the minimum, so the cart row holds 2.
        sheet.findViewById(R.id.tv_dialog_continue).performClick();
        TestGateway.await(() -> cart().size() == 1);
        assertEquals(2, cart().get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void aVisitorIsSentToLogin() {
        // The visitor token with status 3 makes add to cart open the login screen instead of the
        // sheet.
        PreferenceManager.instance().saveToken(Constants.visitorsToken);
        PreferenceManager.instance().saveuserStatus("3");
        GoodsDetailActivity page = open("1001", "100101");
        tap(page.findViewById(R.id.tv_add_car));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnapprovedShopIsOfferedCertification() {
        Shop.unapproved();
        GoodsDetailActivity page = open("1001", "100101");
        tap(page.findViewById(R.id.tv_buy_now));
        // Buy now by an unapproved shop raises a dialog first; its submit button leads to
        // certification.
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        Intent approve = shadowOf(page).getNextStartedActivity();
        assertEquals(ApproveActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals("2", approve.getStringExtra("userStatus"));
        // Only ApproveActivity was started, so the order screen was not opened as well.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
