/*
 * Runs the points mall against the test gateway's store. The mall lists a category's gifts and the
 * shop's points, and a tapped gift opens its detail by id. The detail's bottom button either
 * starts an exchange or is disabled when the points on hand fall short. An exchange taps that
 * button and accepts the dialog naming the cost, and the gateway then checks points and stock
 * itself, so the tests change the store under an already open page to make it refuse. The store's
 * counters, points log and points orders are read back to prove what an exchange wrote, or that it
 * wrote nothing.
 */
package com.pelvedex.www.activity.mine;

import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.integralgoods.ExchangeSuccessfulActivity;
import com.pelvedex.www.activity.integralgoods.IntegralGoodsDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The points mall shows the shop's points and the gifts of a category; a gift is exchanged
 * for its points. An exchange the gateway refuses (too few points, none left) goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        Shop.approved();
    }

    @Test
    public void giftFromTheMallIsExchangedForItsPoints() {
        ShoppingMallListBackUpActivity mall = Robolectric.buildActivity(ShoppingMallListBackUpActivity.class).setup().get();
        RecyclerView grid = mall.findViewById(R.id.rv_goods);
        // Both counts are needed: the adapter can report four items before the grid has laid out
        // the child views that the click below reaches.
        TestGateway.await(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4);
        assertEquals("350", text(mall, R.id.tv_integral_num));

        grid.getChildAt(0).findViewById(R.id.ll_shopping_mall_item).performClick();
        Intent detailIntent = shadowOf(mall).getNextStartedActivity();
        // The first row is gift 101, the one that costs 200 of the shop's 350 points.
        assertEquals("101", detailIntent.getStringExtra("id"));
        IntegralGoodsDetailActivity detail = Robolectric.buildActivity(IntegralGoodsDetailActivity.class, detailIntent).setup().get();
        // Waiting on the button text means the gift detail has been answered before anything on it
        // is read or tapped.
        TestGateway.await(() -> text(detail, R.id.tv_integral_goods_detail_bottom).equals("立即兑换"));
        assertEquals("10元全场代金券", text(detail, R.id.tv_goods_name));

        exchange(detail, "200");
        TestGateway.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ExchangeSuccessfulActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The exchange is read back from the store: stock drops by one to 49, the exchanged count
        // rises to 1, the points log ends with -200, and a fourth points order joins the three
        // seeded for 701.
        JsonObject gift = gateway.server.store.db.getAsJsonArray("pointsGoods").get(0).getAsJsonObject();
        assertEquals("49", gift.get("stockNum").getAsString());
        assertEquals("1", gift.get("exchangeNum").getAsString());
        JsonArray logs = gateway.server.store.db.getAsJsonObject("integralLogs").getAsJsonArray("701");
        assertEquals("-200", logs.get(logs.size() - 1).getAsJsonObject().get("changeNum").getAsString());
        assertEquals(4, gateway.server.store.db.getAsJsonObject("pointsOrders").getAsJsonArray("701").size());
        assertEquals("10", gateway.server.store.db.getAsJsonObject("pointsOrders").getAsJsonArray("701").get(3)
                .getAsJsonObject().getAsJsonArray("pointsOrderGiftList").get(0).getAsJsonObject().get("money").getAsString()); // the coupon's face value
    }

    @Test
    public void giftBeyondThePointsCannotBeExchanged() {
        IntegralGoodsDetailActivity detail = openGift("102");
        // Gift 102 costs more than the 350 points on hand, so the page shows "积分不足" (not enough
        // points) and the button is disabled.
        TestGateway.await(() -> text(detail, R.id.tv_integral_goods_detail_bottom).equals("积分不足"));
        assertFalse(detail.findViewById(R.id.tv_integral_goods_detail_bottom).isEnabled());
    }

    @Test
    public void gatewayRefusesWhenThePointsWentMeanwhile() {
        IntegralGoodsDetailActivity detail = openGift("101");
        TestGateway.await(() -> text(detail, R.id.tv_integral_goods_detail_bottom).equals("立即兑换"));
        // A spend of 300 written straight into the shop's points log after the page loaded leaves
        // 50 points, fewer than the 200 the page still offers to spend, so only the gateway's own
        // check can refuse.
        JsonObject spent = new JsonObject();
        spent.addProperty("changeType", "2");
        spent.addProperty("type", "1");
        spent.addProperty("changeNum", "-300");
        spent.addProperty("createTime", "2026-12-17 12:00:00");
        gateway.server.store.db.getAsJsonObject("integralLogs").getAsJsonArray("701").add(spent);

        exchange(detail, "200");
        TestGateway.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused exchange starts no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void gatewayRefusesWhenNoneIsLeft() {
        IntegralGoodsDetailActivity detail = openGift("201");
        TestGateway.await(() -> text(detail, R.id.tv_integral_goods_detail_bottom).equals("立即兑换"));
        // Gift 201 sits at index 4 of the store's gift list; emptying its stock after the page
        // loaded leaves the page still offering the exchange.
        gateway.server.store.db.getAsJsonArray("pointsGoods").get(4).getAsJsonObject().addProperty("stockNum", "0");

        exchange(detail, "300");
        TestGateway.await(() -> "礼品已兑完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Still only the three seeded points orders: the refused exchange wrote none.
        assertEquals(3, gateway.server.store.db.getAsJsonObject("pointsOrders").getAsJsonArray("701").size());
    }

    /**
     * Opens the detail the way the mall does, with the gift id in a bundle under "id".
     */
    private static IntegralGoodsDetailActivity openGift(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return Robolectric.buildActivity(IntegralGoodsDetailActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    /**
     * Taps the bottom button, then accepts the confirmation whose text names the cost, so the
     * points passed must match the gift's price exactly.
     */
    private static void exchange(IntegralGoodsDetailActivity detail, String points) {
        Ui.tap(detail.findViewById(R.id.tv_integral_goods_detail_bottom));
        Ui.confirm("确定消耗" + points + "积分兑换该礼品？");
    }
}
