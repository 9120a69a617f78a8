package com.pelvedex.www.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvedex.www.dialog.CommomDialog;

/**
 * What the order screens do alike for an order: call the merchant, show who delivers it.
 */
public class CommonFunUtils {

    private final Activity activity;

    public CommonFunUtils(Activity activity) {
        this.activity = activity;
    }

    /** Asks, then opens the dialer on the merchant's number. */
    public void callMerchant(String phone) {
        new CommomDialog(activity)
                .setTitle("提示")
                .setContent("您是否要拨打商家电话")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnCloseListener((dialog, confirm) -> {
                    if (confirm) dial(phone);
                }).show();
    }

    /** The delivery man's name and phone, with a button that dials him. */
    public void showDeliverInfo(String name, String phone) {
        new CommomDialog(activity)
                .setTitle("配送员姓名:" + name)
                .setContent("配送员电话:" + phone)
                .setPositiveButton("拨打电话")
                .setNegativeButton("关闭弹窗")
                .setOnCloseListener((dialog, confirm) -> {
                    if (confirm) dial(phone);
                }).show();
    }

    private void dial(String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
