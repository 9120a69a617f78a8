/*
 * Binds PayResultActivity's views with ButterKnife. The constructor looks up the image, amount and
 * description views and the two ShapeTextView buttons, stores them in the activity's fields and
 * routes both buttons' clicks to the activity's onClick. unbind undoes this by clearing those
 * fields and the button listeners, and it may run only once per binding.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.widget.ShapeTextView;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View stvLeftView;

  private View stvRightView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_show, "field 'ivShow'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_money, "field 'tvMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_des, "field 'tvDes'", TextView.class);
    View view;
    // The button is first fetched as a plain View so that one reference can both be kept for
    // unbinding and be given a listener; it is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.pay_result_stv_left, "field 'stvLeft' and method 'onClick'");
    target.stvLeft = Utils.castView(view, R.id.pay_result_stv_left, "field 'stvLeft'", ShapeTextView.class);
    stvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_stv_right, "field 'stvRight' and method 'onClick'");
    target.stvRight = Utils.castView(view, R.id.pay_result_stv_right, "field 'stvRight'", ShapeTextView.class);
    stvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.tvMoney = null;
    target.tvDes = null;
    target.stvLeft = null;
    target.stvRight = null;

    stvLeftView.setOnClickListener(null);
    stvLeftView = null;
    stvRightView.setOnClickListener(null);
    stvRightView = null;
  }
}
