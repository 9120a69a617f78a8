/*
 * Captures the state of one spec choice: its list position, minimum purchase, stock count, spec
 * item and request parameter map. On click it hands these, with the clicked view, to
 * MyCollectionActivity.onSpecClicked. All fields are final, so each click on the same listener
 * reports the same values.
 */
package com.pelvedex.www.activity.collection;

import android.view.View;

import com.pelvedex.www.bean.GoodsSpecDetail;

import java.util.HashMap;

public final class InitDialogDetailClickListener implements View.OnClickListener {
    public final MyCollectionActivity activity;
    public final int position;
    public final int minBuy;
    public final int storeCount;
    public final GoodsSpecDetail.Item item;
    /**
     * The map is held by reference, not copied, so changes made to it elsewhere are seen by later
     * clicks.
     */
    public final HashMap params;

    public InitDialogDetailClickListener(MyCollectionActivity activity, int position, int minBuy, int storeCount, GoodsSpecDetail.Item item, HashMap params) {
        this.activity = activity;
        this.position = position;
        this.minBuy = minBuy;
        this.storeCount = storeCount;
        this.item = item;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSpecClicked(this.position, this.minBuy, this.storeCount, this.item, this.params, view);
    }
}
