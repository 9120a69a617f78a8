/*
 * Robolectric test that follows one cart line in a gift promotion from the cart tab into
 * GoodsSelectActivity, built from the intent the cart started. The page shows the promotion's
 * title and rules and lists its goods. It also keeps a running total, together with how far the
 * cart is from the threshold. Adding goods on the page writes to the cart lines that Shop.stored
 * returns, and resuming the page rereads them. The gift dialog and the checkout button are checked
 * last, on the same page.
 */
package com.pelvedex.www.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.goods.GoodsSelectActivity;
import com.pelvedex.www.activityfragment.DGouWuCarFragment_new;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** The 满赠 add-on goods, opened from the promotion's header in the cart. */
@RunWith(RobolectricTestRunner.class)
public class GiftAddOnTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * A missing id makes findViewById return null, so the cast call fails with an exception
     * instead of returning an empty string.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void addsThePromotionsGoodsTowardsItsThreshold() {
        // Two of 300101 are in the cart, so the promotion section has its header and one line: the
        // two items awaited below.
        Shop.inCart(gateway, "300101", 2);
        JsonArray cart = Shop.stored(gateway, "carts");
        Shop.approved();
        DGouWuCarFragment_new tab = Ui.openTab(R.id.ll_four);
        RecyclerView shop = tab.getView().findViewById(R.id.recycleView);
        TestGateway.await(() -> shop.getAdapter().getItemCount() == 2);
        // Measuring and laying out by hand binds the holders, which
        // findViewHolderForAdapterPosition needs for position 0.
        shop.measure(0, 0);
        shop.layout(0, 0, 1080, 2000);
        shop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zaiguangguang).performClick();
        Intent intent = shadowOf(tab.requireActivity()).getNextStartedActivity();

        // Robolectric records a started intent but does not launch it, so the page is built from
        // that intent here.
        ActivityController<GoodsSelectActivity> controller = Robolectric.buildActivity(GoodsSelectActivity.class, intent).setup();
        GoodsSelectActivity page = controller.get();
        View screen = page.getWindow().getDecorView();
        assertEquals("购满300元得相应赠品", text(screen, R.id.manzengTitle));
        assertEquals("每人不限参与次数，活动可与优惠券共享", text(screen, R.id.canyuTitle));
        RecyclerView goods = screen.findViewById(R.id.rv_list);
        // 198.0 is 2 × 99 in the cart. Against the 300 threshold, that leaves 300 − 198 = 102
        // still missing, as checked below.
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 2 && text(screen, R.id.tv_all_price).equals("198.0"));
        assertTrue(text(screen, R.id.isGoodsDesc).startsWith("还差102元"));

        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 4000);
        View dumplings = goods.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(text(dumplings, R.id.tv_goods_sign_item_name).endsWith("三鲜水饺"));
        // Adding one of this item takes the total from 198 to 317, so each costs 119 and the
        // threshold of 300 is met.
        dumplings.findViewById(R.id.img_goods_sign_item_gouwuche).performClick();
        TestGateway.await(() -> text(screen, R.id.tv_all_price).equals("317.0"));
        // The new line is appended second in the stored cart, with quantity 1.
        assertEquals(1, cart.get(1).getAsJsonObject().get("num").getAsInt());
        assertTrue(text(screen, R.id.isGoodsDesc).startsWith("已满足"));

        // more of them put in the cart on another screen: back on the page, it shows the cart's count
        cart.get(1).getAsJsonObject().addProperty("num", 3);
        // The pause-to-resume cycle makes the page reread the cart: 198 + 3 × 119 = 555.
        controller.pause().stop().restart().start().resume();
        TestGateway.await(() -> "3".equals(text(Ui.item(goods, 1), R.id.tv_goods_sign_item_goods_num)));
        TestGateway.await(() -> text(screen, R.id.tv_all_price).equals("555.0"));

        screen.findViewById(R.id.tv_chakan).performClick();
        // The gift list opens in a dialog. Its rows are laid out by hand below so the first one's
        // validity period can be read.
        RecyclerView gifts = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        assertEquals(2, gifts.getAdapter().getItemCount());
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 2000);
        assertEquals("2026-12-01-2030-12-31", text(gifts.findViewHolderForAdapterPosition(0).itemView, R.id.tv_coupon_time));

        // Settling from this page finishes the page.
        screen.findViewById(R.id.tv_jiesuan).performClick();
        assertTrue(page.isFinishing());
    }
}
