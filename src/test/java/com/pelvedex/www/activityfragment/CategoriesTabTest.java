/*
 * Drives the categories tab, BSortFragment, under Robolectric against the TestGateway store. Tests
 * either open it from the main screen's tab bar through openTab, or reach it as the home menu
 * does. The home menu route hands MainActivity a first- and second-level id with SendMessageValue
 * and then posts MainEvent(4). The helpers read views inside the fragment, and goods(count) waits
 * for the goods list to hold count rows. The tests check sorting, the brand and other filters, the
 * category grid and strip, and that an uncertified shop is sent to certification instead of the
 * cart.
 */
package com.pelvedex.www.activityfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.eventbus.MainEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The categories tab: categories, a category's goods, their sort and filters, the cart gate. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTabTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Set by openTab, or in the menu test from the tab MainActivity shows. Every helper below
     * reads its view.
     */
    private BSortFragment tab;

    private void openTab() {
        tab = Ui.openTab(R.id.ll_two);
    }

    /**
     * The result type is inferred from the call site. A wrong type throws ClassCastException where
     * the view is assigned.
     */
    private <T extends View> T view(int id) {
        return tab.getView().findViewById(id);
    }

    /** The goods list of the category shown, once it holds {@code count} rows. */
    private RecyclerView goods(int count) {
        // rv_goods may be absent at first, so the wait keeps retrying until the list exists and
        // holds exactly count rows.
        TestGateway.await(() -> tab.getView().findViewById(R.id.rv_goods) != null
                && ((RecyclerView) view(R.id.rv_goods)).getAdapter().getItemCount() == count);
        return view(R.id.rv_goods);
    }

    /**
     * Names are read in adapter order, so comparing with List.of checks the order as well as the
     * members.
     */
    private List<String> names(RecyclerView goods) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            names.add(Ui.name(Ui.row(goods, i, R.id.item_tv_name)));
        }
        return names;
    }

    private void tap(int id) {
        Ui.tap(view(id));
    }

    @Test
    public void menuJumpOpensItsCategoryAndTheGridSwitchesCategory() {
        Shop.approved();
        // the home menu "2,21" hands MainActivity these ids, then has it open the tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first-level id "2" and the second-level id "21" are handed over first. Then
        // MainEvent(4) switches to the categories tab.
        main.SendMessageValue("2", "21");
        EventBus.getDefault().post(new MainEvent(4));
        tab = (BSortFragment) Ui.shownTab(main);
        RecyclerView strip = view(R.id.item_recycler);
        // The strip holds four first-level categories, and row 3 must carry the label below.
        TestGateway.await(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 4);
        assertEquals("本地商品", ((TextView) Ui.row(strip, 3, R.id.tv)).getText().toString());
        // on the second-level entry asked for: 虾类, not the whole 冷冻水产
        TestGateway.await(() -> names(goods(2)).equals(List.of("南美白虾", "黑虎虾")));
        // Second-level row 1 is the entry asked for. Its view_line being visible marks it as the
        // chosen one.
        assertEquals(View.VISIBLE, Ui.row(view(R.id.rv_two_level_classify), 1, R.id.view_line).getVisibility());

        // the home menu 鱼类 (2,22) while the tab is already open
        main.SendMessageValue("2", "22");
        EventBus.getDefault().post(new MainEvent(4));
        TestGateway.await(() -> names(goods(2)).equals(List.of("冷冻带鱼段", "巴沙鱼柳")));
        // a tap of the grid by hand: the whole category, no old entry carried along
        tap(R.id.iv_more);
        Ui.row(view(R.id.rv_classify_more), 1, R.id.item_tv_classify_more_name).performClick();
        // Choosing in the grid closes ll_pop at once. The goods become the whole category, four
        // rows, without the earlier second-level entry.
        assertEquals(View.GONE, view(R.id.ll_pop).getVisibility());
        goods(4);
        // nor by the strip, after 虾类 again; the strip switches category
        main.SendMessageValue("2", "21");
        EventBus.getDefault().post(new MainEvent(4));
        TestGateway.await(() -> names(goods(2)).equals(List.of("南美白虾", "黑虎虾")));
        // Strip row 1 gives 4 goods and 3 second-level entries, and strip row 2 gives 3 goods.
        // Neither keeps the menu's second-level entry.
        Ui.tap(Ui.row(strip, 1, R.id.tv));
        goods(4);
        assertEquals(3, ((RecyclerView) view(R.id.rv_two_level_classify)).getAdapter().getItemCount());
        Ui.tap(Ui.row(strip, 2, R.id.tv));
        goods(3);
    }

    @Test
    public void priceAndSalesSortTheGoods() {
        Shop.approved();
        openTab();
        goods(5);
        // The first tap of the price sort puts one product first and another last. The second tap
        // reverses that, so the product that was last comes first.
        tap(R.id.ll_sort_price);
        TestGateway.await(() -> names(goods(5)).get(0).equals("牛腱子"));
        assertEquals("草原羔羊卷", names(goods(5)).get(4));
        tap(R.id.ll_sort_price);
        TestGateway.await(() -> names(goods(5)).get(0).equals("草原羔羊卷"));
        // Sorting by sales moves the product below to the last row and puts the other at the top.
        tap(R.id.ll_sort_sales);
        TestGateway.await(() -> names(goods(5)).get(4).equals("猪前腿肉"));
        assertEquals("草原羔羊卷", names(goods(5)).get(0));
    }

    @Test
    public void brandAndHalalFiltersNarrowTheGoodsToNone() {
        Shop.approved();
        openTab();
        goods(5);
        tap(R.id.ll_sort_brand);
        RecyclerView brands = view(R.id.rv_sort_more_banner);
        TestGateway.await(() -> brands.getAdapter().getItemCount() == 2);
        // Brand row 1 narrows the five goods to the single one named below once the panel is
        // confirmed.
        Ui.row(brands, 1, R.id.item_tv_classify_more_name).performClick(); // 田园鲜
        tap(R.id.tv_sort_more_banner_continue);
        assertEquals(List.of("猪前腿肉"), names(goods(1)));

        // The other filter is added on top of the brand filter. Together they leave no goods, and
        // iv_empty shows.
        tap(R.id.ll_sort_other);
        Ui.row(view(R.id.rv_sort_more_other), 0, R.id.item_tv_classify_more_name).performClick(); // 清真
        tap(R.id.tv_sort_more_other_continue);
        goods(0);
        TestGateway.await(() -> view(R.id.iv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void brandPanelOpensAgainAfterItsChoiceIsConfirmed() {
        Shop.approved();
        openTab();
        goods(5);
        tap(R.id.ll_sort_brand);
        // Confirming with no brand chosen keeps all five goods, and tapping brand again must still
        // open its panel.
        tap(R.id.tv_sort_more_banner_continue);
        goods(5);
        tap(R.id.ll_sort_brand);
        assertEquals(View.VISIBLE, view(R.id.ll_sort_more_banner).getVisibility());
        // the arrows beside 其他 and 品牌 open their panels as the rows do
        tap(R.id.iv_sort_more_other);
        assertEquals(View.VISIBLE, view(R.id.ll_sort_more_other).getVisibility());
        tap(R.id.iv_sort_more_banner);
        assertEquals(View.VISIBLE, view(R.id.ll_sort_more_banner).getVisibility());
        // Opening one panel hides the other, so only one is visible at a time.
        assertEquals(View.GONE, view(R.id.ll_sort_more_other).getVisibility());
    }

    @Test
    public void uncertifiedShopIsOfferedCertificationInsteadOfTheCart() {
        // For the unapproved shop, the cart icon shows a dialog instead of adding the item.
        Shop.unapproved();
        openTab();
        Ui.row(goods(5), 0, R.id.iv_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's submit starts ApproveActivity with userStatus "2". The token-702 user's
        // carts stay empty.
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
        Intent approve = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ApproveActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals("2", approve.getStringExtra("userStatus"));
        assertEquals(0, gateway.server.store.userList("carts", gateway.server.store.userByToken("token-702")).size());
    }
}
