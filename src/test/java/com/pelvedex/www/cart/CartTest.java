/*
 * Robolectric tests of the cart tab, DGouWuCarFragment_new opened through the ll_four button, over
 * a cart seeded in the server store for the user of token-701. The tests hold that user's own
 * JsonArray of lines. The fragment's requests read and change it, so assertions can check stored
 * quantities and ticks directly. A reload is detected by clearing the total text and waiting until
 * it is written again. Taps are spaced a second apart so none counts as a double tap. The seeded
 * goods fall into three lists: the shop list with a gift-promotion section, the warehouse list,
 * and the invalid list.
 */
package com.pelvedex.www.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.order.ordercommit.OrderCommitActivity;
import com.pelvedex.www.activityfragment.DGouWuCarFragment_new;
import com.pelvedex.www.bean.Cart;
import com.pelvedex.www.util.SoftKeyBoardListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** The cart tab, shown the way MainActivity shows it, against the stand-in's cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * The signed-in user's cart lines in the store. line() appends to it, and stored() reads it
     * back after the fragment's requests have changed it.
     */
    private JsonArray lines;
    /**
     * Set by showCart or show. keyboardHidden reads its private listener by reflection.
     */
    private DGouWuCarFragment_new cart;
    /**
     * The fragment's view, which every lookup reads. A test that reopens the tab has to reassign
     * it before calling reload or text.
     */
    private View root;

    @Before
    public void fillTheCart() {
        Store store = gateway.server.store;
        // The user that token-701 belongs to is looked up first, and the carts list is then that
        // user's own.
        lines = store.userList("carts", store.userByToken("token-701"));
        line("100201", 1, 1);   // shop, 236.00, stock 3
        line("300101", 2, 1);   // shop, in the 满300 gift promotion, 99.00
        line("300201", 1, 0);   // shop, same promotion, not ticked
        line("200301", 2, 1);   // 云仓, 160.00, stock 35
        line("200201", 1, 1);   // sold out: invalid
        Shop.approved();
    }

    /**
     * Appends a raw line. num and selected are integers, and selected 1 is what the totals below
     * count as ticked.
     */
    private void line(String sku, int num, int selected) {
        JsonObject line = new JsonObject();
        line.addProperty("sku", sku);
        line.addProperty("num", num);
        line.addProperty("selected", selected);
        lines.add(line);
    }

    /**
     * Returns the live stored line for a sku, or null once the cart has deleted it. The delete
     * test relies on that null.
     */
    private JsonObject stored(String sku) {
        for (JsonElement e : lines) {
            if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) return e.getAsJsonObject();
        }
        return null;
    }

    private static DGouWuCarFragment_new show() {
        return Ui.openTab(R.id.ll_four);
    }

    private void showCart() {
        cart = show();
        root = cart.getView();
        // Waits for the first full load, so every test starts from a computed total.
        awaitTotal();
    }

    /** Waits for a reload to end (the list answered and the bottom bar recomputed). */
    private void awaitTotal() {
        // The total begins with its label only once the bottom bar is computed. Since reload
        // clears it first, this waits for a fresh value.
        TestGateway.await(() -> text(R.id.tv_all_price).startsWith("合计"));
    }

    private void tap(int id) {
        // Idling a second first keeps the click from being swallowed as a double tap of the one
        // before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
    }

    /** Taps (a second later than the last, so no tap counts as a double tap) and waits for the reload. */
    private void reload(Runnable action) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) root.findViewById(R.id.tv_all_price)).setText("");
        action.run();
        awaitTotal();
    }

    private String text(int id) {
        // Reads under root, so it sees the current fragment's view only after root has been set
        // for it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return root.findViewById(id);
    }

    private View row(int listId, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the position must be a row that is laid out.
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheSectionsTheGiftPromotionAndTheTotal() {
        showCart();
        // shop: the promotion's header, its two goods, then the goods outside it
        assertEquals(4, list(R.id.recycleView).getAdapter().getItemCount());
        assertEquals("购满300元得相应赠品", ((TextView) row(R.id.recycleView, 0).findViewById(R.id.manzengTitle)).getText().toString());
        assertEquals("去凑单", ((TextView) row(R.id.recycleView, 0).findViewById(R.id.manzengType)).getText().toString());
        assertEquals("猪前腿肉", ((TextView) row(R.id.recycleView, 3).findViewById(R.id.goods_tv_name)).getText().toString());
        assertEquals("华东仓", text(R.id.shop_tv_name));
        // One warehouse line and one sold-out line, and the sold-out line is counted in the
        // invalid header.
        assertEquals(1, list(R.id.warehouseRecycleView).getAdapter().getItemCount());
        assertEquals(1, list(R.id.invalidRecycleView).getAdapter().getItemCount());
        assertEquals("1件失效商品", text(R.id.tv_invalidNum));
        // ticked valid goods only: 236 + 2 × 99 + 2 × 160
        assertEquals("合计：¥ 754.00", text(R.id.tv_all_price));
    }

    @Test
    public void aLineOnFlashSaleCostsItsSalePrice() {
        while (lines.size() > 0) lines.remove(0);
        line("300301", 2, 1);   // shop price 128.00, on flash sale at 108.00
        showCart();
        // Two at the sale price gives 2 × 108 = 216, not 2 × 128 = 256.
        assertEquals("合计：¥ 216.00", text(R.id.tv_all_price));
    }

    @Test
    public void stepsTheQuantityByMinBuyWithinStock() {
        showCart();
        // The warehouse line goes from 2 to 3. The store and the row's field are both checked, so
        // the request and the redraw both happened.
        reload(() -> row(R.id.warehouseRecycleView, 0).findViewById(R.id.iv_add).performClick());
        assertEquals(3, stored("200301").get("num").getAsInt());
        assertEquals("3", ((EditText) row(R.id.warehouseRecycleView, 0).findViewById(R.id.et_num)).getText().toString());

        // 猪前腿肉 has 3 in stock: 1 → 2 → 3, then no further
        View pork = row(R.id.recycleView, 3);
        reload(() -> pork.findViewById(R.id.iv_add).performClick());
        reload(() -> row(R.id.recycleView, 3).findViewById(R.id.iv_add).performClick());
        // This tap is not wrapped in reload because the refusal shows a toast and the stored count
        // stays at 3.
        row(R.id.recycleView, 3).findViewById(R.id.iv_add).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(3, stored("100201").get("num").getAsInt());
    }

    @Test
    public void aTypedQuantityIsCheckedAgainstItsOwnRowWhenTheKeyboardCloses() throws Exception {
        line("200401", 4, 1);   // shop, minBuy 2
        showCart();
        // the 云仓 row is first in its list; the cart's first goods (stock 3) is another one
        ((EditText) row(R.id.warehouseRecycleView, 0).findViewById(R.id.et_num)).setText("30");
        // The typed 30 is accepted for the warehouse line, whose stock is 35. The check uses that
        // row's own stock, not the 3 of the shop list's stocked row.
        reload(() -> keyboardHidden());
        // The typed value is written back to the store as typed.
        assertEquals(30, stored("200301").get("num").getAsInt());

        // under minBuy: the least that may be bought, not 0
        for (int i = 0; i < list(R.id.recycleView).getAdapter().getItemCount(); i++) {
            View row = row(R.id.recycleView, i);
            TextView name = row.findViewById(R.id.goods_tv_name); // none on a promotion's header
            if (name != null && "巴沙鱼柳".equals(name.getText().toString())) {
                ((EditText) row.findViewById(R.id.et_num)).setText("1");
            }
        }
        reload(() -> keyboardHidden());
        assertEquals(2, stored("200401").get("num").getAsInt());
    }

    /**
     * Calls keyBoardHide on the listener the fragment registered, as if the keyboard had closed. A
     * renamed field or type turns the reflection failure into an AssertionError.
     */
    private void keyboardHidden() {
        try {
            Field field = DGouWuCarFragment_new.class.getDeclaredField("softKeyBoardListener");
            field.setAccessible(true);
            Field listener = SoftKeyBoardListener.class.getDeclaredField("listener");
            listener.setAccessible(true);
            ((SoftKeyBoardListener.OnSoftKeyBoardChangeListener) listener.get(field.get(cart))).keyBoardHide(600);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ticksOneASectionAndAll() {
        showCart();
        // Unticking the 236.00 line drops the total from 754.00 to 754 − 236 = 518.00.
        reload(() -> row(R.id.recycleView, 3).findViewById(R.id.goods_iv_check_status).performClick());
        assertEquals(0, stored("100201").get("selected").getAsInt());
        assertEquals("合计：¥ 518.00", text(R.id.tv_all_price));

        // the shop section is not all ticked: its tick ticks all of it
        reload(() -> root.findViewById(R.id.shop_iv_check_status).performClick());
        assertEquals(1, stored("300201").get("selected").getAsInt());
        assertEquals(1, stored("100201").get("selected").getAsInt());
        // the whole cart is ticked now: the bottom tick unticks all
        reload(() -> root.findViewById(R.id.ll_checked).performClick());
        assertEquals(0, stored("300101").get("selected").getAsInt());
        assertEquals(0, stored("200301").get("selected").getAsInt());
        assertEquals("合计：¥ 0.00", text(R.id.tv_all_price));
    }

    @Test
    public void deletesOneTheTickedAndTheInvalid() {
        showCart();
        // Deleting the only warehouse line hides the whole warehouse card.
        reload(() -> row(R.id.warehouseRecycleView, 0).findViewById(R.id.tv_del).performClick());
        assertNull(stored("200301"));
        assertEquals(View.GONE, root.findViewById(R.id.cv_normal_warehouse).getVisibility());

        // The clean button removes the sold-out line and hides the invalid card.
        reload(() -> root.findViewById(R.id.tv_clean).performClick());
        assertNull(stored("200201"));
        assertEquals(View.GONE, root.findViewById(R.id.cv_invalid).getVisibility());

        // Edit mode has to be on before tv_delete is pressed, and its label changes while it is
        // on. tv_delete then removes every ticked line.
        root.findViewById(R.id.tv_edit).performClick();
        assertEquals("完成", text(R.id.tv_edit));
        reload(() -> root.findViewById(R.id.tv_delete).performClick());
        // only the unticked 300201 is left
        assertEquals(1, lines.size());
        assertEquals("300201", lines.get(0).getAsJsonObject().get("sku").getAsString());
    }

    @Test
    public void checksOutTheTickedValidGoodsOnly() {
        showCart();
        tap(R.id.tv_jiesuan);
        // The order screen starts only after a request answers, so the test waits until an intent
        // is present and then takes it.
        TestGateway.await(() -> shadowOf(cart.getActivity()).peekNextStartedActivity() != null);
        Intent order = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), order.getComponent().getClassName());
        List<String> skus = new ArrayList<>();
        for (Cart line : (List<Cart>) order.getSerializableExtra("cartListProm")) skus.add(line.getSku());
        // not the unticked 300201, not the sold-out 200201
        assertEquals(Arrays.asList("100201", "300101", "200301"), skus);
        // No promotion coupons are passed on for this cart.
        assertTrue(((List<?>) order.getSerializableExtra("promCouponList")).isEmpty());
    }

    @Test
    public void aLineOverItsStockStopsTheCheckOut() {
        // 5 is over the stock of 3, so checkout stops and the message names 3 as the most that may
        // be bought.
        stored("100201").addProperty("num", 5);
        showCart();
        // Checkout rewrites the total before it refuses, so reload can wait on it, and the toast
        // is set by then.
        reload(() -> root.findViewById(R.id.tv_jiesuan).performClick());
        assertEquals("猪前腿肉库存不足，最多可购买3", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart.getActivity()).getNextStartedActivity());
    }

    @Test
    public void nothingTickedNothingToCheckOut() {
        // Unticks every line, the sold-out one included, before the first load.
        for (JsonElement e : lines) e.getAsJsonObject().addProperty("selected", 0);
        showCart();
        tap(R.id.tv_jiesuan);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowAndASoldOutRowOpenTheirDetail() {
        showCart();
        // A shop row's content opens its detail with goods id, sku and the fromCart flag set.
        row(R.id.recycleView, 3).findViewById(R.id.content).performClick();
        Intent detail = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
        assertEquals("100201", detail.getStringExtra("sku"));
        assertTrue(detail.getBooleanExtra("fromCart", false));

        // the invalid rows' double-tap guard (CommentAdapter's) is one clock for all lists, kept across tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        row(R.id.invalidRecycleView, 0).performClick();
        detail = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("200201", detail.getStringExtra("sku"));
    }

    @Test
    public void anUnapprovedShopSeesNoCart() {
        Shop.unapproved();
        cart = show();
        TestGateway.await(() -> true);
        assertEquals(View.GONE, cart.getView().findViewById(R.id.cv_normal).getVisibility());
        // An unapproved shop gets no total text at all, not a total of zero.
        assertEquals("", ((TextView) cart.getView().findViewById(R.id.tv_all_price)).getText().toString());

        // the approved shop signs in (once the status poll of the shop before has answered) and
        // sees its lines; then a shop that isn't certified again
        TestGateway.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        TestGateway.await(() -> true);
        Shop.approved();
        root = cart.getView();
        // Tapping the tab button again reloads the tab, now for the approved shop, and the four
        // shop rows return.
        reload(() -> Ui.tap(cart.requireActivity().findViewById(R.id.ll_four)));
        assertEquals(4, list(R.id.recycleView).getAdapter().getItemCount());
        Shop.unapproved();
        // This tap is not wrapped in reload because for an unapproved shop the total is not
        // written. The test checks the emptied lists and hidden views instead.
        Ui.tap(cart.requireActivity().findViewById(R.id.ll_four));
        assertEquals(0, list(R.id.recycleView).getAdapter().getItemCount());
        assertEquals(0, list(R.id.warehouseRecycleView).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.cv_normal).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_bottom).getVisibility());
    }
}
