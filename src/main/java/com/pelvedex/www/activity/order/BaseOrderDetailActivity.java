package com.pelvedex.www.activity.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;

/**
 * Base of the order detail screens: a state layer over the page (loading while the order is
 * fetched, a network error to tap for a retry), the look of the bottom action buttons, and lists
 * without the over-scroll glow. The layer's views are bound by BaseOrderDetailActivity_ViewBinding.
 */
public abstract class BaseOrderDetailActivity extends BaseActivity {

    View rootStateLayout;
    View stateLayoutLoading;
    View stateLayoutNetError;

    /**
     * "INIT" covers the page with the loading view, "ERROR" with the network error, "NORMAL"
     * shows the page.
     */
    public void changePageState(String state) {
        rootStateLayout.setVisibility("NORMAL".equals(state) ? View.GONE : View.VISIBLE);
        stateLayoutLoading.setVisibility("INIT".equals(state) ? View.VISIBLE : View.GONE);
        stateLayoutNetError.setVisibility("ERROR".equals(state) ? View.VISIBLE : View.GONE);
    }

    public void setOverScroll(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Style 0: a plain button; 1: a button in the theme colour; 2: no button (as the order list
     * rows).
     */
    public void setBaseButtonStyle(TextView button, int style, String text) {
        if (style == 2) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        Context context = button.getContext();
        button.setBackgroundResource(style == 1 ? R.drawable.shape_25dp_blue_stock_bg : R.drawable.shape_25dp_gray_stock_bg);
        button.setTextColor(ContextCompat.getColor(context, style == 1 ? R.color.theme_color : R.color.black666));
    }
}
