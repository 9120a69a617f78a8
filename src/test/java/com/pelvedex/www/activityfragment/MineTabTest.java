/*
 * Robolectric tests of the mine tab, which the ll_five button opens through Ui.openTab, in three
 * sign-in states that Shop sets before the tab opens. Each test first uses TestGateway.await to
 * wait until the tab's name field shows that state's answer. Only then does it read counts or tap
 * rows. tap() clicks a view and takes the next intent the host activity started, so each intent is
 * consumed once, and null means the row started nothing.
 */
package com.pelvedex.www.activityfragment;

import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.coupons.CouponsActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.activity.mine.ShoppingMallListBackUpActivity;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderListActivity;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab shows the shop, its points, coupons and orders to handle, and opens its rows;
 * the rows are gated: a visitor is sent to login, a rejected shop is offered certification.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Set by openMine, and tap() reads started intents from this activity's shadow, so openMine
     * has to run before any tap.
     */
    private Activity host;

    private View openMine() {
        // openTab returns the shown fragment. Its activity is the host whose shadow records the
        // intents the rows start.
        host = Ui.openTab(R.id.ll_five).requireActivity();
        return host.findViewById(R.id.swipe_refresh);
    }

    @Test
    public void approvedShopSeesItsAccountAndOpensItsRows() {
        Shop.approved();
        openMine();
        // The test waits for both the name and the coupon count before reading other fields, so
        // the assertions below see loaded values and not the layout's defaults.
        TestGateway.await(() -> text(host, R.id.tv_name).equals("张记冻品") && text(host, R.id.tv_youhuiquan_num).equals("3"));
        assertEquals("350", text(host, R.id.tv_jifen_num));
        assertEquals("1", text(host, R.id.tv_daifukuan_num));
        // as the order list's 待收货 tab: to be received and to be picked up
        assertEquals("2", text(host, R.id.tv_daishouhuo_num));
        // Loading the tab also stores the merchant phone in preferences. This is the number the
        // user-status gate offers to dial.
        assertEquals("0571-88886666", PreferenceManager.instance().getExhibiPhone());

        // Each tap consumes the next started intent, so these three checks each see only the
        // intent their own row started.
        assertEquals(CouponsActivity.class.getName(), tap(R.id.ll_youhuiquan).getComponent().getClassName());
        assertEquals(ShoppingMallListBackUpActivity.class.getName(), tap(R.id.ll_jifenstore).getComponent().getClassName());
        Intent orders = tap(R.id.ll_daifahuo);
        assertEquals(DeclareOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The orders row opens the declared-order list at page index 2. The default of -1 makes a
        // missing extra fail the assertion.
        assertEquals(2, orders.getIntExtra("targetDeclarePageIndex", -1));
    }

    @Test
    public void visitorIsSentToLogin() {
        Shop.visitor();
        openMine();
        TestGateway.await(() -> text(host, R.id.tv_name).equals("登录"));
        assertEquals(LoginActivity.class.getName(), tap(R.id.ll_jifen).getComponent().getClassName());
    }

    @Test
    public void rejectedShopIsOfferedCertification() {
        Shop.unapproved();
        openMine();
        TestGateway.await(() -> text(host, R.id.tv_name).equals("李记餐饮"));
        // Null because for a rejected shop the coupons row starts no activity and shows a toast
        // instead.
        assertNull(tap(R.id.ll_youhuiquan));
        assertEquals("审核失败", ShadowToast.getTextOfLatestToast());

        // The approve icon first shows a dialog. The certification screen starts only after
        // Ui.confirm accepts it, and it receives the stored status 2 as a string extra.
        assertNull(tap(R.id.img_approve));
        Ui.confirm("认证后即可查看商品价格及购买\n现在认证？");
        Intent approve = shadowOf(host).getNextStartedActivity();
        assertEquals(ApproveActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals("2", approve.getStringExtra("userStatus"));
    }

    /**
     * Clicks through Ui.tap and returns the next intent the host started, or null if there is
     * none. getNextStartedActivity removes the intent, so a later call does not see it again.
     */
    private Intent tap(int id) {
        Ui.tap(host.findViewById(id));
        return shadowOf(host).getNextStartedActivity();
    }
}
