/*
 * Opens the general goods list in the four modes its callers use, told apart by the jumpType
 * extra. Mode 2 is the paged floor list, 0 the topic from the menu grid, 3 the topic from the menu
 * pager, and 1 the see-more list that adds to the cart. A fifth test checks that a visitor is sent
 * to login. Each test builds its intent with extras only and calls open, which builds the screen
 * and keeps its list and refresh layout in fields.
 */
package com.pelvedex.www.activity.goodsgenerallist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The general goods list in the four modes its callers on the home tab open it in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsGeneralListActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * These three fields are set by open and are null until a test calls it.
     */
    private GoodsGeneralListActivity screen;
    private RecyclerView list;
    private SmartRefreshLayout pages;

    private void open(Intent intent) {
        // The component is filled in here so each test only needs to supply the extras.
        intent.setClass(RuntimeEnvironment.getApplication(), GoodsGeneralListActivity.class);
        screen = Robolectric.buildActivity(GoodsGeneralListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recycleview);
        pages = screen.findViewById(R.id.smartrefreshlayout);
    }

    @Test
    public void floorListFromHomePagesToItsEnd() {
        Shop.approved();
        // the home floor picture
        open(new Intent().putExtra("title", "热销推荐").putExtra("jumpType", "2").putExtra("type", "1")
                .putExtra("floorId", "1").putExtra("specialTopicId", "102")
                .putExtra("channelType", "1").putExtra("modularType", "1"));
        assertEquals("热销推荐", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The first page holds 10 goods, one full page.
        TestGateway.await(() -> list.getAdapter().getItemCount() == 10);
        Ui.loadMore(pages);
        // The next load brings one more good, 11 in all, which is less than a full page.
        TestGateway.await(() -> list.getAdapter().getItemCount() == 11);
        Ui.loadMore(pages);
        // Loading after that short page ends paging with no more data.
        assertTrue(Ui.noMoreData(pages));
    }

    @Test
    public void topicFromTheMenuGrid() {
        Shop.approved();
        open(new Intent().putExtra("jumpType", "0").putExtra("specialTopicId", "101"));
        // The first rows carry a label before the name: quoted for warehouse goods, spot goods for
        // the shop's own.
        TestGateway.await(() -> list.getAdapter().getItemCount() == 4);
        // the warehouse goods are quoted, the shop's are spot goods
        assertEquals(" 报价  南美白虾",
                ((TextView) Ui.row(list, 0, R.id.tv_goods_sign_item_name)).getText().toString());
        assertEquals(" 现货  黑虎虾",
                ((TextView) Ui.row(list, 1, R.id.tv_goods_sign_item_name)).getText().toString());
    }

    @Test
    public void topicFromTheMenuPagerEndsItsPages() {
        Shop.approved();
        open(new Intent().putExtra("jumpType", "3").putExtra("id", "103"));
        // All three topic goods arrive on the first page, so the next load ends paging.
        TestGateway.await(() -> list.getAdapter().getItemCount() == 3);
        Ui.loadMore(pages);
        assertTrue(Ui.noMoreData(pages));
    }

    @Test
    public void seeMoreListAddsToTheCart() {
        Shop.approved();
        open(new Intent().putExtra("jumpType", "1").putExtra("id", "101"));
        TestGateway.await(() -> list.getAdapter().getItemCount() == 4);
        // The cart button on the fourth row, 巴沙鱼柳, adds to the cart.
        Ui.row(list, 3, R.id.img_goods_sign_item_gouwuche).performClick();
        Store.User shop = gateway.server.store.userByToken("token-701");
        // the row shows the new count once the answer is back; 巴沙鱼柳 is sold two at a time
        TestGateway.await(() -> "2".equals(((TextView) Ui.row(list, 3, R.id.tv_goods_sign_item_goods_num)).getText().toString()));
        // The server cart records the same 2 the row shows.
        assertEquals(2, gateway.server.store.userList("carts", shop).get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void visitorIsSentToLoginInsteadOfAddingToTheCart() {
        // Starts the session as a visitor, so the cart button must not add anything.
        Shop.visitor();
        open(new Intent().putExtra("jumpType", "3").putExtra("id", "103"));
        TestGateway.await(() -> list.getAdapter().getItemCount() == 3);
        Ui.row(list, 0, R.id.img_goods_sign_item_gouwuche).performClick();
        // The tap opens login instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The visitor's server cart stays empty.
        assertEquals(0, gateway.server.store.userList("carts", gateway.server.store.userByToken("visitor-token")).size());
    }
}
