package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pelvedex.www.activity.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.GatewayServer;
import server.Store;

/**
 * The host of the app under Robolectric (README's start command): starts the stand-in gateway,
 * opens the launcher as Android would, then reads a person's steps from standard input and prints
 * what each screen shows after each step. Steps: {@code tap <text>}, {@code id <view id>} (either
 * with {@code #k} for the k-th shown match), {@code type <view id or hint> <text>}, {@code back},
 * {@code wait <seconds>}, {@code relaunch}, {@code show}, {@code quit}. The screen is a phone's width
 * and very tall, so that a long page shows whole. The phone has a stand-in WeChat (see {@link WeChat}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int toasts;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        GatewayServer gateway = new GatewayServer(new Store(GatewayServer.seed())).start(GatewayServer.configuredPort());
        WeChat.install();
        launch();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) {
            String[] step = line.trim().split("\\s+", 2);
            String arg = step.length > 1 ? step[1] : "";
            System.out.println("> " + line.trim());
            switch (step[0]) {
                case "relaunch": relaunch(); break;
                case "tap": pause(); click(arg, false); break;
                case "id": pause(); click(arg, true); break;
                case "type": type(arg); break;
                case "back": back(); break;
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000))); break;
                case "show": break;
                case "quit": screens.clear(); continue;
                default: System.out.println("steps: tap <text> [#k] | id <view id> [#k] | type <id or hint> <text> | back | wait <s> | relaunch | show | quit");
            }
            settle();
        }
        gateway.stop();
    }

    /** Opens the app at its launcher, as tapping its icon does. */
    private void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        screens.push(Robolectric.buildActivity(WelcomeActivity.class, launcher).setup());
    }

    /** A person closes the app and opens it again: its screens close, its data stays. */
    private void relaunch() {
        screens.peek().pause().stop();
        while (!screens.isEmpty()) screens.pop().destroy();
        launch();
    }

    /**
     * Lets the app run until no answer is awaited and the drawn frames change nothing, follows the
     * screens it starts or finishes, prints the top one.
     */
    private void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            quiet = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            Application app = RuntimeEnvironment.getApplication();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                quiet = 0;
            }
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) screens.peek().restart().start().resume();
                quiet = 0;
            }
            if (quiet == 3 && drawFrames()) quiet = 0;
        }
        print();
    }

    /**
     * Draws the windows frame by frame, as a phone does, until two frames in a row change nothing:
     * scrolls and page switches run on as they are drawn. True when the frames started more work.
     */
    private boolean drawFrames() {
        Canvas canvas = null;
        for (int frame = 0, still = 0; frame < 120 && still < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            boolean changed = false;
            for (View root : windows()) {
                if (canvas == null) canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
                changed |= root.isDirty();
                root.draw(canvas);
            }
            still = changed ? 0 : still + 1;
        }
        Application app = RuntimeEnvironment.getApplication();
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                || shadowOf(app).peekNextStartedActivity() != null;
    }

    /** A person's pace: the screens drop a tap within 500 ms of the one before as a double tap. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            // the dialer, a browser, WeChat…: another app's screen
            System.out.println("(left to another app: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
            for (ActivityController<? extends Activity> c : screens) {
                if (c.get().getClass() == type && launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    // the running one comes to the front, the screens above it close
                    while (screens.peek() != c) screens.pop().pause().stop().destroy();
                    c.pause().newIntent(intent).resume();
                    return;
                }
            }
            if (!screens.isEmpty()) screens.peek().pause().stop();
            screens.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("(not an activity of the app: " + intent + ")");
        }
    }

    /** The windows on screen, top first: the top activity's showing dialogs, then the activity. */
    private View[] windows() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        if (screens.isEmpty()) return new View[0];
        Activity top = screens.peek().get();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top) {
                roots.remove(d.getWindow().getDecorView()); // listed once a show, so a dialog shown again comes twice
                roots.add(0, d.getWindow().getDecorView());
            }
        }
        roots.add(top.getWindow().getDecorView());
        return roots.toArray(new View[0]);
    }

    private void print() {
        if (screens.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        View[] roots = windows();
        for (int i = 0; i < roots.length; i++) {
            StringBuilder texts = new StringBuilder();
            collect(roots[i], texts);
            System.out.println((i < roots.length - 1 ? "  [dialog]" : "  ") + texts);
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collect(View v, StringBuilder out) {
        if (!shown(v)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) out.append(" | ").append(t.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean shown(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /**
     * Taps the top-most shown view with that text (or id name), or with {@code #k} the k-th shown
     * one in the order the screen is printed: its link, or the clickable view holding it.
     */
    private void click(String what, boolean byId) {
        Matcher kth = Pattern.compile("(.*\\S)\\s+#(\\d+)").matcher(what);
        boolean numbered = kth.matches();
        if (numbered) what = kth.group(1);
        View v = numbered ? nth(what, byId, Integer.parseInt(kth.group(2))) : find(what, byId, false);
        if (v == null) {
            System.out.println("(nothing shown is " + what + ")");
            return;
        }
        if (!byId && v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().contains(what)) {
                    link.onClick(v);
                    return;
                }
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private void type(String arg) {
        String[] a = arg.split("\\s+", 2);
        View v = find(a[0], true, true);
        if (v == null) v = find(a[0], false, true);
        if (v instanceof EditText) ((EditText) v).setText(a.length > 1 ? a[1] : "");
        else System.out.println("(no field " + a[0] + ")");
    }

    /** The top-most shown view: by id name, else with exactly that text, else containing it. */
    private View find(String what, boolean byId, boolean field) {
        for (boolean exact : new boolean[]{true, false}) {
            for (View root : windows()) {
                View v = find(root, what, byId, field, exact);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The k-th shown view with that text (or id name) as the screen is printed: top window first, then in reading order. */
    private View nth(String what, boolean byId, int k) {
        for (boolean exact : new boolean[]{true, false}) {
            List<View> all = new ArrayList<>();
            for (View root : windows()) all(root, what, byId, exact, all);
            if (!all.isEmpty()) return k >= 1 && k <= all.size() ? all.get(k - 1) : null;
        }
        return null;
    }

    private static void all(View v, String what, boolean byId, boolean exact, List<View> out) {
        if (!shown(v)) return;
        if (matches(v, what, byId, false, exact)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), what, byId, exact, out);
        }
    }

    private static boolean matches(View v, String what, boolean byId, boolean field, boolean exact) {
        if (byId) return v.getId() != View.NO_ID && what.equals(idName(v));
        if (!(v instanceof TextView) || field && !(v instanceof EditText)) return false;
        TextView t = (TextView) v;
        CharSequence s = field && t.getText().length() == 0 ? t.getHint() : t.getText();
        return s != null && (exact ? s.toString().trim().equals(what) : s.toString().contains(what));
    }

    private static View find(View v, String what, boolean byId, boolean field, boolean exact) {
        if (!v.isShown()) return null;
        if (matches(v, what, byId, field, exact)) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), what, byId, field, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The back key, pressed and let go, on the top window. */
    private void back() {
        View top = windows()[0];
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A plain stand-in WeChat app on the phone (WeChat is a host these machines lack): installed in the
     * package manager as the WeChat SDK looks for it (package {@code com.tencent.mm}, the signature the
     * SDK checks, read from the SDK itself, a supported API level in its meta-data, a launcher screen),
     * with the content provider the SDK hands its requests to. It prints each request, as the host
     * prints an intent to another app, and answers nothing: a chat opens nowhere and a payment stays unpaid.
     */
    public static class WeChat extends ContentProvider {
        static final String PACKAGE = "com.tencent.mm";
        /** The level of a WeChat that opens customer-service chats (the level the app asks for). */
        static final int SUPPORTED_API = 671090490;

        static void install() throws ClassNotFoundException {
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = PACKAGE;
            wechat.signatures = new Signature[]{new Signature(
                    ReflectionHelpers.<String>getStaticField(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
            wechat.applicationInfo = new ApplicationInfo();
            wechat.applicationInfo.packageName = PACKAGE;
            wechat.applicationInfo.metaData = new Bundle();
            wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", SUPPORTED_API);
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            shadowOf(pm).installPackage(wechat);
            ComponentName launcher = new ComponentName(PACKAGE, PACKAGE + ".ui.LauncherUI");
            shadowOf(pm).addActivityIfNotPresent(launcher);
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(launcher, main);
            Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            System.out.println("(left to another app: WeChat gets " + uri.getLastPathSegment() + " " + Arrays.toString(args) + ")");
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
