package com.pelvedex.www.activity.order.ordercommit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Forwards a click to the activity with the eight views and layout params captured at
 * construction, so the handler gets the same references on every click.
 */
public final class OrderCommitCouponClickListener implements View.OnClickListener {
  public final OrderCommitActivity activity;

  public final TextView textView;

  public final View view;

  public final TextView textView2;

  public final View view2;

  public final LinearLayout linearLayout;

  public final ViewGroup.LayoutParams params;

  public final RelativeLayout relativeLayout;

  public final LinearLayout linearLayout2;

  public OrderCommitCouponClickListener(OrderCommitActivity activity, TextView textView, View view,
      TextView textView2, View view2, LinearLayout linearLayout,
      ViewGroup.LayoutParams params, RelativeLayout relativeLayout,
      LinearLayout linearLayout2) {
    this.activity = activity;
    this.textView = textView;
    this.view = view;
    this.textView2 = textView2;
    this.view2 = view2;
    this.linearLayout = linearLayout;
    this.params = params;
    this.relativeLayout = relativeLayout;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  public final void onClick(View clicked) {
    // The clicked view goes last, after the captured arguments, in the order the activity method
    // declares them.
    activity.showUsableCoupons(textView, view, textView2, view2, linearLayout, params, relativeLayout, linearLayout2, clicked);
  }
}
