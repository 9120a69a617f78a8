package com.pelvedex.www.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Pattern;

/**
 * Text helpers: empty checks, prices, input filters.
 */
public class StringUtil {

    /** True for null and for text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A price with a small "¥" before it; "" when there is none. */
    public static CharSequence setPrice(String price) {
        if (isEmpty(price)) {
            return "";
        }
        SpannableString text = new SpannableString("¥" + price);
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** A floor's price; every floor type shows it the same way. */
    public static CharSequence setPrice(String price, String type) {
        return setPrice(price);
    }

    private static final Pattern EMOJI = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]");

    /** Drops emoji from typed text. */
    public static InputFilter getInputFilterProhibitEmoji() {
        return (source, start, end, dest, dstart, dend) ->
                EMOJI.matcher(source).find() ? EMOJI.matcher(source).replaceAll("") : null;
    }

    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\]");

    /** Drops special characters from typed text (search words). */
    public static InputFilter getInputFilterProhibitSP() {
        return (source, start, end, dest, dstart, dend) ->
                SPECIAL.matcher(source).find() ? SPECIAL.matcher(source).replaceAll("") : null;
    }
}
