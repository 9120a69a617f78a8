/*
 * Signs in as the approved shop, opens the profile with the extras Mine's header sends, and ends
 * the session in two ways. Logging out is checked against a main screen built beforehand: once the
 * confirmation is accepted, the profile starts the main screen, the saved token becomes
 * Constants.visitorsToken, the gateway no longer knows token-701, and reopening Mine shows the
 * visitor. Deleting the account goes through its own screen and removes user 701 from the store's
 * users.
 */
package com.pelvedex.www.activity.mine;

import static com.pelvedex.www.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile opened from Mine's header; logging out, or deleting the account from there,
 * leaves the app with the visitor session.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private UserInfoActivity info;

    @Before
    public void openProfile() {
        Shop.approved();
        // what Mine's header sends
        info = Robolectric.buildActivity(UserInfoActivity.class, new Intent()
                .putExtra("avatar", "").putExtra("realName", "张三").putExtra("mobile", "13800138000")).setup().get();
    }

    @Test
    public void logoutReturnsToTheVisitorSession() {
        // the main screen behind, on Mine, with the shop's points, orders and a line in its cart
        Shop.inCart(gateway, "100101", 1);
        // The main screen is built before logging out, so its later state shows what the logout
        // left behind rather than a fresh start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.ll_five));
        // Mine shows the shop's 350 points, and the cart badge appears for the line just put in
        // the cart.
        TestGateway.await(() -> text(main, R.id.tv_jifen_num).equals("350")
                && main.findViewById(R.id.shop_car_bage_tv_number).getVisibility() == View.VISIBLE);

        assertEquals("13800138000", text(info, R.id.tv_user_phone));
        Ui.tap(info.findViewById(R.id.tv_Quit));
        Ui.confirm("确认退出登录吗？");
        TestGateway.await(() -> shadowOf(info).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Constants.visitorsToken, PreferenceManager.instance().getToken());
        assertNull(gateway.server.store.userByToken("token-701"));
        // Mine and the cart badge show the visitor, not the shop
        Ui.tap(main.findViewById(R.id.ll_five));
        TestGateway.await(() -> text(main, R.id.tv_name).equals("登录"));
        assertEquals("0", text(main, R.id.tv_jifen_num));
        // The count of orders awaiting payment is hidden for the visitor.
        assertEquals(View.GONE, main.findViewById(R.id.tv_daifukuan_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shop_car_bage_tv_number).getVisibility());
    }

    @Test
    public void deletedAccountIsGone() {
        Ui.tap(info.findViewById(R.id.tv_right));
        Intent intent = shadowOf(info).getNextStartedActivity();
        UserOutDeleteActivity delete = Robolectric.buildActivity(UserOutDeleteActivity.class, intent).setup().get();
        Ui.tap(delete.findViewById(R.id.tv_Quit));
        Ui.confirm("冻品批账号删除后不可恢复，确认要注销吗？");
        // The wait ends when the delete screen finishes, and only then are the token and the store
        // checked.
        TestGateway.await(delete::isFinishing);

        assertEquals(Constants.visitorsToken, PreferenceManager.instance().getToken());
        // The stored user id is no longer the shop's 701.
        assertEquals("648", PreferenceManager.instance().getUserId());
        gateway.server.store.db.getAsJsonArray("users").forEach(u ->
                assertEquals(false, "701".equals(u.getAsJsonObject().get("userId").getAsString())));
    }
}
