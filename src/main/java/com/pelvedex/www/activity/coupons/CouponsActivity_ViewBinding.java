/*
 * Binds CouponsActivity's ten @BindView fields from one root view and attaches debounced click
 * listeners to four ids, each calling onViewClicked. The back icon is both a bound field and a
 * click target. The three tab rows are looked up only to receive a listener and are kept in fields
 * just so unbind can detach it. unbind drops the target, nulls the ten fields and removes the four
 * listeners, and a second call throws.
 */
package com.pelvedex.www.activity.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is what makes a repeated unbind throw.
   */
  private CouponsActivity target;

  private View couponIvReturnView;

  private View llHaveBeenUsedCouponView;

  private View llExpiredCouponView;

  private View llUnusedCouponView;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // With no explicit root, the decor view makes the whole window hierarchy searchable.
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so the same object can be cast into couponIvReturn, saved for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.coupon_iv_return, "field 'couponIvReturn' and method 'onViewClicked'");
    target.couponIvReturn = Utils.castView(view, R.id.coupon_iv_return, "field 'couponIvReturn'", ImageView.class);
    couponIvReturnView = view;
    // The debouncing listener ignores a click that arrives too soon after one it has just
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnused = Utils.findRequiredViewAsType(source, R.id.tv_unused, "field 'tvUnused'", TextView.class);
    // The indicator views are bound as plain View, so no type check is made for them.
    target.viewUnused = Utils.findRequiredView(source, R.id.view_unused, "field 'viewUnused'");
    target.tvHaveBeenUsed = Utils.findRequiredViewAsType(source, R.id.tv_haveBeenUsed, "field 'tvHaveBeenUsed'", TextView.class);
    target.viewHaveBeenUsed = Utils.findRequiredView(source, R.id.view_haveBeenUsed, "field 'viewHaveBeenUsed'");
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.viewExpired = Utils.findRequiredView(source, R.id.view_expired, "field 'viewExpired'");
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The text names only the method, because these tab rows have no field; it is used in the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_unused_coupon, "method 'onViewClicked'");
    llUnusedCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haveBeenUsed_coupon, "method 'onViewClicked'");
    llHaveBeenUsedCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expired_coupon, "method 'onViewClicked'");
    llExpiredCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // Throws on a second call, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponIvReturn = null;
    target.tvUnused = null;
    target.viewUnused = null;
    target.tvHaveBeenUsed = null;
    target.viewHaveBeenUsed = null;
    target.tvExpired = null;
    target.viewExpired = null;
    target.rvCoupon = null;
    target.smartrefreshlayout = null;
    target.llEmpty = null;

    // The listeners are detached through the saved views, because the activity's fields were
    // nulled above and the three tab rows never had fields.
    couponIvReturnView.setOnClickListener(null);
    couponIvReturnView = null;
    llUnusedCouponView.setOnClickListener(null);
    llUnusedCouponView = null;
    llHaveBeenUsedCouponView.setOnClickListener(null);
    llHaveBeenUsedCouponView = null;
    llExpiredCouponView.setOnClickListener(null);
    llExpiredCouponView = null;
  }
}
