/*
 * Connects the views of a diff-order detail screen to the fields of DiffOrderDetailActivity by
 * looking each one up by resource id under a root view. It also sends clicks on the return image
 * and the mobile text view to the activity's onViewClicked. The constructor does every lookup at
 * once and keeps the two clickable views so that unbind can detach their listeners. unbind sets
 * each bound field back to null, and only the first call succeeds because a second call throws.
 */
package com.pelvedex.www.activity.order.orderdiff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class DiffOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it as the flag that the bindings are already cleared.
     */
    private DiffOrderDetailActivity target;
    /**
     * Kept only so that unbind can remove this listener after the matching activity field has been
     * set to null.
     */
    private View imgSaleOrderDetailReturnView;
    private View orderDetailDiffMobileView;

    /**
     * Searches the activity's window decor view, so the content view must already be set;
     * otherwise the first required lookup throws.
     */
    public DiffOrderDetailActivity_ViewBinding(DiffOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiffOrderDetailActivity_ViewBinding(final DiffOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the exception message when this id is missing
        // from the layout or names a view of the wrong type.
        view = Utils.findRequiredView(source, R.id.img_sale_order_detail_return, "field 'imgSaleOrderDetailReturn' and method 'onViewClicked'");
        target.imgSaleOrderDetailReturn = Utils.castView(view, R.id.img_sale_order_detail_return, "field 'imgSaleOrderDetailReturn'", ImageView.class);
        imgSaleOrderDetailReturnView = view;
        // The debouncing listener ignores a second click that arrives while the first is still
        // being dispatched, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the clicked view itself, and the same method serves both
                // clickable views.
                target.onViewClicked(v);
            }
        });
        // Lookup and cast happen in one step here, so a view of a different class under this id
        // throws an exception that names the field.
        target.relSaleOrderDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.rel_sale_order_detail_title_bar, "field 'relSaleOrderDetailTitleBar'", RelativeLayout.class);
        target.diffOrderDetailIvDiffType = Utils.findRequiredViewAsType(source, R.id.diff_order_detail_iv_diff_type, "field 'diffOrderDetailIvDiffType'", ImageView.class);
        target.tvSaleOrderDetailType = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_type, "field 'tvSaleOrderDetailType'", TextView.class);
        target.llSaleOrderDetailCommon = Utils.findRequiredViewAsType(source, R.id.ll_sale_order_detail_common, "field 'llSaleOrderDetailCommon'", LinearLayout.class);
        target.tvSaleOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_price, "field 'tvSaleOrderDetailPrice'", TextView.class);
        target.tvSaleOrderDetailApplytime = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_applytime, "field 'tvSaleOrderDetailApplytime'", TextView.class);
        target.orderDetailCommonRlAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_common_rl_address, "field 'orderDetailCommonRlAddress'", LinearLayout.class);
        target.diffOrderDetailRvList = Utils.findRequiredViewAsType(source, R.id.diff_order_detail_rv_list, "field 'diffOrderDetailRvList'", RecyclerView.class);
        target.tvSaleOrderDetailSaletype = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_saletype, "field 'tvSaleOrderDetailSaletype'", TextView.class);
        target.tvSaleOrderDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_reason, "field 'tvSaleOrderDetailReason'", TextView.class);
        target.tvSaleOrderDetailDes = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_des, "field 'tvSaleOrderDetailDes'", TextView.class);
        // The field name does not follow the id's name, so when renaming in the layout, the id
        // shown here is the one that matters.
        target.llFooterView = Utils.findRequiredViewAsType(source, R.id.diff_order_detail_ll_footer_view, "field 'llFooterView'", LinearLayout.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.diff_order_detail_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.tvSaleOrderDetailRefusereason = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_refusereason, "field 'tvSaleOrderDetailRefusereason'", TextView.class);
        target.relSaleOrderDetailRefusereason = Utils.findRequiredViewAsType(source, R.id.rel_sale_order_detail_refusereason, "field 'relSaleOrderDetailRefusereason'", RelativeLayout.class);
        // Binds the second clickable view with the same lookup, cast and debounced-listener
        // pattern as the return image.
        view = Utils.findRequiredView(source, R.id.order_detail_diff_mobile, "field 'orderDetailDiffMobile' and method 'onViewClicked'");
        target.orderDetailDiffMobile = Utils.castView(view, R.id.order_detail_diff_mobile, "field 'orderDetailDiffMobile'", TextView.class);
        orderDetailDiffMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSaleOrderDetailOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_detail_ordernum, "field 'tvSaleOrderDetailOrdernum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local variable so that this.target can be cleared before the activity's
        // fields are reset.
        DiffOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes a repeated unbind throw, instead of running twice.
        this.target = null;

        target.imgSaleOrderDetailReturn = null;
        target.relSaleOrderDetailTitleBar = null;
        target.diffOrderDetailIvDiffType = null;
        target.tvSaleOrderDetailType = null;
        target.llSaleOrderDetailCommon = null;
        target.tvSaleOrderDetailPrice = null;
        target.tvSaleOrderDetailApplytime = null;
        target.orderDetailCommonRlAddress = null;
        target.diffOrderDetailRvList = null;
        target.tvSaleOrderDetailSaletype = null;
        target.tvSaleOrderDetailReason = null;
        target.tvSaleOrderDetailDes = null;
        target.llFooterView = null;
        target.rlRootView = null;
        target.tvSaleOrderDetailRefusereason = null;
        target.relSaleOrderDetailRefusereason = null;
        target.orderDetailDiffMobile = null;
        target.tvSaleOrderDetailOrdernum = null;

        // The anonymous listeners capture the activity, so removing them keeps these views from
        // holding the activity after unbinding.
        imgSaleOrderDetailReturnView.setOnClickListener(null);
        imgSaleOrderDetailReturnView = null;
        orderDetailDiffMobileView.setOnClickListener(null);
        orderDetailDiffMobileView = null;
    }
}
