/*
 * Wraps common Glide loads: plain, rounded, centre-cropped and rounded, and centre-cropped with a
 * bordered rounded outline drawn by its own transformation. The radius of the rounded loads is in
 * dp and goes through DisPlayUtils; the bordered load takes its radius in pixels but its border
 * width in dp. Each load falls back to the load-failed image.
 */
package com.pelvedex.www.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvedex.www.R;

import java.security.MessageDigest;

/**
 * Network images through Glide; a failed or missing image shows the "load failed" placeholder.
 */
public class GlideUtils {

    public static void showGildeImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.mipmap.icon_loading_fail).into(imageView);
    }

    /** With slightly rounded corners. */
    public static void showRoundImg(Context context, String url, ImageView imageView) {
        // 8 dp corners.
        showRoudnGildeImg(context, url, imageView, 8);
    }

    /** Cropped to fill the view, with slightly rounded corners. */
    public static void showRoundImgCenterCrop(Context context, String url, ImageView imageView) {
        // Cropping comes before rounding, so the corners are cut on the cropped picture; in the
        // other order the rounded edges could be cropped away.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisPlayUtils.dip2px(context, 4))))
                .error(R.mipmap.icon_loading_fail).into(imageView);
    }

    /** With corners of {@code radius} dp. */
    public static void showRoudnGildeImg(Context context, String url, ImageView imageView, int radius) {
        // Glide's RoundedCorners rejects a radius of 0, so the pixel radius is at least 1: a
        // radius of 0 dp becomes 1 pixel.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, DisPlayUtils.dip2px(context, radius)))))
                .error(R.mipmap.icon_loading_fail).into(imageView);
    }

    /**
     * Cropped, with corners of {@code radius} px and a {@code borderWidth} dp border of
     * {@code borderColor}; {@code placeholder} (0 for none) shows while it loads.
     */
    public static void showRoundBorderGildeImg(Context context, String url, ImageView imageView, float borderWidth,
                                               int borderColor, int radius, int placeholder) {
        // The crop runs first, so the border is drawn at the edge of the cropped picture.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new RoundBorder(radius, DisPlayUtils.dip2px(context, borderWidth), borderColor));
        // 0 means no placeholder, which leaves the view empty while the picture loads.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(options).error(R.mipmap.icon_loading_fail).into(imageView);
    }

    /** Rounded corners with a border line along them. */
    private static class RoundBorder extends BitmapTransformation {
        /**
         * In pixels as given; no dp conversion happens for it.
         */
        private final int radius;
        private final int borderWidth;
        private final int borderColor;

        RoundBorder(int radius, int borderWidth, int borderColor) {
            this.radius = radius;
            // At least 1 pixel, so a border width of 0 dp still draws a thin line.
            this.borderWidth = Math.max(1, borderWidth);
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Uses the bitmap's own size rather than outWidth and outHeight; after the centre crop
            // the two are normally equal.
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // ARGB_8888 keeps the alpha channel, so the areas outside the rounded corners stay
            // transparent.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source picture through the round-rect shape; CLAMP only
            // matters at the edges, since the shape matches the bitmap's size.
            paint.setShader(new android.graphics.BitmapShader(toTransform,
                    android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, w, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so the outline is inset by half its width to keep
            // the whole line inside the bitmap: a 4-pixel border is drawn on a rectangle from 2 to
            // w - 2.
            float half = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(half, half, w - half, h - half), radius, radius, border);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key has to include every parameter, or pictures with different
            // borders would share a cached result.
            messageDigest.update(("RoundBorder" + radius + "," + borderWidth + "," + borderColor).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations when it builds memory cache keys, so equals checks
            // the same three values as the disk key.
            return o instanceof RoundBorder && ((RoundBorder) o).radius == radius
                    && ((RoundBorder) o).borderWidth == borderWidth && ((RoundBorder) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            // Built from the same text as the disk key, so equal transformations always get equal
            // hash codes.
            return ("RoundBorder" + radius + "," + borderWidth + "," + borderColor).hashCode();
        }
    }
}
