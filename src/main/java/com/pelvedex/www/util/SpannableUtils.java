/*
 * Skips the leading non-digits and shrinks them to 0.7 size, then shrinks everything from the
 * first dot after them to the end.
 */
package com.pelvedex.www.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Prices drawn with a small currency sign and small decimals: "¥12.50" shows "12" large.
 */
public class SpannableUtils {

    public static CharSequence changeSpannableTv(String price) {
        if (price == null) {
            return "";
        }
        SpannableString text = new SpannableString(price);
        int start = 0;
        // For "¥12.50", start stops at 1, so "¥" is shrunk, and the dot at 3 shrinks ".50". Text
        // with no digit is shrunk whole, and no dot is searched for.
        while (start < price.length() && !Character.isDigit(price.charAt(start))) {
            start++;
        }
        if (start > 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int dot = price.indexOf('.', start);
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
