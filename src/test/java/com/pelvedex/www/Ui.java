package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.activity.MainActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** What a finger does: tap, answer a question, pull a list down or up, touch a row's view; and what it shows. */
public final class Ui {

    private Ui() {
    }

    /**
     * Taps a view 600 ms after the last step, then lets the tap's follow-ups run: the screens
     * drop a second tap within 500 ms as a double tap, and ButterKnife's click listeners take one
     * tap per pass of the main thread.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers "yes" to the question dialog showing {@code message}. */
    public static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.commom_dialog_content));
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** MainActivity opened as at the start, then its tab {@code tabId} ({@code ll_one}..{@code ll_five}) tapped. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tabId));
        return (T) shownTab(main);
    }

    /** The tab MainActivity shows. */
    public static Fragment shownTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) return f;
        }
        return null;
    }

    /** Pulls down: the layout calls its refresh listener. */
    public static void refresh(SmartRefreshLayout layout) {
        OnRefreshListener listener = ReflectionHelpers.getField(layout, "mRefreshListener");
        listener.onRefresh(layout);
    }

    /** Pulls up at the end: the layout calls its load-more listener. */
    public static void loadMore(SmartRefreshLayout layout) {
        OnLoadMoreListener listener = ReflectionHelpers.getField(layout, "mLoadMoreListener");
        listener.onLoadMore(layout);
    }

    /** Whether the layout was told the list has no more pages. */
    public static boolean noMoreData(SmartRefreshLayout layout) {
        return ReflectionHelpers.getField(layout, "mFooterNoMoreData");
    }

    /** A goods name as a row shows it, less the tag of where it ships from. */
    public static String name(View view) {
        String text = ((TextView) view).getText().toString();
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    /** The view {@code id} in the row at {@code position}, laid out as on screen. */
    public static View row(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }

    /** The row at {@code position}, laid out as on screen. */
    public static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }
}
