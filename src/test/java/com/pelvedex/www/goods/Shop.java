package com.pelvedex.www.goods;

import com.pelvedex.www.AppApplication;
import com.pelvedex.www.sp.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

/** The session LoginActivity saves, for the seeded shops of the stand-in gateway. */
public final class Shop {

    /** Signs in as user {@code id} ("701" approved, "702" unapproved) and restores the headers. */
    public static void signIn(String id, String status) {
        PreferenceManager.instance().saveToken("token-" + id);
        PreferenceManager.instance().saveUserId(id);
        PreferenceManager.instance().savecurrentUserId(id);
        PreferenceManager.instance().saveuserStatus(status);
        PreferenceManager.instance().saveexhibiNo("HD202004288HK");
        PreferenceManager.instance().saveExhibiName("华东仓");
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    private Shop() {
    }
}
