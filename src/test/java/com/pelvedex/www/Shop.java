package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Sessions of the seeded shops, saved as the consent step (visitor) and LoginActivity save them;
 * the app's start then puts the session's headers on every request.
 */
public final class Shop {

    private Shop() {
    }

    /** The approved shop 701. */
    public static void approved() {
        signIn("token-701", "701", "701", "1");
    }

    /** The shop 702, registered but not certified. */
    public static void unapproved() {
        signIn("token-702", "702", "702", "2");
    }

    /** The visitor session WelcomeActivity saves after consent. */
    public static void visitor() {
        signIn(Constants.visitorsToken, "648", "467", "3");
    }

    /** The approved shop's own collection {@code name} (carts, orders, addresses…) in the stand-in's store. */
    public static JsonArray stored(TestGateway gateway, String name) {
        return gateway.server.store.userList(name, gateway.server.store.userByToken("token-701"));
    }

    /** Puts {@code num} of {@code sku}, ticked, into the approved shop's cart in the stand-in's store. */
    public static void inCart(TestGateway gateway, String sku, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("sku", sku);
        line.addProperty("num", num);
        line.addProperty("selected", 1);
        stored(gateway, "carts").add(line);
    }

    private static void signIn(String token, String userId, String currentUserId, String status) {
        PreferenceManager pm = PreferenceManager.instance();
        pm.saveToken(token);
        pm.saveUserId(userId);
        pm.savecurrentUserId(currentUserId);
        pm.saveuserStatus(status);
        pm.savestoreId("53");
        pm.saveexhibiNo("HD202004288HK");
        pm.saveexhibitionId("32");
        pm.saveExhibiName("华东仓");
        pm.saveExhibiPhone("02088886666");
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
        // a person's first tap comes later than the half second in which the lists take a tap
        // as the second of a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
