package com.pelvedex.www.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.util.DisPlayUtils;

/**
 * Gaps of {@code space} dp between rows: type 1 for grids (a gap on every side of a cell, half
 * shared with each neighbour), type 0 for lists (a gap under each row).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int type;

    public SpaceItemDecoration(int space, int type) {
        this.space = DisPlayUtils.dip2px(space);
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (type == 1) {
            int half = space / 2;
            outRect.set(half, half, half, half);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
