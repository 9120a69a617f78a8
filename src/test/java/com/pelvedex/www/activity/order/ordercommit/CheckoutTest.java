/*
 * Drives the order confirmation through a full purchase against the test gateway. The page is
 * opened with the extras the cart or the product page would send and left to settle. The remark,
 * address, coupon and payment are then changed on their own screens or dialogs before the order is
 * placed. Screens the page starts are built from the intents it queued, and each return to the
 * page is played by cycling its ActivityController through stop and restart. The store is read for
 * the orders and cart the gateway wrote, and the order list the page hands over to is opened from
 * its intent.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.addresslist.OrderRemarkActivity;
import com.pelvedex.www.activity.addresslist.SelectAddressListActivity;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderListActivity;
import com.pelvedex.www.bean.Cart;
import com.pelvedex.www.bean.PromCoupon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order confirmation opened as the cart (its ticked lines and promotion coupons) and
 * the product page's "buy now" open it, the order created, and payment by WeChat and Alipay,
 * which the stand-ins answer unpaid, so the order waits for payment in the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        Shop.approved();
    }


    /** Puts {@code num} of {@code sku}, ticked, into the shop's cart; returns the line as the cart hands it on. */
    static Cart cartLine(TestGateway gateway, String sku, int num) {
        // The gateway's cart gets the line; the Cart built here only mirrors it for the intent,
        // with selected "1" for ticked.
        Shop.inCart(gateway, sku, num);
        Cart cart = new Cart();
        cart.setSku(sku);
        cart.setGoodsNum(String.valueOf(num));
        cart.setSelected("1");
        return cart;
    }

    /** The extras SettlementSuccessListener puts when the cart settles. */
    static Intent fromCart(ArrayList<Cart> lines, ArrayList<PromCoupon> promCoupons) {
        return new Intent().putExtra("promCouponList", promCoupons).putExtra("cartListProm", lines);
    }

    /** The extras GoodsDetailActivity puts for "buy now". */
    static Intent buyNow(String goodsId, String sku, String num) {
        Bundle bundle = new Bundle();
        bundle.putString("sku", sku);
        bundle.putString("goodsNum", num);
        bundle.putString("goodsId", goodsId);
        bundle.putString("isCloudStatus", "0");
        return new Intent().putExtras(bundle);
    }

    static OrderCommitActivity settled(ActivityController<OrderCommitActivity> controller) {
        // Every test here and in CheckoutRulesTest starts from this point: setup, then a wait
        // until the pay price has text, which shows the settlement answer has been displayed.
        OrderCommitActivity page = controller.setup().get();
        TestGateway.await(() -> page.tvOrderCommitPayPrice.getText().length() > 0);
        return page;
    }


    @Test
    public void theCartsSelectionIsOrderedAndWeChatLeavesItUnpaid() {
        ArrayList<Cart> lines = new ArrayList<>();
        lines.add(cartLine(gateway, "100101", 2));
        lines.add(cartLine(gateway, "200101", 1));
        ActivityController<OrderCommitActivity> controller =
                Robolectric.buildActivity(OrderCommitActivity.class, fromCart(lines, new ArrayList<>()));
        OrderCommitActivity page = settled(controller);

        assertEquals("张三", page.tvOrderCommitName.getText().toString());
        // The two lines put both the shop and the warehouse sections on screen.
        assertTrue(page.llShop.isShown() && page.llWarehouse.isShown());
        assertEquals("661.00", page.tvOrderCommitGoodsprice.getText().toString());
        assertEquals("30", page.tvOrderCommitCoupons.getText().toString());
        assertEquals("10.00", page.tvOrderCommitYunfei.getText().toString());
        // Goods 661.00, less the 30 coupon, plus 10.00 freight, gives 641.00 to pay.
        assertEquals("641.00", page.tvOrderCommitPayPrice.getText().toString());

        // a remark, written on its screen
        Ui.tap(page.findViewById(R.id.ll_order_commit_beizhu));
        OrderRemarkActivity remark = Robolectric.buildActivity(OrderRemarkActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) remark.findViewById(R.id.et_remark_content)).setText("请下午送货");
        remark.findViewById(R.id.tv_add_address).performClick();
        // Plays the return from the remark screen; the remark and address are checked only after
        // it, once the page is back in front.
        controller.pause().stop().restart().start().resume();
        assertEquals("请下午送货", page.tv_order_commit_beizhu.getText().toString());
        assertEquals("上海市上海市徐汇区漕溪北路88号", page.tvOrderCommitAddress.getText().toString());

        // another address, chosen on the address screen
        JsonObject other = Shop.stored(gateway, "addresses").get(0).getAsJsonObject().deepCopy();
        other.addProperty("addressId", "A701002");
        other.addProperty("consignee", "王五");
        other.addProperty("isDefault", 0);
        Shop.stored(gateway, "addresses").add(other);
        Ui.tap(page.findViewById(R.id.line_order_commit_address));
        Intent choose = shadowOf(page).getNextStartedActivity();
        // The page hands the current address id to the chooser, which is the seeded default
        // A701001.
        assertEquals("A701001", choose.getStringExtra("addressId"));
        SelectAddressListActivity addresses = Robolectric.buildActivity(SelectAddressListActivity.class, choose).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.selectAddressRV);
        // both of its list loads answered (it loads twice, and each answer saves the address handed in)
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 2
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Row 1 is the copy just added; tapping its line picks it, and the return is played again.
        Ui.item(rows, 1).findViewById(R.id.itemLine).performClick();
        controller.pause().stop().restart().start().resume();
        assertEquals("王五", page.tvOrderCommitName.getText().toString());
        // a coupon chosen then keeps the chosen address
        page.tvOrderCommitPayPrice.setText("");
        Ui.tap(page.findViewById(R.id.ll_order_commit_coupon));
        // Confirming the sheet unchanged still settles the page again, and the name check after it
        // shows that the chosen address survives that.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_coupondialog_sure).performClick();
        TestGateway.await(() -> page.tvOrderCommitPayPrice.getText().length() > 0);
        assertEquals("王五", page.tvOrderCommitName.getText().toString());

        Ui.tap(page.tv_jiesuan);
        // The warehouse line makes the page ask about its 3 to 4 day arrival before ordering.
        Ui.confirm("仓配商品预计到货时间3—4天，是否继续下单？");
        // The toast comes from the WeChat payment step, which is reached only after the orders
        // have been written.
        TestGateway.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray orders = Shop.stored(gateway, "orders");
        // The two lines become two new orders, taking the six seeded to eight; the first new one,
        // at index 6, carries the chosen consignee and the remark, and the ordered lines leave the
        // cart empty.
        assertEquals(8, orders.size());
        assertEquals("王五", orders.get(6).getAsJsonObject().get("consignee").getAsString());
        assertEquals("请下午送货", orders.get(6).getAsJsonObject().get("remark").getAsString());
        assertEquals(0, Shop.stored(gateway, "carts").size());

        // back from WeChat: the page gives way to the orders
        controller.pause().stop().restart().start().resume();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DeclareOrderListActivity.class.getName(), next.getComponent().getClassName());
        // The order list is asked to open at tab 0.
        assertEquals(0, next.getIntExtra("targetDeclarePageIndex", -1));
        DeclareOrderListActivity list = Robolectric.buildActivity(DeclareOrderListActivity.class, next).setup().get();
        RecyclerView rowsOfOrders = list.findViewById(R.id.declare_order_list_rv);
        // All eight orders are listed with the newest first, and that one awaits payment ("待付款").
        TestGateway.await(() -> rowsOfOrders.getAdapter().getItemCount() == 8);
        View newest = Ui.item(rowsOfOrders, 0);
        assertEquals("待付款", Ui.text(newest, R.id.item_declare_order_rv_group_tv_order_type));
    }

    @Test
    public void buyNowForPickupPaidByAlipayStaysUnpaid() {
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, buyNow("1001", "100102", "1")));
        // Buy now for 100102 has no usable coupon, so nothing is taken off the 148.00 to pay.
        assertEquals("暂无可用优惠券", page.tvOrderCommitCoupons.getText().toString());
        assertEquals("148.00", page.tvOrderCommitPayPrice.getText().toString());

        page.findViewById(R.id.li_payment_type).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.li_zhifubao).performClick();
        // The Alipay choice takes effect only when the dialog's confirm button is pressed.
        payDialog.findViewById(R.id.but_determine).performClick();
        assertEquals("支付宝支付", page.tvPaymentType.getText().toString());
        Ui.tap(page.tvzt);
        // Pickup replaces the delivery address with the pickup point's address.
        assertEquals("上海市浦东新区沪南路1888号华东仓自提点", page.tvOrderCommitAddress.getText().toString());

        Ui.tap(page.tv_jiesuan);
        TestGateway.await(() -> Shop.stored(gateway, "orders").size() == 7);
        JsonObject order = Shop.stored(gateway, "orders").get(6).getAsJsonObject();
        assertEquals("1", order.get("pickThe").getAsString());
        // For pickup, the order's consignee is the warehouse's name rather than the shop's
        // contact.
        assertEquals("华东仓", order.get("consignee").getAsString());
        // the Alipay answer (unpaid) leaves the page open and the order unpaid
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        // "0" is the status the order was written with, left unchanged by the answer.
        assertEquals("0", order.get("orderStatus").getAsString());
    }
}
