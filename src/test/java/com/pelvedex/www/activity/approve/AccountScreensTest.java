/*
 * Runs the approval form and the new-password form against the gateway rule's store. Both tests
 * start with an input that gets a refusal toast on the screen, then submit valid input that
 * finishes the screen and changes a user record in the store. Taps go through Ui.tap, so the
 * second submit on the same screen is not dropped as a double tap.
 */
package com.pelvedex.www.activity.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.login.SetNewPwdActivity;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A rejected shop submits its details for approval and is under review; a new password is
 * set once both entries agree.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void rejectedShopResubmitsAndGoesUnderReview() {
        Shop.unapproved();
        // userStatus 2 in the intent opens the form as for a rejected shop; with only the shop
        // name filled, the first submit is refused because the contact is missing.
        ApproveActivity approve = Robolectric.buildActivity(ApproveActivity.class, new Intent().putExtra("userStatus", "2")).setup().get();
        type(approve.findViewById(R.id.edit_shop_name), "李记餐饮");
        Ui.tap(approve.findViewById(R.id.tv_submit));
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());

        type(approve.findViewById(R.id.edit_real_name), "李四");
        type(approve.findViewById(R.id.edit_shop_address), "杭州市西湖区文三路1号");
        Ui.tap(approve.findViewById(R.id.tv_submit));
        TestGateway.await(approve::isFinishing);
        // After resubmitting, both the saved preference and user 702 in the store read 0.
        assertEquals("0", PreferenceManager.instance().getuserStatus());
        assertEquals("0", user("702").get("userStatus").getAsString());
    }

    @Test
    public void newPasswordIsSavedWhenBothEntriesAgree() {
        Shop.approved();
        SetNewPwdActivity setPwd = Robolectric.buildActivity(SetNewPwdActivity.class).setup().get();
        type(setPwd.findViewById(R.id.edit_pwd_one), "246810");
        // The two entries differ in their last digit, so confirm is refused with a toast.
        type(setPwd.findViewById(R.id.edit_pwd_two), "246811");
        Ui.tap(setPwd.findViewById(R.id.tv_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        Ui.tap(setPwd.findViewById(R.id.iv_pwd_two_eye));
        // Tapping the second entry's eye marks it selected.
        assertTrue(setPwd.findViewById(R.id.iv_pwd_two_eye).isSelected());
        type(setPwd.findViewById(R.id.edit_pwd_two), "246810");
        Ui.tap(setPwd.findViewById(R.id.tv_confirm));
        TestGateway.await(setPwd::isFinishing);
        // The agreed password is stored on user 701.
        assertEquals("246810", user("701").get("password").getAsString());
    }

    private static void type(EditText edit, String text) {
        edit.setText(text);
    }

    /**
     * A linear search of the store's users by userId; it returns null when none matches, and the
     * caller's get would then throw.
     */
    private JsonObject user(String id) {
        for (com.google.gson.JsonElement e : gateway.server.store.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
