// Stand-in for zzhoujay's RichText (com.zzhoujay.richtext): HTML shown in a TextView through
// android.text.Html, its <img> pictures loaded with Glide and, when asked, reported on tap.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class RichText {
    private final Context appContext;
    private final List<CustomTarget<Bitmap>> loads = new ArrayList<>();

    private RichText(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Always treats the text as HTML read through android.text.Html, whereas RichText itself
     * parses HTML with its own parser and also offers a fromMarkdown entry.
     */
    public static RichTextConfig from(String html) {
        return new RichTextConfig(html);
    }

    /** Stops the picture loads still running for this text. */
    public void clear() {
        for (CustomTarget<Bitmap> load : loads) Glide.with(appContext).clear(load);
        loads.clear();
    }

    static RichText show(RichTextConfig config, TextView textView) {
        RichText richText = new RichText(textView.getContext().getApplicationContext());
        List<String> urls = new ArrayList<>();
        Html.ImageGetter getter = source -> {
            urls.add(source);
            return richText.load(config, textView, source);
        };
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(config.html == null ? "" : config.html, getter, null));
        if (config.imageClickListener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan image : images) {
                String url = image.getSource();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.imageClickListener.imageClicked(new ArrayList<>(urls), urls.indexOf(url));
                    }
                }, text.getSpanStart(image), text.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (config.clickable || config.imageClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        return richText;
    }

    /** A placeholder the size of the text's width, swapped for the picture once Glide has it. */
    private Drawable load(RichTextConfig config, TextView textView, String url) {
        Holder holder = new Holder();
        int width = targetWidth(textView);
        holder.setInner(new ColorDrawable(0xFFEEEEEE), width, width / 2);
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int w = config.width == Integer.MAX_VALUE ? targetWidth(textView)
                        : config.width == Integer.MIN_VALUE ? bitmap.getWidth() : config.width;
                int h = config.height == Integer.MIN_VALUE || config.height == Integer.MAX_VALUE
                        ? Math.round(w * (float) bitmap.getHeight() / Math.max(1, bitmap.getWidth())) : config.height;
                holder.setInner(new BitmapDrawable(textView.getResources(), bitmap), w, h);
                textView.setText(textView.getText()); // lays the text out again with the picture's size
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        loads.add(target);
        Glide.with(appContext).asBitmap().load(url).into(target);
        return holder;
    }

    private static int targetWidth(TextView textView) {
        int w = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return w > 0 ? w : textView.getResources().getDisplayMetrics().widthPixels;
    }

    /** The drawable Html places in the text; it draws whatever it holds at the moment. */
    private static class Holder extends Drawable {
        private Drawable inner;

        void setInner(Drawable drawable, int width, int height) {
            inner = drawable;
            inner.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
