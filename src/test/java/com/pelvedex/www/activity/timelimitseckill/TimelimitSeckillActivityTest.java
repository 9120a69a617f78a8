/*
 * Opens TimelimitSeckillActivity with the sku and promotionId extras that a home flash-sale row
 * sends, as the approved shop. It checks that three sessions fill the three-column grid, with the
 * running session chosen. It also checks that the running session's goods list puts the given sku
 * first and marks a sold-out item. Choosing the next session reloads the goods with reminder
 * buttons. Tapping one stores a reminder for shop token-701, with promSn S2 and a start time three
 * hours after the store's baseHour.
 */
package com.pelvedex.www.activity.timelimitseckill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;

import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Flash sales opened from a product of the home strip: the sessions, their goods, a reminder. */
@RunWith(RobolectricTestRunner.class)
public class TimelimitSeckillActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * A cast helper for reading labels. It throws ClassCastException if the view is not a
     * TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void sessionsGoodsAndAReminder() {
        Shop.approved();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelimitSeckillActivity.class)
                .putExtra("sku", "300301").putExtra("promotionId", "S1");
        TimelimitSeckillActivity screen = Robolectric.buildActivity(TimelimitSeckillActivity.class, intent).setup().get();
        RecyclerView goods = screen.findViewById(R.id.rv_list);
        // The running session has three goods. The grid and the labels are only checked after they
        // have loaded.
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 3);
        // three sessions sit in the three-column grid; the running one is chosen
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rel_three_time).getVisibility());
        RecyclerView sessions = screen.findViewById(R.id.rv_three_time);
        assertEquals("抢购中", text(Ui.row(sessions, 0, R.id.tv_small_type)));
        // the product tapped on home comes first; a sold-out one says so
        assertEquals("鲜肉大包", text(Ui.row(goods, 0, R.id.item_tv_name)));
        assertEquals("抢购中", text(Ui.row(goods, 0, R.id.tv_button)));
        assertEquals("售罄", text(Ui.row(goods, 2, R.id.tv_button)));
        // The rel_paoma bar shows up after the goods, so it is awaited separately.
        TestGateway.await(() -> screen.findViewById(R.id.rel_paoma).getVisibility() == View.VISIBLE);

        // Session row 1 is the upcoming session. Its list has two goods, and their buttons offer a
        // reminder instead of buying.
        Ui.row(sessions, 1, R.id.ll_small_time).performClick();
        TestGateway.await(() -> goods.getAdapter().getItemCount() == 2
                && "提醒我".equals(text(Ui.row(goods, 0, R.id.tv_button))));
        Ui.row(goods, 0, R.id.tv_button).performClick();
        // The button changes once the reminder is stored. The stored entry then carries the
        // session's promSn and its start in yyyy-MM-dd HH:mm:ss format.
        TestGateway.await(() -> "已预约".equals(text(Ui.row(goods, 0, R.id.tv_button))));
        Store.User shop = gateway.server.store.userByToken("token-701");
        assertEquals("S2", gateway.server.store.userList("seckillReminders", shop).get(0).getAsJsonObject().get("promSn").getAsString());
        // at the start of the session chosen
        assertEquals(gateway.server.store.baseHour.plusHours(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                gateway.server.store.userList("seckillReminders", shop).get(0).getAsJsonObject().get("startTime").getAsString());
    }
}
