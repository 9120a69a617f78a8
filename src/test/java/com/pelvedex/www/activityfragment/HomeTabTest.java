/*
 * Drives MainActivity's home tab under Robolectric against the TestGateway store. open builds a
 * fresh MainActivity and keeps its shown tab's view, and view looks up ids in that view.
 * dialogWith finds a currently showing dialog by a view id it contains. The tests cover the home
 * sections, paging of the floor goods, the links that rows start, the menu that switches to the
 * categories tab, and the notice and coupon pop-ups. Those pop-ups depend on per-user read state
 * kept across opens. The tests also cover adding floor goods to the cart and the countdown
 * formatter.
 */
package com.pelvedex.www.activityfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.coupons.CouponsActivity;
import com.pelvedex.www.activity.goodsgenerallist.GoodsGeneralListActivity;
import com.pelvedex.www.activity.notice.NoticeListActivity;
import com.pelvedex.www.activity.timelimitseckill.TimelimitSeckillActivity;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.sp.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Store;

/** The home tab: its sections from the gateway, the floor goods by page, the pop-ups, adding to the cart. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Both are replaced on every open, so a second open in a test checks a fresh screen.
     */
    private View home;
    private MainActivity host;

    private void open() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = Ui.shownTab(host).getView();
    }

    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    /**
     * getShownDialogs also keeps dialogs that were closed, hence the isShowing check. It returns
     * null when no showing dialog has the id.
     */
    private Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    @Test
    public void homeShowsItsSectionsAndPagesTheFloorGoods() {
        Shop.approved();
        open();
        RecyclerView floorGoods = view(R.id.rv_goods_sign_list);
        // the first floor tab is chosen: its picture heads the first page of its goods
        TestGateway.await(() -> floorGoods.getAdapter().getItemCount() == 11);
        ViewPager menus = view(R.id.viewPager);
        TestGateway.await(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, view(R.id.rlRb).getVisibility());
        assertEquals("华东仓", ((TextView) view(R.id.tv_exhibi_name)).getText().toString());
        // These counts come from the gateway's home data: three floors, three floor tabs and six
        // recommended goods.
        assertEquals(3, ((RecyclerView) view(R.id.floor_recycleview)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) view(R.id.rv_goods_sign)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) view(R.id.tuijian_recycleview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.banner).getVisibility());
        // the flash sale running now counts down to its end
        assertEquals(View.VISIBLE, view(R.id.rel_seckill).getVisibility());
        assertEquals("即将结束", ((TextView) view(R.id.tv_seckill_one)).getText().toString());

        Ui.loadMore(view(R.id.smartrefreshlayout));
        TestGateway.await(() -> floorGoods.getAdapter().getItemCount() == 12);
        Ui.loadMore(view(R.id.smartrefreshlayout));
        assertTrue(Ui.noMoreData(view(R.id.smartrefreshlayout)));

        // Row 0 is the floor picture. It opens GoodsGeneralListActivity with jumpType "2" and
        // specialTopicId "102".
        Ui.row(floorGoods, 0, R.id.ll_item).performClick();
        Intent floorPage = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsGeneralListActivity.class.getName(), floorPage.getComponent().getClassName());
        assertEquals("2", floorPage.getStringExtra("jumpType"));
        assertEquals("102", floorPage.getStringExtra("specialTopicId"));

        // A flash-sale row opens TimelimitSeckillActivity for promotion S1.
        Ui.row(view(R.id.rv_seckill_goods), 0, R.id.ll_seckill_item).performClick();
        Intent seckill = shadowOf(host).getNextStartedActivity();
        assertEquals(TimelimitSeckillActivity.class.getName(), seckill.getComponent().getClassName());
        assertEquals("S1", seckill.getStringExtra("promotionId"));
    }

    @Test
    public void menuOfCategoriesHandsItsIdsToTheCategoriesTab() {
        Shop.approved();
        open();
        ViewPager menus = view(R.id.viewPager);
        TestGateway.await(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 2);
        // The menu pager's first page is a RecyclerView. Its row 5 switches the main screen to the
        // categories tab, which then shows three goods.
        RecyclerView firstPage = (RecyclerView) menus.getChildAt(0);
        Ui.row(firstPage, 5, R.id.ll_goods_type).performClick(); // 速冻面点, category 3
        BSortFragment categories = (BSortFragment) Ui.shownTab(host);
        TestGateway.await(() -> {
            RecyclerView goods = categories.getView().findViewById(R.id.rv_goods);
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3;
        });

        // the product page's 首页 (MainEvent 2) brings home back with each of its 11 menus once
        List<Integer> menusShown = new ArrayList<>();
        // The listener records, through reflection on the adapter's "list" field, how many menus
        // each new adapter holds.
        menus.addOnAdapterChangeListener((pager, before, after) ->
                menusShown.add(ReflectionHelpers.<List<?>>getField(after, "list").size()));
        EventBus.getDefault().post(new MainEvent(2));
        // Waiting three times for no running calls also lets requests that start after an earlier
        // answer finish.
        for (int i = 0; i < 3; i++) {
            TestGateway.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
        // The largest menu set seen must be 11, the full menu list.
        assertEquals(11, (int) Collections.max(menusShown));
    }

    @Test
    public void noticeBarAndTheUnreadNoticePopsUpOnce() {
        Shop.approved();
        open();
        TestGateway.await(() -> dialogWith(R.id.tv_time_down) != null);
        Dialog notice = dialogWith(R.id.tv_time_down);
        assertEquals("春节配送安排", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // Showing the notice already marks id 9001 as read in PreferenceManager, before it is
        // closed.
        assertTrue(PreferenceManager.instance().getNoticeRead().contains("9001"));
        notice.findViewById(R.id.view_close).performClick();
        assertEquals(View.VISIBLE, view(R.id.ll_notice).getVisibility());
        assertEquals(3, ((android.widget.ViewFlipper) view(R.id.bv_mall_home)).getChildCount());
        ((android.widget.ViewFlipper) view(R.id.bv_mall_home)).getCurrentView().performClick();
        assertEquals(NoticeListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the next home page leaves the notice this user has read
        ShadowDialog.reset();
        open();
        TestGateway.await(() -> view(R.id.ll_notice).getVisibility() == View.VISIBLE);
        assertEquals(null, dialogWith(R.id.tv_time_down));
    }

    @Test
    public void theNoticeTheVisitorReadStillPopsUpForTheShopThatSignsIn() {
        Shop.visitor();
        open();
        AHomeFragmentBackup fragment = (AHomeFragmentBackup) Ui.shownTab(host);
        TestGateway.await(() -> dialogWith(R.id.tv_time_down) != null);
        dialogWith(R.id.tv_time_down).findViewById(R.id.view_close).performClick();
        // home again for the visitor, who has read it
        fragment.onResume();
        TestGateway.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, dialogWith(R.id.tv_time_down));

        // After signing in as the approved shop, the same notice pops up again, because the
        // visitor's read state is not the shop's.
        Shop.approved();
        fragment.onResume();
        TestGateway.await(() -> dialogWith(R.id.tv_time_down) != null);
    }

    @Test
    public void newCouponsPopUpUntilTheyHaveBeenShown() {
        Shop.approved();
        open();
        TestGateway.await(() -> dialogWith(R.id.dialog_coupon_tv_title) != null);
        Dialog coupons = dialogWith(R.id.dialog_coupon_tv_title);
        assertEquals("——  恭喜您获得2张优惠券  ——",
                ((TextView) coupons.findViewById(R.id.dialog_coupon_tv_title)).getText().toString());
        Ui.row(coupons.findViewById(R.id.dialog_coupon_rv), 0, R.id.rl_coupon).performClick();
        assertEquals(CouponsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        coupons.findViewById(R.id.dialog_coupon_iv_close).performClick();
        // Closing the dialog marks the coupons as shown. The wait scans the store's text form
        // until no record still has newState "0".
        TestGateway.await(() -> gateway.server.store.db.toString().indexOf("\"newState\":\"0\"") < 0);

        ShadowDialog.reset();
        open();
        TestGateway.await(() -> dialogWith(R.id.dialog_coupon_tv_title) != null);
        // On the next open the dialog uses the unused-coupons title instead of the new-coupons
        // one.
        assertEquals("——  您有优惠券尚未使用  ——", ((TextView) dialogWith(R.id.dialog_coupon_tv_title)
                .findViewById(R.id.dialog_coupon_tv_title)).getText().toString());
    }

    @Test
    public void floorGoodsGoIntoTheCart() {
        Shop.approved();
        open();
        RecyclerView floorGoods = view(R.id.rv_goods_sign_list);
        TestGateway.await(() -> floorGoods.getAdapter().getItemCount() == 11);
        // The cart icon of row 1 adds sku 300101 for the token-701 user. The badge shows "1" once
        // the answer arrives.
        Ui.row(floorGoods, 1, R.id.img_goods_sign_item_gouwuche).performClick();
        // the row shows the count once the answer is back
        TestGateway.await(() -> "1".equals(((TextView) Ui.row(floorGoods, 1, R.id.tv_goods_sign_item_goods_num)).getText().toString()));
        TextView badge = (TextView) Ui.row(floorGoods, 1, R.id.tv_goods_sign_item_goods_num);
        Store.User shop = gateway.server.store.userByToken("token-701");
        assertEquals("300101", gateway.server.store.userList("carts", shop).get(0).getAsJsonObject().get("sku").getAsString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void countdownCarriesWholeMinutesAndHours() {
        // formatLongToTimeStr takes seconds and carries whole minutes and hours. For example, 59
        // gives 0：0：59, 60 gives 0：1：0 and 3600 gives 1：0：0, with unpadded fields and full-width
        // colons.
        AHomeFragmentBackup home = new AHomeFragmentBackup();
        assertEquals("0：0：59", home.formatLongToTimeStr(59L));
        assertEquals("0：1：0", home.formatLongToTimeStr(60L));
        assertEquals("1：0：0", home.formatLongToTimeStr(3600L));
    }
}
