/*
 * Opens the points history as an approved shop. Income is shown first, paged ten at a time through
 * load-more, and a load past the last page must send nothing and keep the rows. The test then
 * switches to the spending list and opens the points rules page the history links to. loadMore
 * drives the refresh layout with main-looper idling on both sides. The tall h2000dp screen lets
 * every row be laid out.
 */
package com.pelvedex.www.activity.jifendetail;

import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.mine.IntegralRulesActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The points history from Mine's points row, income and spending, a page of ten at a time
 * until the last page; and the points rules it links to.
 */
@Config(qualifiers = "h2000dp") // every row laid out
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signIn() {
        Shop.approved();
    }

    @Test
    public void historyPagesThroughIncomeThenShowsSpending() throws InterruptedException {
        JifenDetailListActivity history = Robolectric.buildActivity(JifenDetailListActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycleview);
        // The first income page is a full ten rows, shown with the balance of 350.
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("350", text(history, R.id.tv_integral_num));

        loadMore(history);
        // The second page adds only 2 rows, 12 in all; fewer than ten marks it as the last page.
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 12);
        loadMore(history); // past the last page: nothing more is asked for, the rows stay
        // Real time passes so that a stray request would have had time to answer; idling the main
        // looper then delivers anything that came back.
        Thread.sleep(500); // time for an answer, had a request gone out
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, rows.getAdapter().getItemCount());
        // The content stays visible after the extra load, so the list is not swapped for an empty
        // state.
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_content).getVisibility());

        Ui.tap(history.findViewById(R.id.ll_zhichu));
        // Both the adapter count and the laid-out children must reach four before row views are
        // read.
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() == 4);
        assertEquals("兑换礼品", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_jifen_title)).getText().toString());
        // Spending rows show a minus sign; the first is a 100-point gift exchange.
        assertEquals("-100", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_jifen_num)).getText().toString());

        Ui.tap(history.findViewById(R.id.tv_integral_rules));
        // The rules screen is built from the intent the tap started.
        IntegralRulesActivity rules = Robolectric.buildActivity(IntegralRulesActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        TestGateway.await(() -> text(rules, R.id.web_view_integral_rules).contains("每1元积1分"));
    }

    /**
     * Idles two seconds before the load so the previous load's footer has closed. autoLoadMore
     * must return true, meaning a load actually began, and two more seconds let it finish.
     */
    private static void loadMore(JifenDetailListActivity history) {
        SmartRefreshLayout layout = history.findViewById(R.id.smartrefreshlayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last load's footer closes
        assertTrue(layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
