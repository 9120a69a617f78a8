package com.pelvedex.www.adapter;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.json.JSONException;

import java.util.List;

/**
 * The list adapter of most screens: each bind fills the row (setViewData) and then sets its
 * listeners (setEvent), both with the row's position in the adapter.
 */
public abstract class CommentAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private static final String TAG = "CommentAdapter";
    private static long lastClickTime;

    public CommentAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        int position = holder.getLayoutPosition();
        try {
            setViewData(holder, item, position);
        } catch (JSONException e) {
            Log.e(TAG, "setViewData: " + e.getMessage());
        }
        setEvent(holder, item, position);
    }

    public abstract void setViewData(BaseViewHolder holder, T item, int position) throws JSONException;

    public abstract void setEvent(BaseViewHolder holder, T item, int position);

    /**
     * True when this tap follows the previous one (in any list) too closely to count.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
