package com.pelvedex.www.activityfragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.order.ShopUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the often-bought tab (tab 3): the goods of the shop's orders, most often first, into the cart. */
@RunWith(RobolectricTestRunner.class)
public class OftenBoughtTabTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        ShopUser.signIn();
    }

    @After
    public void finishRequests() {
        ShopUser.cancelRequests();
    }

    /** The tab as MainActivity shows it: the fragment added to the page. */
    private COrderFragment showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        COrderFragment tab = new COrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void theGoodsOrderedMostOftenComeFirstAndGoIntoTheCart() {
        COrderFragment tab = showTab();
        RecyclerView goods = tab.rvList;
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 6);
        View first = ShopUser.row(goods, 0);
        assertTrue(ShopUser.text(first, R.id.tv_goods_sign_item_name).contains("精选猪五花"));
        assertEquals("268.00", ShopUser.text(first, R.id.tv_goods_sign_item_price));

        ShopUser.tap(first.findViewById(R.id.img_goods_sign_item_gouwuche));
        JsonArray cart = ShopUser.stored(gateway, "carts");
        TestGateway.await(() -> cart.size() == 1);
        assertEquals("100101", cart.get(0).getAsJsonObject().get("sku").getAsString());
        TestGateway.await(() -> "1".equals(ShopUser.text(ShopUser.row(goods, 0), R.id.tv_goods_sign_item_goods_num)));
    }

    @Test
    public void goodsOnFlashSaleShowTheSalePriceAndOpenTheirDetail() {
        COrderFragment tab = showTab();
        RecyclerView goods = tab.rvList;
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 6);
        View onSale = ShopUser.row(goods, 5);
        assertTrue(ShopUser.text(onSale, R.id.tv_goods_sign_item_name).contains("鲜肉大包"));
        assertEquals("108.00", ShopUser.text(onSale, R.id.tv_goods_sign_item_price));

        ShopUser.tap(onSale.findViewById(R.id.img_goods_sign_item_gouwuche));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ShopUser.stored(gateway, "carts").size());
    }

    @Test
    public void aShopWithoutOrdersIsSentBrowsing() {
        JsonArray orders = ShopUser.stored(gateway, "orders");
        while (orders.size() > 0) orders.remove(0);
        COrderFragment tab = showTab();
        TestGateway.await(() -> tab.ivGoBrowse.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.fragmentDeclareOrderSrl.getVisibility());
    }
}
