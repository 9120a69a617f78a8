/*
 * Connects an order-commit screen's layout views to the fields of an OrderCommitActivity and
 * routes clicks on selected views to that activity's single onClick(View) method, using
 * ButterKnife's Unbinder contract. The constructor looks up every view by resource id, casts it to
 * the declared widget type and stores it on the target. Clickable views also get a debouncing
 * listener, and the binding keeps its own reference to each of them. unbind() reverses all of this
 * once: it nulls the target's view fields, then detaches every listener it attached and drops its
 * own references, so the binding must be built before the activity reads its views and unbound at
 * most once afterwards.
 */
package com.pelvedex.www.activity.order.ordercommit;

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
import com.pelvedex.www.widget.ShapeTextView;

/**
 * Holds the activity between binding and unbinding; a null target is the marker that unbind() has
 * already run.
 */
public class OrderCommitActivity_ViewBinding implements Unbinder {
    private OrderCommitActivity target;
    /**
     * Each of these twelve fields keeps the exact View that received a click listener, so unbind()
     * can clear that listener later even though the listener itself only reaches the activity
     * through the target.
     */
    private View jiesuanView;
    private View reloadView;
    private View tvpsView;
    private View tvztView;
    private View imgReturnView;
    private View llBottomView;
    private View llWarehouseBottomView;
    private View llWarehouseBottom1View;
    private View llOrderCommitCouponView;
    private View liPaymentTypeView;
    private View lineOrderCommitAddressView;
    private View llOrderCommitBeizhuView;

