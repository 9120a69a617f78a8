// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl): title, message, cancel and confirm
// buttons, built in code; each button closes the popup and tells its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds its views in code, which is why getImplLayoutId returns 0, unlike XPopup's
 * ConfirmPopupView, which inflates a layout.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate() {
        Context c = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(c);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            box.addView(titleView);
        }
        TextView contentView = new TextView(c);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(15);
        contentView.setPadding(0, pad / 2, 0, pad);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        // Each button dismisses before calling its listener; XPopup's own calls the listener
        // first, and on confirm dismisses only when auto-dismiss is on.
        buttons.addView(button(c, "取消", v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        }));
        buttons.addView(button(c, "确定", v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        }));
        box.addView(buttons);
        addView(box);
    }

    private static Button button(Context c, String text, View.OnClickListener click) {
        Button b = new Button(c);
        b.setText(text);
        b.setOnClickListener(click);
        return b;
    }
}
