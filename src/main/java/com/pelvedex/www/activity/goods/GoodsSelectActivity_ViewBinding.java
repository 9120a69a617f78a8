/*
 * Binds each annotated view field of GoodsSelectActivity to its view in the layout by id, and
 * clears them again on unbind. findRequiredViewAsType fails if an id is missing or the view has
 * another type, naming the field in its message. unbind may run only once: it drops the target
 * first, so a second call throws IllegalStateException.
 */
package com.pelvedex.www.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.widget.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsSelectActivity_ViewBinding implements Unbinder {
    private GoodsSelectActivity target;

    @UiThread
    public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.fragmentDeclareOrderSrl = Utils.findRequiredViewAsType(source, R.id.fragment_declare_order_srl, "field 'fragmentDeclareOrderSrl'", SmartRefreshLayout.class);
        target.ivGoBrowse = Utils.findRequiredViewAsType(source, R.id.iv_go_browse, "field 'ivGoBrowse'", ImageView.class);
        target.manzengTitle = Utils.findRequiredViewAsType(source, R.id.manzengTitle, "field 'manzengTitle'", TextView.class);
        target.manzengTime = Utils.findRequiredViewAsType(source, R.id.manzengTime, "field 'manzengTime'", TextView.class);
        target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
        target.isGoodsDesc = Utils.findRequiredViewAsType(source, R.id.isGoodsDesc, "field 'isGoodsDesc'", TextView.class);
        target.canyuTitle = Utils.findRequiredViewAsType(source, R.id.canyuTitle, "field 'canyuTitle'", TextView.class);
        target.tv_jiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tv_jiesuan'", ShapeTextView.class);
        target.tv_chakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tv_chakan'", ShapeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fields are set to null after the target is cleared, so callbacks that check for
        // null, such as the list request's onFinish, can tell the views are gone.
        this.target = null;

        target.rvList = null;
        target.fragmentDeclareOrderSrl = null;
        target.ivGoBrowse = null;
        target.manzengTitle = null;
        target.manzengTime = null;
        target.tv_all_price = null;
        target.isGoodsDesc = null;
        target.canyuTitle = null;
        target.tv_jiesuan = null;
        target.tv_chakan = null;
    }
}
