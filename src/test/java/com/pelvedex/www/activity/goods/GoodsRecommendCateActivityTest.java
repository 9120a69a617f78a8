/*
 * Opens the recommended category screen with the extras the home menu passes for entry m4. It
 * checks the three groups and the two goods of the first group, and that the cart button and then
 * the plus button raise the row count to 1 and 2. The server-side cart must record the same count.
 * A group with no goods must show the empty picture.
 */
package com.pelvedex.www.activity.goods;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** A recommended category page opened from the home menu: its groups, their goods, the cart stepper. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRecommendCateActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void groupsShowTheirGoodsAndTheStepperFillsTheCart() {
        Shop.approved();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsRecommendCateActivity.class)
                .putExtra("jumpType", "2").putExtra("id", "m4");
        GoodsRecommendCateActivity screen = Robolectric.buildActivity(GoodsRecommendCateActivity.class, intent).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rv_two_level_classify);
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        // The goods count is read only after the groups arrive, so that the first group's goods
        // are already bound.
        TestGateway.await(() -> groups.getAdapter().getItemCount() == 3);
        assertEquals(2, goods.getAdapter().getItemCount());

        Ui.row(goods, 0, R.id.iv_cart).performClick();
        // The stepper shows 1 only after the add-to-cart answer returns, hence the wait.
        TestGateway.await(() -> "1".equals(((TextView) Ui.row(goods, 0, R.id.tv_num)).getText().toString()));
        Ui.row(goods, 0, R.id.iv_add).performClick();
        TestGateway.await(() -> "2".equals(((TextView) Ui.row(goods, 0, R.id.tv_num)).getText().toString()));
        // Looks up the server store's user for token-701 to read what its cart actually holds.
        Store.User shop = gateway.server.store.userByToken("token-701");
        // The first cart entry's num must match the 2 shown by the stepper.
        assertEquals(2, gateway.server.store.userList("carts", shop).get(0).getAsJsonObject().get("num").getAsInt());

        // a group without goods shows the empty picture
        Ui.row(groups, 2, R.id.rl_parent).performClick();
        // The empty picture is checked right after the click, with no wait.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_empty).getVisibility());
    }
}
