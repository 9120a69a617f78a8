/*
 * Signs in from the login screen as a visitor, using the SMS code the test server stores for each
 * phone. A new phone gets token-703 and user status "3"; an existing phone gets token-701, and the
 * main screen's cart badge updates. The error toasts are checked in the order the screen raises
 * them: agreement, phone, code, then a wrong code. A code that has already been used must fail on
 * a second login screen.
 */
package com.pelvedex.www.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A visitor signs in with the SMS code sent to the phone; a new phone becomes an uncertified
 * shop. Login errors: agreement not ticked, an empty phone or code, a wrong or used code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private LoginActivity login;

    /**
     * Every test starts as a visitor with a fresh login screen.
     */
    @Before
    public void openLogin() {
        Shop.visitor();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void newPhoneSignsInWithTheSentCode() {
        // 13600136000 has no account yet, so signing in creates one.
        String code = sendCode("13600136000");
        type(R.id.edit_code, code);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(R.id.tv_login);
        // The login screen finishes once the answer is handled, and only then are the saved
        // preferences read.
        TestGateway.await(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PreferenceManager pm = PreferenceManager.instance();
        assertEquals("token-703", pm.getToken());
        assertEquals("3", pm.getuserStatus());
        assertEquals("13600136000", pm.getPhoneNum());
    }

    @Test
    public void loginErrorsAreToldAndNothingIsSaved() {
        // the visitor's main screen behind, no cart badge; the shop signing in has 2 in its cart
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Puts 2 of good 100101 in the cart of the shop that signs in later.
        Shop.inCart(gateway, "100101", 2);
        tap(R.id.tv_login);
        // With nothing entered, the unticked agreement is reported first.
        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(R.id.tv_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_login_get_code);
        // Asking for a code with an empty phone gives its own toast, worded differently from the
        // login one.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String code = sendCode("13800138000");
        tap(R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Any code that differs from the sent one is wrong; 111111 is used only when the sent code
        // is 000000.
        type(R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        tap(R.id.tv_login);
        TestGateway.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.edit_code, code);
        tap(R.id.tv_login);
        TestGateway.await(login::isFinishing);
        // 13800138000 is the existing shop, so its token replaces the visitor's.
        assertEquals("token-701", PreferenceManager.instance().getToken());
        // After login the badge shows the shop's 2 cart items.
        TestGateway.await(() -> "2".equals(((TextView) main.findViewById(R.id.shop_car_bage_tv_number)).getText().toString()));
        // the code was taken: it signs in once only
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login field is reassigned so type and tap act on the new screen.
        login = again;
        type(R.id.edit_code, code);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Clearing toasts keeps the identical toast from the earlier wrong code from satisfying
        // this wait.
        ShadowToast.reset();
        tap(R.id.tv_login);
        TestGateway.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for a code and reads it where the stand-in "sent" it. */
    private String sendCode(String phone) {
        type(R.id.edit_phone, phone);
        tap(R.id.tv_login_get_code);
        // The get-code button is disabled once the request succeeds, which shows a code now exists
        // in the server store's smsCodes, keyed by phone.
        TestGateway.await(() -> !login.findViewById(R.id.tv_login_get_code).isEnabled());
        return gateway.server.store.db.getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        Ui.tap(login.findViewById(id));
    }
}
