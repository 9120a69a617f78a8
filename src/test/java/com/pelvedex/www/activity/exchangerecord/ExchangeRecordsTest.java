/*
 * Opens the exchange record list under Robolectric and finds the tab pages among the child
 * fragments of the list fragment. The first test reads the all-records tab: three orders, the gift
 * names taken from each order's nested adapter, a points total, and a gift row that opens its
 * detail screen. The second test moves the pager across tabs so the received-goods page is dropped
 * and built again. It then checks that the rebuilt page still shows its one record once no HTTP
 * calls are running. The tall h2000dp screen lets every row be laid out.
 */
package com.pelvedex.www.activity.exchangerecord;

import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.activityfragment.exchangerecord.ExchangeRecordFragment;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.PointsOrderBean;
import com.lzy.okgo.OkGo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The exchange records, all of them on the first tab, each order with its own gifts, and a
 * gift's record opened from its row; a tab whose page the pager rebuilt still shows its records.
 */
@Config(qualifiers = "h2000dp") // every row laid out
@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordsTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void eachRecordShowsItsOwnGiftsAndOpensTheirDetail() {
        Shop.approved();
        ExchangeRecordListActivity list = Robolectric.buildActivity(ExchangeRecordListActivity.class).setup().get();
        // A one-slot array lets the lambda store the list it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] rows = new RecyclerView[1];
        TestGateway.await(() -> {
            for (Fragment f : pages(list)) {
                // There is one ExchangeRecordFragment per tab; order type "0" picks the
                // all-records tab, and its view must exist before its list can be read.
                if (f instanceof ExchangeRecordFragment && "0".equals(((ExchangeRecordFragment) f).mOrderType) && f.getView() != null) {
                    rows[0] = f.getView().findViewById(R.id.fragment_exchange_record_rv_list);
                }
            }
            // The wait ends only when the list is found and all three orders have rows.
            return rows[0] != null && rows[0].getChildCount() == 3;
        });

        assertEquals(List.of("5元无门槛代金券"), giftNames(rows[0], 0));
        assertEquals(List.of("肉类满300减25券"), giftNames(rows[0], 1));
        assertEquals(List.of("10元全场代金券", "水产满200减15券"), giftNames(rows[0], 2));
        // The third order holds two gifts, so its price is their points added: 200 + 300 = 500.
        assertEquals("500积分", text(rows[0].getChildAt(2), R.id.tv_exchange_record_price)); // 200 + 300

        RecyclerView gifts = rows[0].getChildAt(0).findViewById(R.id.item_exchange_record_rv_list);
        // Tapping the first gift of the first order starts the detail screen, whose intent is read
        // next.
        gifts.getChildAt(0).findViewById(R.id.ll_exchange_record_item_child).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the intent the tap started, so it receives the same
        // extras the list passed.
        ExchangeRecordDetailActivity detail = Robolectric.buildActivity(ExchangeRecordDetailActivity.class, intent).setup().get();
        assertEquals("JF202612011645003", text(detail, R.id.exchange_record_detail_tv_orderno));
        assertEquals("100积分", text(detail, R.id.exchange_record_detail_tv_integral_amount));
        assertEquals("5元", text(detail, R.id.exchange_record_detail_tv_denomination));
    }

    @Test
    public void aTabWhosePageWasRebuiltStillShowsItsRecords() throws InterruptedException {
        Shop.approved();
        ExchangeRecordListActivity list = Robolectric.buildActivity(ExchangeRecordListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.fragment_exchange_record_viewpager);
        // Going to tab 3 and then 0 before 2 moves the pager far enough that it lets the tab-2
        // page go and must build it again.
        for (int tab : new int[]{3, 0, 2}) { // 已完成, 全部, then 待收货, whose page was let go and rebuilt
            pager.setCurrentItem(tab);
            // The tabs ignore switches that come too close together, so real time must pass
            // between them.
            Thread.sleep(500); // the tabs' debounce
            TestGateway.await(() -> true);
        }
        ExchangeRecordFragment[] received = new ExchangeRecordFragment[1];
        TestGateway.await(() -> {
            for (Fragment f : pages(list)) {
                if (f instanceof ExchangeRecordFragment && "2".equals(((ExchangeRecordFragment) f).mOrderType) && f.getView() != null) {
                    received[0] = (ExchangeRecordFragment) f;
                }
            }
            // Waiting for OkGo's dispatcher to have no running calls makes sure the rebuilt page's
            // request has finished before its data is counted.
            return received[0] != null && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
        });
        // The received-goods tab holds exactly one record after the rebuild.
        assertEquals(1, ((CommentAdapter<?>) ((RecyclerView) received[0].getView()
                .findViewById(R.id.fragment_exchange_record_rv_list)).getAdapter()).getData().size());
        // With a record present, the empty view must not be showing.
        assertNotEquals(View.VISIBLE, received[0].getView().findViewById(R.id.ll_empty).getVisibility());
    }

    /** The tab pages, held by the list fragment's own fragment manager. */
    private static List<Fragment> pages(ExchangeRecordListActivity list) {
        // Throws a NullPointerException if no fragment is in exchange_record_list_frame_layout.
        return list.getSupportFragmentManager().findFragmentById(R.id.exchange_record_list_frame_layout)
                .getChildFragmentManager().getFragments();
    }

    @SuppressWarnings("unchecked")
    private static List<String> giftNames(RecyclerView rows, int row) {
        RecyclerView gifts = rows.getChildAt(row).findViewById(R.id.item_exchange_record_rv_list);
        List<String> names = new ArrayList<>();
        for (PointsOrderBean.ListBean.PointsOrderGiftListBean gift
                : ((CommentAdapter<PointsOrderBean.ListBean.PointsOrderGiftListBean>) gifts.getAdapter()).getData()) {
            names.add(gift.getGiftName());
        }
        return names;
    }
}
