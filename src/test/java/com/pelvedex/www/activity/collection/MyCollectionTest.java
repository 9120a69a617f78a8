/*
 * Drives MyCollectionActivity through one flow against token-701's lists in the gateway store:
 * three collected goods, a spec added to the cart from a dialog, a ticked good deleted, and the
 * cart button. All steps share one screen, so each step starts from the state the step before it
 * left.
 */
package com.pelvedex.www.activity.collection;

import static com.pelvedex.www.Ui.item;
import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** My collection: its goods, a spec of one into the cart, deleting ticked goods, and the cart button. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    /**
     * A JUnit rule field applied around the test; its server's store holds the collections and the
     * cart.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void addsASpecToTheCartAndDeletesTheTicked() {
        Shop.approved();
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View screen = page.getWindow().getDecorView();
        RecyclerView goods = page.findViewById(R.id.rl_collected);
        // The header count is checked only after all three rows are loaded.
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("共3件商品", text(screen, R.id.tv_collected_num));

        item(goods, 0).findViewById(R.id.iv_cart).performClick();
        // The wait is for a dialog that holds rv_spec, not just any dialog, because the specs
        // arrive from the server after the tap.
        TestGateway.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_spec) != null);
        Dialog specs = ShadowDialog.getLatestDialog();
        RecyclerView list = specs.findViewById(R.id.rv_spec);
        assertEquals(2, list.getAdapter().getItemCount());
        // Choosing the second of the two specs adds it to the cart; the screen's count then reads
        // 1 and the store's cart holds that SKU.
        item(list, 1).performClick();
        TestGateway.await(() -> text(screen, R.id.tv_num).equals("1"));
        Store store = gateway.server.store;
        JsonArray cart = store.userList("carts", store.userByToken("token-701"));
        assertEquals("100102", cart.get(0).getAsJsonObject().get("sku").getAsString());

        // tv_right is tapped before ticking the first row; deleting then leaves two goods both in
        // the list and in the store.
        page.findViewById(R.id.tv_right).performClick();
        item(goods, 0).findViewById(R.id.cb_item).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals(2, store.userList("collections", store.userByToken("token-701")).size());

        page.findViewById(R.id.iv_gouwuche).performClick(); // the cart button opens the cart
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
