/*
 * Opens the after-sales list as the approved shop and waits for its single refund order. It checks
 * that order's service number and the applied quantity of its first goods row. The test then
 * follows that goods row's click into DiffOrderDetailActivity, built from the started intent, and
 * checks the detail's price, reason, order number and returned-goods price. The price is 268.00 in
 * both the header and the goods row.
 */
package com.pelvedex.www.activity.order.orderdiff;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** After-sales as Mine opens it, and a refund order's detail opened from its goods row. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        // Runs before each test, so the list loads for the approved shop.
        Shop.approved();
    }

    @Test
    public void refundOrdersAndOneOfThemInDetail() {
        DiffOrderListActivity list = Robolectric.buildActivity(DiffOrderListActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.diff_order_list_rv_list);
        // The list fills asynchronously, and this shop has exactly one refund order.
        TestGateway.await(() -> orders.getAdapter().getItemCount() == 1);
        View order = Ui.item(orders, 0);
        assertEquals("服务单号：R20261202000001", Ui.text(order, R.id.item_diff_order_rv_group_tv_orderno));
        View goods = Ui.item(order.findViewById(R.id.item_diff_order_rv_group_rv_child), 0);
        assertEquals("申请数量：1", Ui.text(goods, R.id.item_diff_order_rv_child_tv_goods_num));

        // Clicking the goods row inside the order row, not the order row itself, is what starts
        // the detail.
        goods.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        DiffOrderDetailActivity detail = Robolectric.buildActivity(DiffOrderDetailActivity.class, intent).setup().get();
        // Only the price is awaited as the sign the detail has loaded. The checks after it read
        // other fields of the same screen.
        TestGateway.await(() -> detail.tvSaleOrderDetailPrice.getText().length() > 0);

        assertEquals("¥268.00", detail.tvSaleOrderDetailPrice.getText().toString());
        assertEquals("商品破损", detail.tvSaleOrderDetailReason.getText().toString());
        assertEquals("P20261201100001-1", detail.tvSaleOrderDetailOrdernum.getText().toString());
        // Two levels of nested lists: the first group of diffOrderDetailRvList, then the first row
        // of that group's child list.
        View returned = Ui.item(Ui.item(detail.diffOrderDetailRvList, 0)
                .findViewById(R.id.item_diff_order_detail_rv_list_group_rv_child), 0);
        assertEquals("268.00", Ui.text(returned, R.id.item_diff_order_detail_rv_list_tv_goods_price));
    }
}
