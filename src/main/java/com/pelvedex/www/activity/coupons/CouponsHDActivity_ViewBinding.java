/*
 * Connects CouponsHDActivity's bound fields to the views in its layout and sends clicks on the
 * go-to-cart button to the activity's onClick. The constructor looks up each view by id and stores
 * it in the activity. unbind later sets those fields to null and removes the click listener, which
 * is why the activity's callbacks check couponHdListSrl for null.
 */
package com.pelvedex.www.activity.coupons;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponsHDActivity_ViewBinding implements Unbinder {
  private CouponsHDActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's fields are cleared.
   */
  private View goCarView;

  public CouponsHDActivity_ViewBinding(CouponsHDActivity target) {
    // Uses the window's decor view as the root for looking up every view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponsHDActivity_ViewBinding(final CouponsHDActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.couponHdListSrl = Utils.findRequiredViewAsType(source, R.id.coupon_hd_list_srl, "field 'couponHdListSrl'", SmartRefreshLayout.class);
    target.tvCouponHdPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hd_price, "field 'tvCouponHdPrice'", TextView.class);
    target.tvCouponHdState = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hd_state, "field 'tvCouponHdState'", TextView.class);
    // Looked up as a plain View first, because this view both fills a field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_hd_go_car, "field 'tvCouponHdGoCar' and method 'onClick'");
    target.tvCouponHdGoCar = Utils.castView(view, R.id.tv_coupon_hd_go_car, "field 'tvCouponHdGoCar'", TextView.class);
    goCarView = view;
    // A DebouncingOnClickListener ignores repeated taps that arrive in quick succession before
    // forwarding the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUsableGoods = Utils.findRequiredViewAsType(source, R.id.tv_usable_goods, "field 'tvUsableGoods'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsHDActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.couponHdListSrl = null;
    target.tvCouponHdPrice = null;
    target.tvCouponHdState = null;
    target.tvCouponHdGoCar = null;
    target.tvUsableGoods = null;
    target.tvValidTime = null;
    target.llEmpty = null;

    // The listener is removed through goCarView, because target.tvCouponHdGoCar was already set to
    // null above.
    goCarView.setOnClickListener(null);
    goCarView = null;
  }
}
