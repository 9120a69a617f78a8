// Stand-in for RichText's RichTextConfig (com.zzhoujay.richtext): the settings the app chains before
// into(TextView). Picture size: Integer.MAX_VALUE is the TextView's width, Integer.MIN_VALUE the
// picture's own (for the height: kept in proportion). resetSize, autoPlay and scaleType are accepted;
// pictures are always fitted to that size and shown still.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

public class RichTextConfig {
    final String html;
    boolean clickable;
    int width = Integer.MAX_VALUE;
    int height = Integer.MIN_VALUE;
    OnImageClickListener imageClickListener;

    RichTextConfig(String html) {
        this.html = html;
    }

    public RichTextConfig resetSize(boolean reset) {
        return this;
    }

    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig autoPlay(boolean autoPlay) {
        return this;
    }

    public RichTextConfig size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RichTextConfig scaleType(int scaleType) {
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        return RichText.show(this, textView);
    }
}
