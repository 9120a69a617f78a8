/*
 * Wires BSortFragment's fields to views in its inflated layout with ButterKnife's Utils, which
 * throws if a required view is missing or of the wrong type. The close and iv_more views get
 * debouncing listeners that forward to target.onClick. unbind nulls the fields, detaches those
 * listeners and works only once.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class BSortFragment_ViewBinding implements Unbinder {
    private BSortFragment target;

    /**
     * Both click views are kept so unbind can detach their listeners.
     */
    private View closeClickView;
    private View moreClickView;

    public BSortFragment_ViewBinding(BSortFragment target, View source) {
        this.target = target;

        target.llToSearch = Utils.findRequiredViewAsType(source,
                R.id.ll_search, "field 'llToSearch'", LinearLayout.class);
        target.ll_pop = Utils.findRequiredViewAsType(source,
                R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
        // The close view is both a field and a click target, so it is found once and then cast.
        View cvfindRequiredView = Utils.findRequiredView(source,
                R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(cvfindRequiredView,
                R.id.close, "field 'close'", ImageView.class);
        closeClickView = cvfindRequiredView;
        cvfindRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View cview) {
                target.onClick(cview);
            }
        });
        target.rv_classify_more = Utils.findRequiredViewAsType(source,
                R.id.rv_classify_more, "field 'rv_classify_more'", RecyclerView.class);
        target.view_classifyCover = Utils.findRequiredView(source,
                R.id.view_classify_cover, "field 'view_classifyCover'");
        target.itemRecycler = Utils.findRequiredViewAsType(source,
                R.id.item_recycler, "field 'itemRecycler'", RecyclerView.class);

        // iv_more has no field; it is only looked up to attach the click listener.
        View vfindRequiredView = Utils.findRequiredView(source,
                R.id.iv_more, "method 'onClick'");
        moreClickView = vfindRequiredView;
        vfindRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View cview) {
                target.onClick(cview);
            }
        });
    }

    @Override
    public void unbind() {
        BSortFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.llToSearch = null;
        target.ll_pop = null;
        target.close = null;
        target.rv_classify_more = null;

        target.view_classifyCover = null;
        target.itemRecycler = null;

        // Each listener captures the fragment, so it is removed to drop that reference from the
        // view.
        closeClickView.setOnClickListener(null);
        closeClickView = null;

        moreClickView.setOnClickListener(null);
        moreClickView = null;
    }
}
