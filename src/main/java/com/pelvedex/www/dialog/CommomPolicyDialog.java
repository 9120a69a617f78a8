/*
 * Builds the consent dialog's views in the constructor, so its setters write straight into the
 * views and work before or after show(). onCreate only makes the window transparent and 85% of the
 * screen wide. Back and outside taps are disabled, so the dialog leaves the screen only through
 * its two buttons. Their shared onClick dismisses it and reports whether the agree button was
 * pressed.
 */
package com.pelvedex.www.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvedex.www.R;

/**
 * The consent dialog of the first launch: a title, the agreement text (which may hold tappable
 * links) and refuse/agree buttons. It can't be closed any other way. Either button closes it and
 * tells the listener whether the user agreed.
 */
public class CommomPolicyDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean agree);
    }

    private final TextView titleTxt;
    private final TextView contentTxt;
    private final TextView submitTxt;
    private final TextView cancelTxt;
    private OnCloseListener listener;

    public CommomPolicyDialog(Context context) {
        super(context);
        // The title feature has to be dropped before the content view is set, so it comes first
        // even here in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The views exist from the start, so callers can reach the text view before show().
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commom_policy, null);
        setContentView(root);
        titleTxt = root.findViewById(R.id.policy_dialog_title);
        contentTxt = root.findViewById(R.id.policy_dialog_content);
        submitTxt = root.findViewById(R.id.policy_dialog_submit);
        cancelTxt = root.findViewById(R.id.policy_dialog_cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // With cancelling off, the back key does nothing, so a choice on one of the buttons is the
        // only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // A 1080-pixel-wide screen gives a dialog 918 pixels wide.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(lp);
    }

    public CommomPolicyDialog setTitle(String title) {
        titleTxt.setText(title);
        // An empty title hides the view; a later non-empty title shows it again.
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * A CharSequence keeps styled spans such as clickable links. The links react to taps only once
     * the text view has a movement method, which callers can set through getContentTxt.
     */
    public CommomPolicyDialog setContent(CharSequence content) {
        contentTxt.setText(content);
        return this;
    }

    public CommomPolicyDialog setPositiveButton(String name) {
        submitTxt.setText(name);
        return this;
    }

    public CommomPolicyDialog setNegativeButton(String name) {
        cancelTxt.setText(name);
        return this;
    }

    /** Colour of the refuse button, as "#RRGGBB". */
    public CommomPolicyDialog setNegativeColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as a
        // value without the leading '#'.
        cancelTxt.setTextColor(Color.parseColor(color));
        return this;
    }

    public CommomPolicyDialog setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public TextView getContentTxt() {
        return contentTxt;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before reporting, and reports true only for the agree view.
        dismiss();
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.policy_dialog_submit);
        }
    }
}
