package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.robolectric.util.ReflectionHelpers;

/** What a finger does to the lists: pull down, pull up, touch a row's view. */
public final class Ui {

    private Ui() {
    }

    /**
     * Taps a view and lets the main thread run, as time passes between a person's taps
     * (ButterKnife's click listeners take one tap per pass of the main thread).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }
}
