/*
 * Robolectric tests of the often-bought tab, the COrderFragment that the ll_three button shows,
 * with an approved shop signed in before each test. The first test drives a real MainActivity
 * through a pause-to-resume cycle, so the tab refreshes its rows' cart counts. It reads rows
 * through Ui.item, and the cart lines come from Shop.stored. The test awaits that same list's size
 * after a tap, so requests made by the tab are visible in it. The second test empties the shop's
 * orders before the tab opens and checks the empty state.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The often-bought tab (tab 3): the goods of the shop's orders, most often first, into the cart. */
@RunWith(RobolectricTestRunner.class)
public class OftenBoughtTabTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        Shop.approved();
    }

    /** The tab as MainActivity shows it: the fragment added to the page. */
    private COrderFragment showTab() {
        return Ui.openTab(R.id.ll_three);
    }

    @Test
    public void theGoodsOrderedMostOftenComeFirstAndGoIntoTheCartOrOnSaleToTheirDetail() {
        // The activity is built here instead of through showTab so the controller is kept for the
        // lifecycle cycle at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.tap(main.get().findViewById(R.id.ll_three));
        COrderFragment tab = (COrderFragment) Ui.shownTab(main.get());
        RecyclerView goods = tab.rvList;
        // The six goods come from the shop's stored orders. The count is awaited because the list
        // fills only after the request answers.
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 6);
        View first = Ui.item(goods, 0);
        assertTrue(Ui.text(first, R.id.tv_goods_sign_item_name).contains("精选猪五花"));
        assertEquals("268.00", Ui.text(first, R.id.tv_goods_sign_item_price));
        // on flash sale: its price, and its cart button opens the detail
        View onSale = Ui.item(goods, 5);
        assertTrue(Ui.text(onSale, R.id.tv_goods_sign_item_name).contains("鲜肉大包"));
        assertEquals("108.00", Ui.text(onSale, R.id.tv_goods_sign_item_price));
        // Tapping the cart button of the sale item starts its detail and adds nothing, as the
        // still-empty cart checked below shows.
        Ui.tap(onSale.findViewById(R.id.img_goods_sign_item_gouwuche));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Shop.stored(gateway, "carts").size());

        Ui.tap(first.findViewById(R.id.img_goods_sign_item_gouwuche));
        JsonArray cart = Shop.stored(gateway, "carts");
        // The add goes through a request, so the test waits for the line to appear. Only then does
        // the row's count change to 1.
        TestGateway.await(() -> cart.size() == 1);
        assertEquals("100101", cart.get(0).getAsJsonObject().get("sku").getAsString());
        TestGateway.await(() -> "1".equals(Ui.text(Ui.item(goods, 0), R.id.tv_goods_sign_item_goods_num)));

        // more put in the cart on another screen (its detail): back on the tab, the row shows it
        cart.get(0).getAsJsonObject().addProperty("num", 5);
        // Stopping and restarting the activity sends the tab through its resume path, which
        // rereads the cart and now finds 5.
        main.pause().stop().restart().start().resume();
        TestGateway.await(() -> "5".equals(Ui.text(Ui.item(goods, 0), R.id.tv_goods_sign_item_goods_num)));
    }

    @Test
    public void aShopWithoutOrdersIsSentBrowsing() {
        JsonArray orders = Shop.stored(gateway, "orders");
        while (orders.size() > 0) orders.remove(0);
        COrderFragment tab = showTab();
        // With no orders, the browse button shows and the refresh layout that holds the list is
        // gone.
        TestGateway.await(() -> tab.ivGoBrowse.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.fragmentDeclareOrderSrl.getVisibility());
    }
}
