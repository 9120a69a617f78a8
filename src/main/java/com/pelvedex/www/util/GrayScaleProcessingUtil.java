package com.pelvedex.www.util;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Grey mode (置灰), for days of mourning: when switched on, the screen is drawn in greys.
 */
public class GrayScaleProcessingUtil {

    private static final GrayScaleProcessingUtil INSTANCE = new GrayScaleProcessingUtil();

    /** Off unless a release switches it on. */
    private boolean grayMode = false;

    public static GrayScaleProcessingUtil getInstance() {
        return INSTANCE;
    }

    public void grayScaleProcessing(Activity activity) {
        if (!grayMode) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
