package com.pelvedex.www.activity.collection;

import android.view.View;

import com.pelvedex.www.bean.GoodsSpecDetail;

import java.util.HashMap;

/**
 * Keeps the values given at construction and, on click, passes them with the clicked view to
 * MyCollectionActivity.
 */
public final /* synthetic */ class InitDialogDetailClickListener implements View.OnClickListener {
    public final /* synthetic */ MyCollectionActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ GoodsSpecDetail.Item f$4;
    /**
     * The HashMap reference is stored as given, so later changes to that map are seen at click
     * time.
     */
    public final /* synthetic */ HashMap f$5;

    public /* synthetic */ InitDialogDetailClickListener(MyCollectionActivity myCollectionActivity, int i, int i2, int i3, GoodsSpecDetail.Item item, HashMap hashMap) {
        this.f$0 = myCollectionActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = item;
        this.f$5 = hashMap;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$initDialogDetail$2$MyCollectionActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
