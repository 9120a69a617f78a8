/*
 * Tests DialogUsableCouponListAdapter on its own inside a plain Robolectric activity. It uses two
 * coupons parsed from JSON and a callback that records every value the adapter reports, in order.
 * Each tap goes through a row's use icon, and the main looper is idled afterwards so the adapter's
 * updates finish before the next tap.
 */
package com.pelvedex.www.adapter.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.bean.OrderShopSettlementBean;
import com.pelvedex.www.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's coupon list: the coupon tapped is the one the order settles with; a second
 * coupon replaces the first, and tapping the chosen one again cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutCouponPickTest {

    @Test
    public void pickingAnotherCouponSendsItsId() {
        OrderShopSettlementBean settlement = JsonUtils.parse("{\"ifCouponInfo\": ["
                + "{\"id\": \"301\", \"couponDistributeId\": \"5001\", \"scene\": \"0\", \"useType\": \"0\", \"money\": \"20\", \"ccondition\": \"200\", \"addTime\": \"2026-12-01 00:00:00\", \"skyTime\": \"2027-01-31 23:59:59\"},"
                + "{\"id\": \"303\", \"couponDistributeId\": \"5003\", \"scene\": \"0\", \"useType\": \"3\", \"money\": \"30\", \"ccondition\": \"300\", \"addTime\": \"2026-12-10 00:00:00\", \"skyTime\": \"2027-02-28 23:59:59\"}]}",
                OrderShopSettlementBean.class);
        List<String> sent = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // sent::add appends each value the adapter reports, so the list records the full sequence
        // of picks.
        list.setAdapter(new DialogUsableCouponListAdapter(activity, settlement.getIfCouponInfo(), "", sent::add));
        activity.setContentView(list);
        // Idling lets the RecyclerView lay out its rows, and getChildAt in tapCoupon needs them
        // attached.
        shadowOf(Looper.getMainLooper()).idle();

        tapCoupon(list, 0);
        tapCoupon(list, 1);
        tapCoupon(list, 1);
        // The reported values are couponDistributeId, not id: 5001 for row 0, then 5003 for row 1.
        // The second tap on the already chosen row 1 reports cancel.
        assertEquals(List.of("5001", "5003", "cancel"), sent);
    }

    private static void tapCoupon(RecyclerView list, int row) {
        // getChildAt indexes attached children. These match adapter positions here because both
        // rows are laid out and nothing has scrolled.
        list.getChildAt(row).findViewById(R.id.iv_coupon_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
