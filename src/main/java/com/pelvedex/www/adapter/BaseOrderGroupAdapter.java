package com.pelvedex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvedex.www.R;

import java.util.List;

/**
 * Base of the order list rows and their goods rows: a row shows showMinCount goods until it is
 * expanded, and carries up to two action buttons styled by setBaseButtonStyle.
 */
public abstract class BaseOrderGroupAdapter<T> extends CommentAdapter<T> {

    /** Goods shown in a collapsed order row. */
    protected int showMinCount = 2;

    public BaseOrderGroupAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** Turns the expand arrow down (expanded) or back. */
    protected void doArrowAnim(boolean expand, ImageView arrow) {
        arrow.animate().rotation(expand ? 180f : 0f).setDuration(200).start();
    }

    /**
     * Style 0: a plain button; 1: a button in the theme colour; 2: no button.
     */
    protected void setBaseButtonStyle(TextView button, int style, String text) {
        if (style == 2) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        Context context = button.getContext();
        if (style == 1) {
            button.setBackgroundResource(R.drawable.shape_25dp_blue_stock_bg);
            button.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            button.setBackgroundResource(R.drawable.shape_25dp_gray_stock_bg);
            button.setTextColor(ContextCompat.getColor(context, R.color.black666));
        }
    }
}
