/*
 * Opens the delivery detail for an order sent by orderSn, waits for the gateway's answer to fill
 * the track list, and checks the driver and the places passed. Tapping the map icon queues an
 * intent for the map screen, which is built from it and loads the same three points with the
 * driver's phone. An order without a delivery leaves the list empty and shows the no-data view.
 */
package com.pelvedex.www.activity.logisticsdetail;

import android.content.Intent;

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

/**
 * The delivery of an order on its way ("配送信息" of the order list sends its orderSn), and its
 * track on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTrackTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        Shop.approved();
    }

    @Test
    public void theDriverAndThePlacesPassedThenTheMap() {
        Intent intent = new Intent().putExtra("orderSn", "P20261204100004-1");
        LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
        // The track list is filled by an asynchronous answer, so the driver name and rows are read
        // only once all three points have arrived.
        TestGateway.await(() -> detail.rvList.getAdapter().getItemCount() == 3);
        assertEquals("司机姓名: 王师傅", detail.tvDriverName.getText().toString());
        assertEquals("上海市徐汇区漕溪北路", Ui.text(Ui.item(detail.rvList, 2), R.id.item_logistics_detail_rv_list_tv_location));

        detail.iv.performClick();
        // The map screen is built from the intent the detail just queued, so it gets exactly the
        // extras the detail put in it.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TestGateway.await(() -> map.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("手机号码: 13700137000", map.tvDriverTel.getText().toString());
    }

    @Test
    public void anOrderWithoutDeliverySaysSo() {
        Intent intent = new Intent().putExtra("orderSn", "P20261203100003-1");
        LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
        // The wait is on the no-data view rather than the row count, since an empty list is also
        // what the page holds before any answer.
        TestGateway.await(() -> detail.tvNoData.isShown());
        assertEquals(0, detail.rvList.getAdapter().getItemCount());
    }
}
