/*
 * Checks that the cart fragment splits one cart into three lists and totals only the ticked, valid
 * goods. It seeds one unit each of three SKUs, marks the shop approved and hosts DGouWuCarFragment
 * in a bare activity. It then waits for the shop list to load before reading the warehouse list,
 * the invalid list and the total line, each expected to hold one row.
 */
package com.pelvedex.www.cart;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activityfragment.DGouWuCarFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The older cart (no tab shows it) reads the same cart as one list: shop, 云仓, and invalid goods apart. */
@RunWith(RobolectricTestRunner.class)
public class OldCartTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void splitsTheCartAndTotalsTheTickedValidGoods() {
        for (String sku : new String[]{"100201", "200301", "200201"}) {
            // Seeded before the fragment exists, so its first load already sees all three goods.
            Shop.inCart(gateway, sku, 1);
        }
        Shop.approved();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DGouWuCarFragment tab = new DGouWuCarFragment();
        // commitNow runs the transaction at once, so getView on the next line returns the
        // fragment's view; a plain commit would leave it null here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView shop = tab.getView().findViewById(R.id.recycle_view);
        // The lists fill after an asynchronous load, so the test waits for the shop list's adapter
        // and its one row. The other two lists are read only once this wait has passed.
        TestGateway.await(() -> shop.getAdapter() != null && shop.getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) tab.getView().findViewById(R.id.warehouseRecycleView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tab.getView().findViewById(R.id.invalid_recycle_view)).getAdapter().getItemCount());
        // 236 + 160, the sold-out goods left out
        assertEquals("合计：¥ 396.00", ((TextView) tab.getView().findViewById(R.id.tv_all_price)).getText().toString());
    }
}
