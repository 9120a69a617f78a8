/*
 * Builds one child view per adapter row and flips through them every 3 s. Each flip is a 500 ms
 * slide: the new row rises from below while the old one leaves at the top. Calling setAdapter
 * again replaces all rows. Each row's tap carries the adapter index it was built from, and the tap
 * goes to whichever listener is set at that moment.
 */
package com.pelvedex.www.widget.bulletinView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * The home page's notice bar: the adapter's rows roll upwards one after another; a tap reports
 * the row shown.
 */
public class BulletinView extends ViewFlipper {

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    private OnBulletinItemClickListener listener;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The incoming row starts one own height below (y 1 to 0), and the outgoing one at 92
        // moves from 0 to -1, so both move up together.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(BulletinAdapter<?> adapter) {
        // Stopping and clearing first keeps no old row or running flip past a new adapter; a null
        // adapter leaves the bar empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i);
            // Skipped rows leave no child, so the captured index stays the adapter's: with row 0
            // null, the two children report 1 and 2.
            if (item == null) continue;
            final int position = i;
            item.setOnClickListener(v -> {
                // The field is read at tap time, so a listener set after setAdapter still gets the
                // taps.
                if (listener != null) listener.onBulletinItemClick(position);
            });
            addView(item);
        }
        // A single row would only slide into itself, so flipping needs two or more.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.listener = listener;
    }
}
