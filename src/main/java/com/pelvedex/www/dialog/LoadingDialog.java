package com.pelvedex.www.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pelvedex.www.R;

/**
 * The "加载中..." dialog shown while a request runs (base screens' showLoading, DialogCallback).
 * Showing it twice keeps one dialog; hiding it is safe when it isn't shown or its screen is gone.
 */
public class LoadingDialog extends Dialog {

    private final Context owner;

    public LoadingDialog(Context context) {
        super(context);
        owner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
        setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        if (owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                // the window went with its activity
            }
        }
    }
}
