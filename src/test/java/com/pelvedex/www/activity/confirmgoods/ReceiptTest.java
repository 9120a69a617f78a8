/*
 * Opens the goods-receipt screen for one of two stored orders of token-701 and submits it, once
 * reporting goods short and once as received in full. open builds the intent the screen reads,
 * with parentSn and orderSn, and waits for the single goods row. order then finds the order record
 * in the store so its status can be checked.
 */
package com.pelvedex.www.activity.confirmgoods;

import static com.pelvedex.www.Ui.item;
import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The receipt of an order on its way, as ordered or with goods short. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    /**
     * A JUnit rule field applied around each test; its server's store holds the orders and return
     * records.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    private ConfirmgoodsActivity open(String orderSn) {
        Shop.approved();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmgoodsActivity.class)
                .putExtra("parentSn", orderSn.substring(0, orderSn.indexOf('-'))).putExtra("orderSn", orderSn);
        ConfirmgoodsActivity page = Robolectric.buildActivity(ConfirmgoodsActivity.class, intent).setup().get();
        RecyclerView goods = page.findViewById(R.id.recycle_view);
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 1);
        return page;
    }

    /**
     * A linear search of the user's orders by orderSn; returns null when absent.
     */
    private JsonObject order(String orderSn) {
        Store store = gateway.server.store;
        for (JsonElement e : store.userList("orders", store.userByToken("token-701"))) {
            if (e.getAsJsonObject().get("orderSn").getAsString().equals(orderSn)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void goodsShortAreReportedWithAReason() {
        ConfirmgoodsActivity page = open("P20261204100004-1");
        View row = item(page.findViewById(R.id.recycle_view), 0);
        // Marking the row as having a difference shows the edit area and a price difference that
        // starts with ¥.
        row.findViewById(R.id.tv_has_diff).performClick();
        View screen = page.getWindow().getDecorView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_modify_content).getVisibility());
        assertTrue(text(screen, R.id.confirm_goods_tv_diff_price).startsWith("¥"));
        // With no reason chosen, commit is refused with a toast.
        page.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择差异原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) page.findViewById(R.id.tv_reason)).setText("少货");
        // The reason is set straight on its text view, then committed; the new record is read as
        // the second in returnOrders, so the store already held one.
        page.findViewById(R.id.btn_commit).performClick();
        TestGateway.await(page::isFinishing);
        Store store = gateway.server.store;
        JsonObject record = store.userList("returnOrders", store.userByToken("token-701")).get(1).getAsJsonObject();
        assertEquals("P20261204100004-1", record.get("orderSn").getAsString());
        assertEquals("少货", record.get("reason").getAsString());
        // The short-reported order still moves to status 3, as a full receipt does below.
        assertEquals("3", order("P20261204100004-1").get("orderStatus").getAsString());
    }

    @Test
    public void nothingShortConfirmsTheReceipt() {
        ConfirmgoodsActivity page = open("P20261205100005-1");
        // With no difference marked, commit confirms the receipt directly.
        page.findViewById(R.id.btn_commit).performClick();
        TestGateway.await(page::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order("P20261205100005-1").get("orderStatus").getAsString());
    }
}
