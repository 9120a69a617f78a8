package com.pelvedex.www.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: the product detail, opened with the extras a goods list sends. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    static GoodsDetailActivity open(String id, String sku) {
        // what SearchActivity's result row sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", id).putExtra("sku", sku).putExtra("goodsType", 0);
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TestGateway.await(() -> text(page, R.id.tv_goods_name).length() > 0);
        return page;
    }

    static String text(GoodsDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductWithSpecsCouponsAndBadge() {
        Shop.signIn("701", "1");
        GoodsDetailActivity page = open("1001", "100101");

        assertTrue(text(page, R.id.tv_goods_name).endsWith("精选猪五花"));
        assertEquals("268.00", text(page, R.id.tv_price));
        assertEquals("库存:40", text(page, R.id.tv_storeCount));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_binding)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_coupon).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
    }
}
