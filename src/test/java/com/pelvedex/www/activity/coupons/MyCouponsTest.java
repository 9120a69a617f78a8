/*
 * Opens the coupon list and expands the third coupon to show its brand scope. Its use button must
 * start the goods screen with coupon 303, the extras CouponsHDActivityTest feeds in. Switching to
 * the expired tab must then leave a single coupon worth 5. The tall h2000dp screen lets every row
 * be laid out, so getChildAt reaches each one.
 */
package com.pelvedex.www.activity.coupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My coupons by state; a coupon's scope by name; an unused one opens the goods it applies to.
 */
@Config(qualifiers = "h2000dp") // every row laid out
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void couponsByStateWithTheirScope() {
        Shop.approved();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        RecyclerView rows = coupons.findViewById(R.id.rv_coupon);
        // Until the coupons answer arrives the adapter can be null, so that check comes before the
        // count.
        TestGateway.await(() -> rows.getAdapter() != null && rows.getChildCount() == 3);

        View brandCoupon = rows.getChildAt(2);
        // Tapping the detail area of the third row expands it to show the brand the coupon is
        // limited to.
        Ui.tap(brandCoupon.findViewById(R.id.ll_detail_message));
        // The row is fetched again through getChildAt rather than reusing brandCoupon, and the
        // name is awaited because the expanded detail fills in after the tap.
        TestGateway.await(() -> "草原牧歌".equals(text(rows.getChildAt(2), R.id.tv_coupon_name)));
        assertEquals("购买以下指定品牌商品可用：", text(rows.getChildAt(2), R.id.tv_coupon_type));

        Ui.tap(rows.getChildAt(2).findViewById(R.id.tv_coupon_use));
        // Only the intent is read here, so the goods screen is never built.
        Intent goods = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponsHDActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("303", goods.getStringExtra("cpId"));

        Ui.tap(coupons.findViewById(R.id.ll_expired_coupon));
        // The expired tab replaces the list, so the wait needs both a single row and its price of
        // 5.
        TestGateway.await(() -> rows.getChildCount() == 1 && "5".equals(text(rows.getChildAt(0), R.id.tv_coupon_price)));
    }

    /**
     * Reads the text of a TextView inside a row by id; the cast fails if that id is not a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
