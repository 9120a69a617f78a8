/*
 * Shows a two-button prompt whose texts are stored by chained setters and copied into the views
 * only once, when the dialog is first created, so the setters must run before show() to have any
 * effect. onCreate inflates the layout, makes the window transparent and 80% of the screen wide,
 * and wires both buttons to the one onClick. That click dismisses the dialog and tells the
 * listener whether the positive button was pressed.
 */
package com.pelvedex.www.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvedex.www.R;

/**
 * A prompt with a title, a message and two buttons. Either button closes it and tells the
 * listener which one was pressed ({@code confirm} true for the positive one).
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    /**
     * Gets the dialog and true only when the positive button was clicked.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private String content;
    private String title;
    private String positiveName;
    private String negativeName;
    private OnCloseListener listener;

    public CommomDialog(Context context) {
        super(context);
    }

    public CommomDialog(Context context, String content, OnCloseListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Only stored here: a call after the dialog has been created does not change what is on
     * screen.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be dropped before any content view is set, so this comes before
        // setContentView, which would otherwise make the call throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width in pixels, truncated: a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);
        // Outside taps are ignored, but the back key can still cancel the dialog, and then the
        // listener is not called.
        setCanceledOnTouchOutside(false);

        titleTxt = findViewById(R.id.commom_dialog_title);
        contentTxt = findViewById(R.id.commom_dialog_content);
        submitTxt = findViewById(R.id.commom_dialog_submit);
        cancelTxt = findViewById(R.id.commom_dialog_cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        // A null content leaves the message empty.
        contentTxt.setText(content);
        // With no title, the title view is removed from the layout instead of being left blank.
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setText(title);
        }
        // Empty button names keep the labels set in the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener runs, so the listener may open another dialog or
        // finish the screen; the cancel button reports false.
        dismiss();
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.commom_dialog_submit);
        }
    }
}
