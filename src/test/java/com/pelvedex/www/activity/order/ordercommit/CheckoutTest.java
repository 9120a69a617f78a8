package com.pelvedex.www.activity.order.ordercommit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.order.ShopUser;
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

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20, J21: the order confirmation opened as the cart (its ticked lines and promotion coupons) and
 * the product page's "buy now" open it, the order created, and payment by WeChat and Alipay,
 * which the stand-ins answer unpaid, so the order waits for payment in the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        ShopUser.signIn();
    }


    /** Puts {@code num} of {@code sku}, ticked, into the shop's cart; returns the line as the cart hands it on. */
    static Cart cartLine(TestGateway gateway, String sku, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("sku", sku);
        line.addProperty("num", num);
        line.addProperty("selected", 1);
        ShopUser.stored(gateway, "carts").add(line);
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
        assertTrue(page.llShop.isShown() && page.llWarehouse.isShown());
        assertEquals("661.00", page.tvOrderCommitGoodsprice.getText().toString());
        assertEquals("30", page.tvOrderCommitCoupons.getText().toString());
        assertEquals("10.00", page.tvOrderCommitYunfei.getText().toString());
        assertEquals("641.00", page.tvOrderCommitPayPrice.getText().toString());

        page.tv_jiesuan.performClick();
        ShopUser.confirm("仓配商品预计到货时间3—4天，是否继续下单？");
        TestGateway.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, ShopUser.stored(gateway, "orders").size());
        assertEquals(0, ShopUser.stored(gateway, "carts").size());

        // back from WeChat: the page gives way to the orders
        controller.pause().stop().restart().start().resume();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DeclareOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("targetDeclarePageIndex", -1));
        DeclareOrderListActivity orders = Robolectric.buildActivity(DeclareOrderListActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.declare_order_list_rv);
        TestGateway.await(() -> list.getAdapter().getItemCount() == 8);
        View newest = ShopUser.row(list, 0);
        assertEquals("待付款", ShopUser.text(newest, R.id.item_declare_order_rv_group_tv_order_type));
    }

    @Test
    public void buyNowForPickupPaidByAlipayStaysUnpaid() {
        OrderCommitActivity page = settled(Robolectric.buildActivity(OrderCommitActivity.class, buyNow("1001", "100102", "1")));
        assertEquals("暂无可用优惠券", page.tvOrderCommitCoupons.getText().toString());
        assertEquals("148.00", page.tvOrderCommitPayPrice.getText().toString());

        page.findViewById(R.id.li_payment_type).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.li_zhifubao).performClick();
        payDialog.findViewById(R.id.but_determine).performClick();
        assertEquals("支付宝支付", page.tvPaymentType.getText().toString());
        ShopUser.tap(page.tvzt);
        assertEquals("上海市浦东新区沪南路1888号华东仓自提点", page.tvOrderCommitAddress.getText().toString());

        ShopUser.tap(page.tv_jiesuan);
        TestGateway.await(() -> ShopUser.stored(gateway, "orders").size() == 7);
        JsonObject order = ShopUser.stored(gateway, "orders").get(6).getAsJsonObject();
        assertEquals("1", order.get("pickThe").getAsString());
        assertEquals("华东仓", order.get("consignee").getAsString());
        // the Alipay answer (unpaid) leaves the page open and the order unpaid
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals("0", order.get("orderStatus").getAsString());
    }
}
