/*
 * Reserves a gap below each row in getItemOffsets and paints a rectangle into that gap in onDraw.
 * Both skip the adapter's last position, so the two must keep the same test for the last row. The
 * setters return the decoration so they can be chained.
 */
package com.pelvedex.www.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line under each row but the last, of the given colour and height (px), inset by the
 * margin (px) on both sides.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private int margin;
    /**
     * Used both as the reserved gap and as the painted height, so the line always fills its gap.
     */
    private int dividerHeight = 1;

    public MyDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public MyDecoration setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public MyDecoration setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, last stays false and every row gets the gap.
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width less margin on each side: with width 1080, no
        // padding and margin 30, it runs from 30 to 1050.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) continue;
            // Starts at the row's bottom edge, inside the offset reserved for it below that row.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
