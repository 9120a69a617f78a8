package com.pelvedex.www.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.pelvedex.www.R;

/**
 * Texts that begin with a small coloured tag.
 */
public class TextViewHelper {

    /**
     * A goods name after the tag of its kind, the type the callers derive from the goods'
     * conditions: "1" spot goods (现货), "0" quoted (报价), "2" cloud warehouse (云仓); anything
     * else has no tag.
     */
    public static CharSequence setLeftImage(Context context, String type, String text) {
        String tag;
        if ("1".equals(type)) {
            tag = "现货";
        } else if ("0".equals(type)) {
            tag = "报价";
        } else if ("2".equals(type)) {
            tag = "云仓";
        } else {
            return text == null ? "" : text;
        }
        return tagged(context, tag, text);
    }

    /** An address after the "默认" (default address) tag. */
    public static CharSequence setaddress(Context context, String address) {
        return tagged(context, "默认", address);
    }

    private static CharSequence tagged(Context context, String tag, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(" ").append(tag).append(" ");
        int end = builder.length();
        builder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(text == null ? "" : text);
        return builder;
    }
}
