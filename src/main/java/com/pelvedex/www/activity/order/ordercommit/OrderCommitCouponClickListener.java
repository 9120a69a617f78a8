/*
 * Forwards a click to OrderCommitActivity.showUsableCoupons together with the fixed set of views
 * captured at construction, so the activity can switch the coupon panel while the listener keeps
 * no state of its own. The clicked view is passed last, which lets the activity tell which control
 * fired.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OrderCommitCouponClickListener implements View.OnClickListener {
  public final OrderCommitActivity activity;

  public final TextView tvUsable;

  public final View viewUsable;

  public final TextView tvDisabled;

  public final View viewDisabled;

  public final LinearLayout llSure;

  public final ViewGroup.LayoutParams layoutParams;

  public final RelativeLayout rlList;

  public final LinearLayout llNone;

  public OrderCommitCouponClickListener(OrderCommitActivity activity, TextView tvUsable, View viewUsable,
      TextView tvDisabled, View viewDisabled, LinearLayout llSure,
      ViewGroup.LayoutParams layoutParams, RelativeLayout rlList,
      LinearLayout llNone) {
    this.activity = activity;
    this.tvUsable = tvUsable;
    this.viewUsable = viewUsable;
    this.tvDisabled = tvDisabled;
    this.viewDisabled = viewDisabled;
    this.llSure = llSure;
    this.layoutParams = layoutParams;
    this.rlList = rlList;
    this.llNone = llNone;
  }

  /**
   * Every field is final, so each click passes the same view instances that were given to the
   * constructor; if those views are replaced, a new listener has to be created.
   */
  @Override
  public final void onClick(View clicked) {
    activity.showUsableCoupons(tvUsable, viewUsable, tvDisabled, viewDisabled, llSure, layoutParams, rlList, llNone, clicked);
  }
}
