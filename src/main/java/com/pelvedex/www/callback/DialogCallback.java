package com.pelvedex.www.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.pelvedex.www.dialog.LoadingDialog;

/**
 * An OkGo string callback that shows the loading dialog over {@code activity} while its request
 * runs: from onStart until onFinish, which comes after success and after failure.
 */
public abstract class DialogCallback extends StringCallback {

    private LoadingDialog dialog;

    /**
     * @param isShowDialog whether the loading dialog is shown for this request
     */
    public DialogCallback(Activity activity, boolean isShowDialog) {
        if (isShowDialog && activity != null) {
            dialog = new LoadingDialog(activity);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (dialog != null) {
            dialog.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismissLoading();
        }
    }
}
