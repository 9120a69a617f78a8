/*
 * Drives the order screens under Robolectric against the TestGateway rule and reads back what the
 * screens changed through Shop.stored. Each test starts signed in as the approved shop and opens
 * DeclareOrderListActivity on a tab through ordersOfTab. It then taps a row, a button or a dialog,
 * and builds whatever activity that starts from the shadow's next started intent, so each screen
 * receives the extras the app really sends. Checks cover both the rendered texts and the stored
 * order's orderStatus: "0" while unpaid, "4" after cancelling and "3" after receipt is confirmed.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.order.ordercommit.PayOderActivity;
import com.pelvedex.www.activity.order.ordercommit.PayResultActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.pelvedex.www.Ui.confirm;
import static com.pelvedex.www.Shop.stored;
import static com.pelvedex.www.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders by status as Mine opens them, an order's detail with its actions, and paying
 * an unpaid order again from the list (the billing stand-in leaves it unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The rule instance is also passed to Shop.stored, so order() and the cart checks read the
     * same data the screens change.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        // Runs before every test, so each one opens its screens already signed in as the approved
        // shop.
        Shop.approved();
    }

    /** The order list as Mine's row of tab {@code tab} opens it, loaded with {@code count} orders. */
    static RecyclerView ordersOfTab(int tab, int count) {
        Bundle bundle = new Bundle();
        // The extra targetDeclarePageIndex picks the tab. The tests use tab 0 with all six orders,
        // tab 1 with the one unpaid order and tab 4 with the one completed order.
        bundle.putInt("targetDeclarePageIndex", tab);
        // setup() takes the activity through create, start and resume, so its list request is
        // already sent when the wait below begins.
        DeclareOrderListActivity list = Robolectric.buildActivity(DeclareOrderListActivity.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView rows = list.findViewById(R.id.declare_order_list_rv);
        // The list fills asynchronously, so the helper returns only after the adapter holds
        // exactly count rows, not merely some rows.
        TestGateway.await(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    /**
     * Linear scan of the stored "orders" array by parentSn. It returns null when no order matches,
     * which the delete check relies on.
     */
    private JsonObject order(String parentSn) {
        for (JsonElement e : stored(gateway, "orders")) {
            if (parentSn.equals(e.getAsJsonObject().get("parentSn").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeletedOnItsDetail() {
        RecyclerView rows = ordersOfTab(1, 1);
        View row = Ui.item(rows, 0);
        assertEquals("取消订单", Ui.text(row, R.id.item_declare_order_rv_group_tv_click_left));
        assertEquals("立即支付", Ui.text(row, R.id.item_declare_order_rv_group_tv_click_right));

        // The click goes to the first goods row inside the order row, not to the order row itself.
        // That click is what starts the detail, with orderStatus "0" in its intent.
        Ui.item(row.findViewById(R.id.item_declare_order_rv_group_rv_list), 0).performClick();
        Intent intent = shadowOf((android.app.Activity) rows.getContext()).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("orderStatus"));
        // The detail is built from the intent the list started, so it loads the same order the row
        // showed.
        DeclareOrderDetailActivity detail = Robolectric.buildActivity(DeclareOrderDetailActivity.class, intent).setup().get();
        TestGateway.await(() -> "订单待付款".equals(detail.tvOrderStatus.getText().toString()));
        assertEquals("上海市上海市徐汇区漕溪北路88号", detail.tvReceiverAddress.getText().toString());

        // paying again here goes to WeChat, which isn't there: still unpaid
        tap(detail.tvBottomClickRight);
        // The dialog's but_determine button is what sends the payment. Afterwards the toast
        // appears and the stored status must still be "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.but_determine).performClick();
        TestGateway.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", order("P20261206100006").get("orderStatus").getAsString());

        tap(detail.tvBottomClickLeft);
        // confirm is given the prompt text this step must show. Once it is answered, the detail
        // text changes and the stored status goes from "0" to "4".
        confirm("确定取消此订单？");
        TestGateway.await(() -> "订单已取消".equals(detail.tvOrderStatus.getText().toString()));
        assertEquals("4", order("P20261206100006").get("orderStatus").getAsString());
        // the list the detail was opened from has dropped it
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 0);

        // After cancelling, the same left button deletes the order. The detail then finishes and
        // order() returns null, because the stored entry is gone.
        tap(detail.tvBottomClickLeft);
        confirm("确定删除此订单？");
        TestGateway.await(detail::isFinishing);
        assertEquals(null, order("P20261206100006"));
    }

    @Test
    public void theActionsFollowTheOrderStatus() {
        RecyclerView rows = ordersOfTab(0, 6);
        // Each triple holds the status label, the left button's text (null when that button must
        // be GONE) and the right button's text. They are listed in the order of the six rows on
        // tab 0.
        String[][] expected = {
                {"待付款", "取消订单", "立即支付"}, {"待自提", "联系商家", "确认提货"}, {"待收货", "配送信息", "确认收货"},
                {"待发货", null, "联系商家"}, {"已取消", "删除订单", "再次购买"}, {"已完成", null, "再次购买"}};
        for (int i = 0; i < expected.length; i++) {
            View row = Ui.item(rows, i);
            assertEquals(expected[i][0], Ui.text(row, R.id.item_declare_order_rv_group_tv_order_type));
            View left = row.findViewById(R.id.item_declare_order_rv_group_tv_click_left);
            // A null expectation means the left button must be GONE. Otherwise it must not be
            // GONE, and its text is checked on the next line.
            assertEquals(expected[i][1] == null, left.getVisibility() == View.GONE);
            if (expected[i][1] != null) assertEquals(expected[i][1], Ui.text(row, R.id.item_declare_order_rv_group_tv_click_left));
            assertEquals(expected[i][2], Ui.text(row, R.id.item_declare_order_rv_group_tv_click_right));
        }

        // an order on its way can't be cancelled; one awaiting receipt is received
        DeclareOrderPuclicRequest.cancelDeclareOrder(rows.getContext(), "P20261203100003", () -> {
        });
        // cancelDeclareOrder is called directly with an empty callback. So only the toast and the
        // unchanged stored status "1" show that the cancel was refused.
        TestGateway.await(() -> "当前订单状态不可取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order("P20261203100003").get("orderStatus").getAsString());
        // Row 2 is the awaiting-receipt row in the table above. Its right button, once confirmed,
        // moves that order's stored status to "3".
        tap(Ui.item(rows, 2).findViewById(R.id.item_declare_order_rv_group_tv_click_right));
        confirm("确定收货？");
        TestGateway.await(() -> "3".equals(order("P20261204100004").get("orderStatus").getAsString()));
    }

    @Test
    public void aCompletedOrderIsBoughtAgain() {
        // Tab 4 holds the single completed order, and its right button is the buy-again action.
        RecyclerView rows = ordersOfTab(4, 1);
        tap(Ui.item(rows, 0).findViewById(R.id.item_declare_order_rv_group_tv_click_right));
        JsonArray cart = stored(gateway, "carts");
        TestGateway.await(() -> cart.size() == 1);
        // Buying again copies the order's one line into the carts: sku 100101 with num 2.
        assertEquals("100101", cart.get(0).getAsJsonObject().get("sku").getAsString());
        assertEquals(2, cart.get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void oneMoreOrderShowsTheGoodsAndBuysThemAgain() {
        // The page is addressed by both ids. Here the sub-order id is the parent id with "-1"
        // appended.
        Intent intent = new Intent().putExtra("parentSn", "P20261202100002").putExtra("orderSn", "P20261202100002-1");
        DecOneMoreOrderActivity page = Robolectric.buildActivity(DecOneMoreOrderActivity.class, intent).setup().get();
        RecyclerView goods = page.findViewById(R.id.dec_one_more_order_rv_goods);
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("精选猪五花", Ui.text(Ui.item(goods, 0), R.id.tv_order_detail_goods_name));

        tap(page.findViewById(R.id.dec_one_more_order_tv_buy));
        TestGateway.await(() -> stored(gateway, "carts").size() == 1);
    }

    @Test
    public void payingAgainFromTheListLeavesTheOrderUnpaid() {
        RecyclerView rows = ordersOfTab(1, 1);
        tap(Ui.item(rows, 0).findViewById(R.id.item_declare_order_rv_group_tv_click_right));
        Intent intent = shadowOf((android.app.Activity) rows.getContext()).getNextStartedActivity();
        // The pay screen is built from the intent the list button started. It must show the
        // order's amount, ¥256.00.
        PayOderActivity pay = Robolectric.buildActivity(PayOderActivity.class, intent).setup().get();
        assertEquals("¥256.00", Ui.text(pay.getWindow().getDecorView(), R.id.pay_order_tv_money));
        // The balance arrives later, so the test waits for its text before checking that
        // pay_order_tv_tip_yuE_buzu is shown.
        TestGateway.await(() -> Ui.text(pay.getWindow().getDecorView(), R.id.pay_order_tv_yuE).length() > 0);
        assertTrue(pay.findViewById(R.id.pay_order_tv_tip_yuE_buzu).isShown());

        // Choosing the pay row relabels the settle button with that method and the same ¥256.00.
        tap(pay.findViewById(R.id.ll_ali_pay));
        assertEquals("支付宝支付 ¥256.00", Ui.text(pay.getWindow().getDecorView(), R.id.stv_jiesuan));
        tap(pay.findViewById(R.id.stv_jiesuan));
        // The result screen starts asynchronously. peekNextStartedActivity waits for it without
        // consuming the intent that getNextStartedActivity reads next.
        TestGateway.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        assertEquals("支付未完成，订单仍为待付款", Ui.text(result.getWindow().getDecorView(), R.id.pay_result_tv_des));
        // The pay page stays open, and the order stays unpaid with status "0".
        assertFalse(pay.isFinishing());
        assertEquals("0", order("P20261206100006").get("orderStatus").getAsString());
    }
}
