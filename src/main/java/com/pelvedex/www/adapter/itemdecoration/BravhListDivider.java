/*
 * Adds a gap after each data row of a RecyclerView except the last, and paints that gap in the
 * page colour. getItemOffsets reserves the space and onDraw fills the same strip behind the rows.
 * Both ask isDataRow, so the rows that get space and the rows that get paint are the same. The
 * orientation given to the constructor decides whether the gap sits under a row (vertical) or to
 * its right (any other value).
 */
package com.pelvedex.www.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvedex.www.R;
import com.pelvedex.www.util.DisPlayUtils;

/**
 * A divider of {@code size} dp in the page colour between the data rows of a BaseQuickAdapter
 * list (none around its header and footer rows).
 */
public class BravhListDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public BravhListDivider(Context context, int orientation, int size) {
        this.orientation = orientation;
        // The size argument is in dp and is kept here in pixels. The same pixel value is the
        // offset and the painted thickness, so the paint exactly covers the reserved gap.
        this.size = DisPlayUtils.dip2px(context, size);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPageBg));
    }

    /**
     * True only for a row that has another data row after it. With a BaseQuickAdapter, subtracting
     * the header count turns the adapter position into an index in getData(). For example, with 1
     * header and 4 data items, positions 1 to 4 map to data 0 to 3, so dividers follow positions
     * 1, 2 and 3. The header (data -1), the last data row and any footer get none. Other adapters
     * get a divider after every position but the last.
     */
    private boolean isDataRow(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, gets neither space nor
        // paint.
        if (position == RecyclerView.NO_POSITION) return false;
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) parent.getAdapter();
            int data = position - adapter.getHeaderLayoutCount();
            return data >= 0 && data < adapter.getData().size() - 1;
        }
        return parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An empty rect leaves headers, footers and the last row flush with their neighbours.
        if (!isDataRow(parent, view)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isDataRow(parent, child)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Fills the strip below the row that getItemOffsets reserved, across the row's
                // full width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
