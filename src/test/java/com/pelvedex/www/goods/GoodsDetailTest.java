/*
 * Opens the product detail the way a goods list does, then checks what it shows. The checks cover
 * the name, price, stock, origin and brand, the cart badge, the coupon and gift-promotion sheets,
 * switching to a bound spec, and the flash-sale price and countdown. The static helpers open,
 * text, tap and list are shared with BuyFromDetailTest. open waits until the name is filled, and
 * list lays a sheet out so its rows exist.
 */
package com.pelvedex.www.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/** The product detail, opened with the extras a goods list sends. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    static GoodsDetailActivity open(String id, String sku) {
        // what SearchActivity's result row sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", id).putExtra("sku", sku).putExtra("goodsType", 0);
        // setup drives the activity to resumed, but the goods data arrives later, so the name
        // field is polled before the page is returned.
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TestGateway.await(() -> text(page, R.id.tv_goods_name).length() > 0);
        return page;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(GoodsDetailActivity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    /** A tap a second after the last, so the screen does not take it for a double tap. */
    static void tap(View view) {
        // Advancing the main looper clock by a second before the click keeps two taps in one test
        // from landing within the page's double-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    static RecyclerView list(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would return null without this fixed 1080 by 4000 layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void showsTheProductItsSpecsCouponsAndTheCartBadge() {
        // The seeded goods are 300101, not the page's 1001, so a badge of 3 shows that the badge
        // counts the whole cart.
        Shop.inCart(gateway, "300101", 3);
        Shop.approved();
        GoodsDetailActivity page = open("1001", "100101");

        assertTrue(text(page, R.id.tv_goods_name).endsWith("精选猪五花"));
        assertEquals("268.00", text(page, R.id.tv_price));
        assertEquals("库存:40", text(page, R.id.tv_storeCount));
        assertEquals("山东", text(page, R.id.tv_place));
        assertEquals("草原牧歌", text(page, R.id.tv_brand));
        TestGateway.await(() -> text(page, R.id.tv_gouwuche_bage).equals("3"));
        // the seeded shop's coupons for all goods and for this brand
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_coupon).getVisibility());
        // Two coupons are expected: one for all goods and one for this brand.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        tap(page.findViewById(R.id.ll_coupon));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The coupon sheet holds its own list, which is laid out before its first row is read.
        RecyclerView coupons = list(sheet, R.id.rvList);
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("2026-12-01-2027-01-31", text(coupons.getChildAt(0), R.id.tv_coupon_time));

        // the other spec bound to it
        RecyclerView specs = list(page.getWindow().getDecorView(), R.id.rv_binding);
        assertEquals(2, specs.getAdapter().getItemCount());
        ((TextView) specs.getChildAt(1).findViewById(R.id.tv_keyName)).setText("");
        // Picking the second bound spec reloads the page with that spec's price 138.00 and stock
        // 25.
        specs.getChildAt(1).findViewById(R.id.tv_keyName).performClick();
        TestGateway.await(() -> text(page, R.id.tv_price).equals("138.00"));
        assertEquals("库存:25", text(page, R.id.tv_storeCount));
    }

    @Test
    public void showsTheGiftPromotionAndItsCouponsWithThePromotionsDates() {
        Shop.approved();
        GoodsDetailActivity page = open("3001", "300101");
        assertEquals(View.VISIBLE, page.findViewById(R.id.linehuodong).getVisibility());
        assertEquals("购满300元得相应赠品，数量有限先到先得", text(page, R.id.manzengPrice));
        assertEquals("有效时间：2026-12-01 00:00 至 2030-12-31 23:59", text(page, R.id.manzengTime));

        // A plain click is enough here, as no earlier tap happened on this page.
        page.findViewById(R.id.linehuodong).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView gifts = list(sheet.getWindow().getDecorView(), R.id.rvList);
        assertEquals(2, gifts.getAdapter().getItemCount());
        View first = gifts.getChildAt(0);
        assertEquals("10", text(first, R.id.tv_coupon_price));
        assertEquals("x2", text(first, R.id.tv_coupon_num));
        // Each gift row gives its value, the count (x2) and the promotion's dates.
        assertEquals("2026-12-01-2030-12-31", text(first, R.id.tv_coupon_time));
    }

    @Test
    public void showsTheSeckillPriceAndCountdown() {
        Shop.approved();
        GoodsDetailActivity page = open("1004", "100401");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_seckill).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_snap_up).getVisibility());
        // In a flash sale the snap-up bar replaces the add-to-cart and buy-now bar.
        assertEquals(View.GONE, page.findViewById(R.id.ll_addcar_buynow).getVisibility());
        assertEquals("299.00", text(page, R.id.tv_seckill_presentprice));
        assertEquals("￥345.00/箱", text(page, R.id.tv_original_price));
        // After two seconds the countdown has run and the seconds field holds two characters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, text(page, R.id.tv_second).length());

        // opened again and left within 2 s: the countdown ends with the page
        ActivityController<GoodsDetailActivity> again = Robolectric.buildActivity(GoodsDetailActivity.class, page.getIntent()).setup();
        TestGateway.await(() -> text(again.get(), R.id.tv_goods_name).length() > 0);
        again.get().onBackPressed();
        again.pause().stop().destroy();
        // The page was destroyed within two seconds; the clock is run on past the next tick, and
        // the test passes if nothing fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
