package com.pelvedex.www;

import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Sessions of the seeded shops, saved as the consent step (visitor) and LoginActivity save them;
 * the app's start then puts the session's headers on every request.
 */
public final class Shop {

    private Shop() {
    }

    /** The approved shop 701. */
    public static void approved() {
        signIn("token-701", "701", "1");
    }

    /** The shop 702, registered but not certified. */
    public static void unapproved() {
        signIn("token-702", "702", "2");
    }

    public static void visitor() {
        signIn(Constants.visitorsToken, "648", "3");
    }

    private static void signIn(String token, String userId, String status) {
        PreferenceManager pm = PreferenceManager.instance();
        pm.saveToken(token);
        pm.saveUserId(userId);
        pm.savecurrentUserId(userId);
        pm.saveuserStatus(status);
        pm.savestoreId("53");
        pm.saveexhibiNo("HD202004288HK");
        pm.saveexhibitionId("32");
        pm.saveExhibiName("华东仓");
        pm.saveExhibiPhone("02088886666");
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
    }
}
