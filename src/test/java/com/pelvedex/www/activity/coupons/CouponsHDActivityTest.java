/*
 * Opens the coupon goods screen with the extras a coupon row passes for a 30-off-300 brand coupon.
 * It checks the header, the four goods, and how adding one good to the cart moves the subtotal and
 * the amount still needed for the discount. Network answers come through the TestGateway rule, and
 * each await waits for state that settles only after those answers arrive.
 */
package com.pelvedex.www.activity.coupons;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

/** The goods a brand coupon applies to, opened from the coupon list, and the subtotal toward it. */
@RunWith(RobolectricTestRunner.class)
public class CouponsHDActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void goodsOfTheCouponsBrandCountTowardItsThreshold() {
        Shop.approved();
        // the extras CouponListOneAdapter sends for coupon 303 (30 off 300, brand 2)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsHDActivity.class)
                .putExtra("cpId", "303").putExtra("ccondition", "300").putExtra("money", "30")
                .putExtra("addTime", "2026-12-10 00:00:00").putExtra("skyTime", "2027-02-28 23:59:59")
                .putExtra("useType", "3");
        CouponsHDActivity screen = Robolectric.buildActivity(CouponsHDActivity.class, intent).setup().get();
        assertEquals("以下商品可使用满300减30的优惠券", text(screen.findViewById(R.id.tv_usable_goods)));
        RecyclerView goods = screen.findViewById(R.id.recycleview);
        // The list fills only after the goods answer arrives, so this waits for all four rows
        // before the subtotal is read.
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 4);
        TextView subtotal = screen.findViewById(R.id.tv_coupon_hd_price);
        // Nothing is in the cart yet, so the subtotal toward the threshold starts at zero.
        TestGateway.await(() -> "¥0.00".equals(text(subtotal)));

        Ui.row(goods, 0, R.id.img_goods_sign_item_gouwuche).performClick();
        // One tap on the first good's cart button puts one unit in the cart, and the subtotal
        // becomes 268.
        TestGateway.await(() -> "¥268.00".equals(text(subtotal)));
        // The remainder is the threshold minus the subtotal: 300 − 268 = 32, shown with the
        // coupon's 30 off.
        assertEquals("再买32.00元可减30元", text(screen.findViewById(R.id.tv_coupon_hd_state)));
        assertEquals("1", text((TextView) Ui.row(goods, 0, R.id.tv_goods_sign_item_goods_num)));
    }
}
