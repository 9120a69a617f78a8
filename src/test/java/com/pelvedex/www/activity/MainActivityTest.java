/*
 * Drives MainActivity against the gateway rule's server, whose store the tests seed and read back:
 * cart lines, user status and visit records. Each test first sets up an account through Shop,
 * builds the activity with open, and then taps tabs, posts MainEvent objects on the default
 * EventBus or sends back keys. It then checks what the screen shows or what the store now holds.
 * The badge, the status poll and the visit record depend on server replies, so those checks go
 * through TestGateway.await instead of a single assertion.
 */
package com.pelvedex.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activityfragment.AHomeFragmentBackup;
import com.pelvedex.www.activityfragment.BSortFragment;
import com.pelvedex.www.activityfragment.COrderFragment;
import com.pelvedex.www.activityfragment.DGouWuCarFragment_new;
import com.pelvedex.www.activityfragment.EMineFragment;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.sp.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import server.Store;

/** The main screen — its five tabs, the cart badge, the status poll, MainEvent routing, double back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A JUnit rule field, so the gateway is applied around each test; the tests reach its server's
     * store through it.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Set by open; badge() and the tests read it, so open must run first in every test.
     */
    private MainActivity main;

    private void open() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // whatever it begins in those callbacks has started before the test acts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestGateway.await(() -> true);
    }

    /**
     * The cart array of the user holding this token in the server's store; tests add to or remove
     * from the returned array so the screen's next cart request sees the change.
     */
    private JsonArray cart(String token) {
        Store store = gateway.server.store;
        return store.userList("carts", store.userByToken(token));
    }

    /**
     * One cart line as the store keeps it, always ticked (selected 1); num is what the badge adds
     * up, e.g. 3 + 2 gives the 5 awaited in the badge test.
     */
    private static JsonObject line(String sku, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("sku", sku);
        line.addProperty("num", num);
        line.addProperty("selected", 1);
        return line;
    }

    /**
     * Returns empty text whenever the badge view is not VISIBLE, so a hidden badge and an empty
     * one compare alike.
     */
    private String badge() {
        TextView badge = main.findViewById(R.id.shop_car_bage_tv_number);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void theFiveTabsShowTheirScreens() {
        Shop.visitor();
        open();
        // Home is the tab shown before any tap.
        assertTrue(Ui.shownTab(main) instanceof AHomeFragmentBackup);
        // The other four tabs are tapped before ll_one, so every tap changes the shown tab;
        // tabs[i] pairs with screens[i].
        int[] tabs = {R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_one};
        Class<?>[] screens = {BSortFragment.class, COrderFragment.class, DGouWuCarFragment_new.class,
                EMineFragment.class, AHomeFragmentBackup.class};
        for (int i = 0; i < tabs.length; i++) {
            Ui.tap(main.findViewById(tabs[i]));
            // The simple class name is the failure message, so a failing step names the screen it
            // expected.
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(Ui.shownTab(main)));
        }
    }

    @Test
    public void theBadgeCountsTheCartAndFollowsItsEvents() {
        Shop.approved();
        cart("token-701").add(line("100101", 3));
        cart("token-701").add(line("300101", 2));
        open();
        // Lines of 3 and 2 pieces give 5; the count arrives from the server, hence the wait.
        TestGateway.await(() -> "5".equals(badge()));
        assertEquals("24", PreferenceManager.instance().getDtime());

        // MainEvent 1 carries a count to show directly, and 100 is expected to show as 99+; the
        // assertion follows the post with no wait.
        MainEvent hundred = new MainEvent(1);
        hundred.setObject(100);
        EventBus.getDefault().post(hundred);
        assertEquals("99+", badge());

        // Removing the 3-piece line leaves 2; MainEvent 0 makes the screen read the cart again, so
        // the badge is awaited.
        cart("token-701").remove(0);
        EventBus.getDefault().post(new MainEvent(0));
        TestGateway.await(() -> "2".equals(badge()));

        cart("token-701").remove(0);
        // With the cart now empty the badge is hidden, which badge() reports as empty text.
        EventBus.getDefault().post(new MainEvent(0));
        TestGateway.await(() -> "".equals(badge()));
    }

    @Test
    public void aVisitorHasNoBadge() {
        Shop.visitor();
        open();
        assertEquals("", badge());
    }

    @Test
    public void theStatusPollSavesTheApprovalOnceThenStops() {
        Shop.unapproved();
        // The store's user for token-702 gets status 1 before the activity opens, so the first
        // poll reply carries it.
        gateway.server.store.userByToken("token-702").data.addProperty("userStatus", "1");
        open();
        TestGateway.await(() -> "1".equals(PreferenceManager.instance().getuserStatus()));

        gateway.server.store.userByToken("token-702").data.addProperty("userStatus", "4");
        // The stored status changes to 4 and the main looper runs 61 seconds ahead; a poll still
        // running would save 4, so the saved value staying 1 shows polling stopped after the first
        // save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestGateway.await(() -> true);
        assertEquals("1", PreferenceManager.instance().getuserStatus());
    }

    @Test
    public void eventsOpenTabsAndRecordTheBrowsingTime() {
        Shop.approved();
        open();
        // MainEvent 3, 5 and 2 each switch the shown tab; shownTab idles the main looper before
        // looking, so no await is needed.
        EventBus.getDefault().post(new MainEvent(3));
        assertTrue(Ui.shownTab(main) instanceof DGouWuCarFragment_new);
        EventBus.getDefault().post(new MainEvent(5));
        assertTrue(Ui.shownTab(main) instanceof EMineFragment);
        EventBus.getDefault().post(new MainEvent(2));
        assertTrue(Ui.shownTab(main) instanceof AHomeFragmentBackup);

        // MainEvent 6 carries one browsing record as a string map; the store is expected to keep
        // goodsSKU as sku and stime as duration.
        HashMap<String, String> visit = new HashMap<>();
        visit.put("goodsName", "精选猪五花");
        visit.put("item", "10kg/箱");
        visit.put("sellingUnitName", "箱");
        visit.put("stime", "42");
        visit.put("goodsSKU", "100101");
        MainEvent browsed = new MainEvent(6);
        browsed.setObject(visit);
        EventBus.getDefault().post(browsed);
        JsonArray visits = gateway.server.store.userList("visits", gateway.server.store.userByToken("token-701"));
        // visits is read once before the wait and checked for growth, so the new record must be
        // appended to that same array.
        TestGateway.await(() -> visits.size() == 1);
        assertEquals("100101", visits.get(0).getAsJsonObject().get("sku").getAsString());
        assertEquals("42", visits.get(0).getAsJsonObject().get("duration").getAsString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Shop.visitor();
        open();
        // Two back presses with no time advanced between them: the first only shows a toast and
        // leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press inside two seconds finishes the activity.
        assertTrue(main.isFinishing());
    }
}