    /**
     * Binds against the window's decor view, so every id below is searched across the whole
     * activity window; the activity's content must already be set or the required lookups will
     * fail.
     */
    public OrderCommitActivity_ViewBinding(OrderCommitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Bindings run top to bottom, and each findRequiredView/findRequiredViewAsType throws as soon
     * as an id is missing or the view has the wrong class, so one absent view stops the whole
     * binding and leaves later fields unset.
     */
    public OrderCommitActivity_ViewBinding(final OrderCommitActivity target, View source) {
        this.target = target;

        // The description string is only used to build the error message when the lookup fails; it
        // does not affect which view is found.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Clickable views follow a four-step pattern: find the view once, cast it to the field's
        // type, remember it in a binding field for unbind(), then attach a click listener to that
        // same view instance.
        view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan' and method 'onClick'");
        target.tv_jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'", ShapeTextView.class);
        jiesuanView = view;
        // ButterKnife's debouncing listener uses one enable flag shared by all such listeners and
        // re-enables it on a later main-thread post, so a second tap on any bound view before that
        // post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards to the same onClick(View), so the activity
                // has to tell the sources apart by the clicked view, for example by its id.
                target.onClick(p0);
            }
        });
        // Plain lookups like this one attach no listener; they only give the activity a typed
        // reference to read or update.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.order_commit_ll_content, "field 'llContent'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.order_commit_rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // Same pattern as above: stvReload is both stored on the activity and wired to onClick.
        view = Utils.findRequiredView(source, R.id.order_commit_tv_reload, "field 'stvReload' and method 'onClick'");
        target.stvReload = Utils.castView(view, R.id.order_commit_tv_reload, "field 'stvReload'", ShapeTextView.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvps and tvzt are bound the same way and both forward to onClick, so any per-view
        // behaviour between them lives in the activity, not here.
        view = Utils.findRequiredView(source, R.id.tvps, "field 'tvps' and method 'onClick'");
        target.tvps = Utils.castView(view, R.id.tvps, "field 'tvps'", TextView.class);
        tvpsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvzt, "field 'tvzt' and method 'onClick'");
        target.tvzt = Utils.castView(view, R.id.tvzt, "field 'tvzt'", TextView.class);
        tvztView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The run of TextView lookups from here to tvOrderCommitPayPrice only fills fields; none
        // of these views get a listener from this binding.
        target.tvOrderCommitName = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_name, "field 'tvOrderCommitName'", TextView.class);
        target.tvOrderCommitPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_phone_num, "field 'tvOrderCommitPhoneNum'", TextView.class);
        target.tvOrderCommitAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_address, "field 'tvOrderCommitAddress'", TextView.class);
        target.tvOrderCommitHouseName = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_house_name, "field 'tvOrderCommitHouseName'", TextView.class);
        target.tvOrderCommitTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_total_price, "field 'tvOrderCommitTotalPrice'", TextView.class);
        target.tvTotalPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_total_price_symbol, "field 'tvTotalPriceSymbol'", TextView.class);
        target.tvOrderCommitGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_goodsnum, "field 'tvOrderCommitGoodsnum'", TextView.class);
        target.tvOrderCommitCoupons = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_coupons, "field 'tvOrderCommitCoupons'", TextView.class);
        target.tvOrderCommitGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_goodsprice, "field 'tvOrderCommitGoodsprice'", TextView.class);
        target.tvOrderCommitActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_activity_price, "field 'tvOrderCommitActivityPrice'", TextView.class);
        target.tvOrderCommitYunfei = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_yunfei, "field 'tvOrderCommitYunfei'", TextView.class);
        target.tvOrderCommitSummation = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_summation, "field 'tvOrderCommitSummation'", TextView.class);
        target.tvOrderCommitPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_pay_price, "field 'tvOrderCommitPayPrice'", TextView.class);
        // The return image is clickable like the others; what a click does is left entirely to the
        // activity's onClick.
        view = Utils.findRequiredView(source, R.id.img_ordercommit_return, "field 'imgOrdercommitReturn' and method 'onClick'");
        target.imgOrdercommitReturn = Utils.castView(view, R.id.img_ordercommit_return, "field 'imgOrdercommitReturn'", ImageView.class);
        imgReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvBottom and ivBottom are bound without listeners; only their container llBottom, bound
        // next, receives clicks.
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        // Taps anywhere in llBottom that are not consumed by a clickable child reach this
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
        target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Two parallel warehouse sections are bound here, the second marked by a trailing 1 on
        // both field names and ids; each has its own name, list, bottom row, total price, symbol
        // and goods-count views.
        target.tvOrderCommitWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_warehouse_name, "field 'tvOrderCommitWarehouseName'", TextView.class);
        target.tvOrderCommitWarehouseName1 = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_warehouse_name1, "field 'tvOrderCommitWarehouseName1'", TextView.class);
        target.warehouseRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_orderWarehouse, "field 'warehouseRecycleView'", RecyclerView.class);
        target.warehouseRecycleView1 = Utils.findRequiredViewAsType(source, R.id.rv_orderWarehouse1, "field 'warehouseRecycleView1'", RecyclerView.class);
        target.tvWarehouseBottom = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_bottom, "field 'tvWarehouseBottom'", TextView.class);
        target.ivWarehouseBottom = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_bottom, "field 'ivWarehouseBottom'", ImageView.class);
        // Only the container row of the first warehouse section is clickable; its text and image
        // children are plain references.
        view = Utils.findRequiredView(source, R.id.ll_warehouse_bottom, "field 'llWarehouseBottom' and method 'onClick'");
        target.llWarehouseBottom = Utils.castView(view, R.id.ll_warehouse_bottom, "field 'llWarehouseBottom'", LinearLayout.class);
        llWarehouseBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrderCommitWarehouseTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_warehouse_total_price, "field 'tvOrderCommitWarehouseTotalPrice'", TextView.class);
        target.tvTotalPriceWarehouseSymbol = Utils.findRequiredViewAsType(source, R.id.tv_total_price_warehouse_symbol, "field 'tvTotalPriceWarehouseSymbol'", TextView.class);
        target.tvOrderCommitWarehouseGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_warehouse_goodsnum, "field 'tvOrderCommitWarehouseGoodsnum'", TextView.class);
        target.tvWarehouseBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_bottom1, "field 'tvWarehouseBottom1'", TextView.class);
        target.ivWarehouseBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_bottom1, "field 'ivWarehouseBottom1'", ImageView.class);
        // The second warehouse section's container gets its own listener and binding field,
        // separate from the first, so unbind() clears both.
        view = Utils.findRequiredView(source, R.id.ll_warehouse_bottom1, "field 'llWarehouseBottom1' and method 'onClick'");
        target.llWarehouseBottom1 = Utils.castView(view, R.id.ll_warehouse_bottom1, "field 'llWarehouseBottom1'", LinearLayout.class);
        llWarehouseBottom1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrderCommitWarehouseTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_warehouse_total_price1, "field 'tvOrderCommitWarehouseTotalPrice1'", TextView.class);
        target.tvTotalPriceWarehouseSymbol1 = Utils.findRequiredViewAsType(source, R.id.tv_total_price_warehouse_symbol1, "field 'tvTotalPriceWarehouseSymbol1'", TextView.class);
        target.tvOrderCommitWarehouseGoodsnum1 = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_warehouse_goodsnum1, "field 'tvOrderCommitWarehouseGoodsnum1'", TextView.class);
        target.tvOrderCommitPayPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_pay_price_left, "field 'tvOrderCommitPayPriceLeft'", TextView.class);
        target.tvOrderCommitPayPriceClaw = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_pay_price_claw, "field 'tvOrderCommitPayPriceClaw'", TextView.class);
        target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
        target.llWarehouse1 = Utils.findRequiredViewAsType(source, R.id.ll_warehouse1, "field 'llWarehouse1'", LinearLayout.class);
        // lineView is looked up as a plain View with no cast, so any widget class under R.id.view
        // satisfies the binding.
        target.lineView = Utils.findRequiredView(source, R.id.view, "field 'lineView'");
        target.tvOrderCommitShippingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_shipping_instructions, "field 'tvOrderCommitShippingInstructions'", TextView.class);
        target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
        // The coupon row is both kept on the activity and wired to onClick.
        view = Utils.findRequiredView(source, R.id.ll_order_commit_coupon, "field 'llOrderCommitCoupon' and method 'onClick'");
        target.llOrderCommitCoupon = Utils.castView(view, R.id.ll_order_commit_coupon, "field 'llOrderCommitCoupon'", LinearLayout.class);
        llOrderCommitCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name differs from its id (tv_order_commit_activity_couponprice), so a search
        // by field name will not find the id in the layout.
        target.tvCouponprice = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_activity_couponprice, "field 'tvCouponprice'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.ivPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'ivPaymentType'", ImageView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tv_order_commit_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_beizhu, "field 'tv_order_commit_beizhu'", TextView.class);
        target.line_right = Utils.findRequiredViewAsType(source, R.id.line_right, "field 'line_right'", LinearLayout.class);
        // From here on, three views are bound only for their click handler: nothing is written to
        // the activity, and the binding field is the only reference this class keeps to each.
        view = Utils.findRequiredView(source, R.id.li_payment_type, "method 'onClick'");
        liPaymentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same click-only binding as above; the activity has no field for this view, so it can
        // only recognise it inside onClick.
        view = Utils.findRequiredView(source, R.id.line_order_commit_address, "method 'onClick'");
        lineOrderCommitAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last click-only binding; like the two before it, it depends on its binding field for
        // unbind() to reach the listener.
        view = Utils.findRequiredView(source, R.id.ll_order_commit_beizhu, "method 'onClick'");
        llOrderCommitBeizhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can be called only once: a second call finds target already null and throws
     * IllegalStateException rather than clearing listeners again.
     */
    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before any clearing, so the double-call
        // guard is set even if a later statement throws.
        OrderCommitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, in the same order, so the activity no longer
        // holds views after unbinding; the three click-only views have no fields here because none
        // were set.
        target.recyclerView = null;
        target.tv_jiesuan = null;
        target.llContent = null;
        target.rlBottom = null;
        target.stvReload = null;
        target.tvps = null;
        target.tvzt = null;
        target.tvOrderCommitName = null;
        target.tvOrderCommitPhoneNum = null;
        target.tvOrderCommitAddress = null;
        target.tvOrderCommitHouseName = null;
        target.tvOrderCommitTotalPrice = null;
        target.tvTotalPriceSymbol = null;
        target.tvOrderCommitGoodsnum = null;
        target.tvOrderCommitCoupons = null;
        target.tvOrderCommitGoodsprice = null;
        target.tvOrderCommitActivityPrice = null;
        target.tvOrderCommitYunfei = null;
        target.tvOrderCommitSummation = null;
        target.tvOrderCommitPayPrice = null;
        target.imgOrdercommitReturn = null;
        target.tvBottom = null;
        target.ivBottom = null;
        target.llBottom = null;
        target.tvOrderCommitWarehouseName = null;
        target.tvOrderCommitWarehouseName1 = null;
        target.warehouseRecycleView = null;
        target.warehouseRecycleView1 = null;
        target.tvWarehouseBottom = null;
        target.ivWarehouseBottom = null;
        target.llWarehouseBottom = null;
        target.tvOrderCommitWarehouseTotalPrice = null;
        target.tvTotalPriceWarehouseSymbol = null;
        target.tvOrderCommitWarehouseGoodsnum = null;
        target.tvWarehouseBottom1 = null;
        target.ivWarehouseBottom1 = null;
        target.llWarehouseBottom1 = null;
        target.tvOrderCommitWarehouseTotalPrice1 = null;
        target.tvTotalPriceWarehouseSymbol1 = null;
        target.tvOrderCommitWarehouseGoodsnum1 = null;
        target.tvOrderCommitPayPriceLeft = null;
        target.tvOrderCommitPayPriceClaw = null;
        target.llShop = null;
        target.llWarehouse = null;
        target.llWarehouse1 = null;
        target.lineView = null;
        target.tvOrderCommitShippingInstructions = null;
        target.ivSeckill = null;
        target.llOrderCommitCoupon = null;
        target.tvCouponprice = null;
        target.tvSign = null;
        target.ivPaymentType = null;
        target.tvPaymentType = null;
        target.tv_order_commit_beizhu = null;
        target.line_right = null;

        // Removes each listener and drops the binding's reference; after this the views no longer
        // point back to the activity through a listener, and the binding holds no views.
        jiesuanView.setOnClickListener(null);
        jiesuanView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        tvpsView.setOnClickListener(null);
        tvpsView = null;
        tvztView.setOnClickListener(null);
        tvztView = null;
        imgReturnView.setOnClickListener(null);
        imgReturnView = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
        llWarehouseBottomView.setOnClickListener(null);
        llWarehouseBottomView = null;
        llWarehouseBottom1View.setOnClickListener(null);
        llWarehouseBottom1View = null;
        llOrderCommitCouponView.setOnClickListener(null);
        llOrderCommitCouponView = null;
        liPaymentTypeView.setOnClickListener(null);
        liPaymentTypeView = null;
        lineOrderCommitAddressView.setOnClickListener(null);
        lineOrderCommitAddressView = null;
        // The last of the twelve listener clears; each binding field declared at the top is reset
        // here exactly once.
        llOrderCommitBeizhuView.setOnClickListener(null);
        llOrderCommitBeizhuView = null;

    }
}
