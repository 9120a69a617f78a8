/*
 * Exercises the order confirmation's checks against the test gateway, reusing CheckoutTest's
 * helpers to open the page from a cart line or from "buy now" and to wait until it has settled.
 * Between settlement and the order tap, each test changes the store or the screen: a coupon
 * toggled, a price or token altered, a gift run out or an address removed. It then reads the store
 * to see whether an order was written; the six seeded orders become seven only when creation went
 * through. Dialogs are found through ShadowDialog, and confirm is handed the message of the dialog
 * it accepts.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderPuclicRequest;
import com.pelvedex.www.bean.Cart;
import com.pelvedex.www.bean.PromCoupon;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.pelvedex.www.activity.order.ordercommit.CheckoutTest.buyNow;
import static com.pelvedex.www.activity.order.ordercommit.CheckoutTest.cartLine;
import static com.pelvedex.www.Ui.confirm;
import static com.pelvedex.www.activity.order.ordercommit.CheckoutTest.fromCart;
import static com.pelvedex.www.activity.order.ordercommit.CheckoutTest.settled;
import static com.pelvedex.www.Shop.stored;
import static com.pelvedex.www.Ui.tap;
import static org.junit.Assert.assertEquals;

/**
 * The rules of the order confirmation: a coupon chosen or cancelled re-settles the order; the
 * answers to order creation (300 gifts run out, 302 price changed, 401 session ended); delivery
 * needs an address, pickup does not.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    /**
     * JUnit makes a new test object for each test, so each gets its own gateway, whose store the
     * tests edit directly.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        Shop.approved();
    }

    /**
     * Opens the page from a single ticked cart line, passing promCoupons as the promotion gifts
     * the cart would hand on.
     */
    private OrderCommitActivity fromCartOf(String sku, int num, ArrayList<PromCoupon> promCoupons) {
        ArrayList<Cart> lines = new ArrayList<>();
        lines.add(cartLine(gateway, sku, num));
        return settled(Robolectric.buildActivity(OrderCommitActivity.class, fromCart(lines, promCoupons)));
    }

    /** In the coupon sheet: taps the pick mark of coupon row {@code row} {@code taps} times, then confirms. */
    private void pickCoupon(OrderCommitActivity page, int row, int taps) {
        tap(page.llOrderCommitCoupon);
        // The sheet is the latest dialog shown, read straight after the tap that opened it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View coupon = Ui.item((RecyclerView) sheet.findViewById(R.id.rv_coupon_list), row);
        for (int i = 0; i < taps; i++) coupon.findViewById(R.id.iv_coupon_use).performClick();
        sheet.findViewById(R.id.tv_coupondialog_sure).performClick();
    }

    @Test
    public void aCouponChosenOrCancelledSettlesTheOrderAgain() {
        ArrayList<Cart> lines = new ArrayList<>();
        lines.add(cartLine(gateway, "100101", 2));
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, fromCart(lines, new ArrayList<>())));
        assertEquals("30", page.tvOrderCommitCoupons.getText().toString());
        // With the 30 coupon applied, the pay price is 506.00, so the same order without a coupon
        // costs 536.00, as the last step shows.
        assertEquals("506.00", page.tvOrderCommitPayPrice.getText().toString());

        // a look at the unusable ones, closed, leaves the sheet choosing among the usable
        tap(page.llOrderCommitCoupon);
        Dialog look = ShadowDialog.getLatestDialog();
        look.findViewById(R.id.ll_disabled_coupon).performClick();
        look.findViewById(R.id.iv_coupon_dialog_close).performClick();
        pickCoupon(page, 0, 1);
        // Row 0 is the 20 coupon, so 536.00 less 20 gives 516.00; the price arrives only after the
        // gateway has settled again, hence the wait.
        TestGateway.await(() -> "516.00".equals(page.tvOrderCommitPayPrice.getText().toString()));
        assertEquals("20", page.tvOrderCommitCoupons.getText().toString());

        // Two taps on the same mark end with no coupon chosen, and the price goes back to the full
        // 536.00.
        pickCoupon(page, 0, 2);
        TestGateway.await(() -> "536.00".equals(page.tvOrderCommitPayPrice.getText().toString()));
        assertEquals("0", page.tvOrderCommitCoupons.getText().toString());
    }

    @Test
    public void giftsRunOutAskBeforeOrderingWithoutThem() {
        Gson gson = new Gson();
        ArrayList<PromCoupon> gifts = new ArrayList<>();
        // Both gifts belong to promotion P9001: two of 10 off over 100, and one of 30 off over
        // 200, which the confirmation below names as given out.
        gifts.add(gson.fromJson("{\"couponId\":\"G901\",\"couponName\":\"满100减10\",\"couponCcondition\":100,\"couponMoney\":10,"
                + "\"couponNum\":2,\"promSn\":\"P9001\",\"promType\":\"1\",\"issueNumber\":0,\"couponUseType\":0}", PromCoupon.class));
        gifts.add(gson.fromJson("{\"couponId\":\"G902\",\"couponName\":\"水饺满200减30\",\"couponCcondition\":200,\"couponMoney\":30,"
                + "\"couponNum\":1,\"promSn\":\"P9001\",\"promType\":\"1\",\"issueNumber\":0,\"couponUseType\":4}", PromCoupon.class));
        OrderCommitActivity page = fromCartOf("300101", 4, gifts);

        tap(page.tv_jiesuan);
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("赠品不足是否继续下单", Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.commom_dialog_title));
        // The refused attempt wrote nothing; the six seeded orders remain.
        assertEquals(6, stored(gateway, "orders").size());
        confirm("满200减30优惠券已赠完，继续下单将不再赠送");

        // Accepting sends the order again, now written as the seventh and carrying only the
        // remaining gift, G901.
        TestGateway.await(() -> stored(gateway, "orders").size() == 7);
        JsonObject order = stored(gateway, "orders").get(6).getAsJsonObject();
        assertEquals(1, order.getAsJsonArray("orderCouponVoList").size());
        assertEquals("G901", order.getAsJsonArray("orderCouponVoList").get(0).getAsJsonObject().get("couponId").getAsString());
    }

    @Test
    public void aPriceChangedSinceSettlementIsSettledAgain() {
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, buyNow("1001", "100102", "1")));
        // The store's price for 100102 rises after the page settled, so the page still holds the
        // old total when it asks to create the order.
        gateway.server.store.goodsBySku("100102").addProperty("shopPrice", "140.00");

        tap(page.tv_jiesuan);
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm("商品精选猪五花价格已变动，是否重新确认订单？");
        // Confirming settles the page again, and 150.00 replaces 148.00; the second tap then
        // orders at that amount.
        TestGateway.await(() -> "150.00".equals(page.tvOrderCommitPayPrice.getText().toString()));

        tap(page.tv_jiesuan);
        TestGateway.await(() -> stored(gateway, "orders").size() == 7);
        assertEquals("150.00", stored(gateway, "orders").get(6).getAsJsonObject().get("totalAmount").getAsString());
    }

    @Test
    public void aFlashSaleOrderTakesTheSalesStockAndCancellingGivesItBack() {
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, buyNow("3003", "300301", "2")));
        tap(page.tv_jiesuan);
        TestGateway.await(() -> stored(gateway, "orders").size() == 7);
        JsonObject order = stored(gateway, "orders").get(6).getAsJsonObject();
        // The flash sale's sales figure for 300301 falls by the two bought, from 30 to 28; the
        // cancellation below restores it to 30.
        assertEquals(28, gateway.server.store.flashSale("300301").getAsJsonObject("goods").getAsJsonObject("300301").get("sales").getAsInt());

        DeclareOrderPuclicRequest.cancelDeclareOrder(page, order.get("parentSn").getAsString(), () -> {
        });
        // order is the store's own object, so its orderStatus changes in place once the
        // cancellation is answered.
        TestGateway.await(() -> "4".equals(order.get("orderStatus").getAsString()));
        assertEquals(30, gateway.server.store.flashSale("300301").getAsJsonObject("goods").getAsJsonObject("300301").get("sales").getAsInt());
    }

    @Test
    public void anEndedSessionFallsBackToTheVisitor() {
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, buyNow("1001", "100102", "1")));
        // The live orders array is kept, so the count checked at the end includes any order
        // written meanwhile.
        TestGateway.await(() -> page.allList.size() == 3); // the coupons it can't use have come too
        JsonArray orders = stored(gateway, "orders");
        // Changing the token on the store's user leaves the app's token-701 unknown to the
        // gateway, so the next request meets an ended session.
        gateway.server.store.userByToken("token-701").data.addProperty("token", "token-701-renewed");

        tap(page.tv_jiesuan);
        TestGateway.await(() -> Constants.visitorsToken.equals(PreferenceManager.instance().getToken()));
        // After falling back to the visitor token, the user status reads 3, and no order was
        // written.
        assertEquals("3", PreferenceManager.instance().getuserStatus());
        assertEquals(6, orders.size());
    }

    @Test
    public void deliveryWithoutAnAddressIsRefusedPickupGoesAhead() {
        // Removing the only seeded address leaves the shop with nothing to deliver to.
        stored(gateway, "addresses").remove(0);
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, buyNow("1001", "100102", "1")));

        tap(page.tv_jiesuan);
        // The refusal is a toast raised on the tap itself, so it is checked without waiting, and
        // no order is written.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(6, stored(gateway, "orders").size());

        // Switching to pickup uses the pickup point as the address, so the same tap now creates an
        // order marked pickThe "1".
        tap(page.tvzt);
        tap(page.tv_jiesuan);
        TestGateway.await(() -> stored(gateway, "orders").size() == 7);
        assertEquals("1", stored(gateway, "orders").get(6).getAsJsonObject().get("pickThe").getAsString());
    }
}
