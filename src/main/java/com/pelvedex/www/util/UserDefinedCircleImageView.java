package com.pelvedex.www.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A goods picture clipped to a circle (type 0) or to a rectangle with rounded corners (type 1,
 * corner radius from setBorderRadius, in dp).
 */
public class UserDefinedCircleImageView extends AppCompatImageView {

    private int type = 0;
    private int borderRadius = 6;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public UserDefinedCircleImageView(Context context) {
        super(context);
    }

    public UserDefinedCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shape ({@code type}). The callers always pass 5 and 3 after it, with no meaning the code
     * shows; they are accepted and not used.
     */
    public void setType(int type, int variant, int subVariant) {
        this.type = type;
        invalidate();
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == 0) {
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            float r = borderRadius * getResources().getDisplayMetrics().density;
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
