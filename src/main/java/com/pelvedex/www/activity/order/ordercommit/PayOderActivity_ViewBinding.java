/*
 * Binds a PayOderActivity's views and click handling in the ButterKnife style. The constructor
 * finds each required view by id under a root view, casts it to the declared type and stores it in
 * the activity's field. Clicks on five of those views go to the activity's single onClick through
 * debouncing listeners. The binding keeps its own references to those five views so unbind can
 * detach their listeners after it has nulled the activity's fields. unbind works once per binding;
 * a second call throws IllegalStateException.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.widget.ShapeTextView;

public class PayOderActivity_ViewBinding implements Unbinder {
  private PayOderActivity target;

  /**
   * The five clickable views are held here as well because unbind nulls the activity's fields
   * before removing listeners.
   */
  private View viewIvBack;

  private View viewStvJiesuan;

  private View viewLlYuePay;

  private View viewLlAliPay;

  private View viewLlWxPay;

  public PayOderActivity_ViewBinding(PayOderActivity target) {
    // The window's decor view is the root, so ids from the activity's layout are found only once
    // that layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PayOderActivity_ViewBinding(final PayOderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives while another click is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_jiesuan, "field 'stv_jiesuan' and method 'onClick'");
    target.stv_jiesuan = Utils.castView(view, R.id.stv_jiesuan, "field 'stv_jiesuan'", ShapeTextView.class);
    viewStvJiesuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_all_1 is bound without a listener, so no extra reference is kept for it.
    target.ll_all_1 = Utils.findRequiredViewAsType(source, R.id.ll_all_1, "field 'll_all_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yue_pay, "field 'll_yue_pay' and method 'onClick'");
    target.ll_yue_pay = Utils.castView(view, R.id.ll_yue_pay, "field 'll_yue_pay'", LinearLayout.class);
    viewLlYuePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'll_ali_pay' and method 'onClick'");
    target.ll_ali_pay = Utils.castView(view, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    viewLlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay' and method 'onClick'");
    target.ll_wx_pay = Utils.castView(view, R.id.ll_wx_pay, "field 'll_wx_pay'", LinearLayout.class);
    viewLlWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views are only bound, never given listeners, and are typed directly without a
    // separate lookup step.
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.pay_order_tv_yuE, "field 'tvYuE'", TextView.class);
    target.tvTipYuEBuzu = Utils.findRequiredViewAsType(source, R.id.pay_order_tv_tip_yuE_buzu, "field 'tvTipYuEBuzu'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.pay_order_tv_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.pay_order_tv_number, "field 'tvOrderNum'", TextView.class);
    target.tvExhibiWallet = Utils.findRequiredViewAsType(source, R.id.pay_order_tv_exhibi_wallet, "field 'tvExhibiWallet'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_order_bottom_tv_total_money, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.iv_back = null;
    target.stv_jiesuan = null;
    target.ll_all_1 = null;
    target.ll_yue_pay = null;
    target.ll_ali_pay = null;
    target.ll_wx_pay = null;
    target.tvYuE = null;
    target.tvTipYuEBuzu = null;
    target.tvOrderMoney = null;
    target.tvOrderNum = null;
    target.tvExhibiWallet = null;
    target.tvTotalMoney = null;

    // Listeners are removed because each anonymous listener captures the activity and would
    // otherwise keep it reachable through its views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStvJiesuan.setOnClickListener(null);
    viewStvJiesuan = null;
    viewLlYuePay.setOnClickListener(null);
    viewLlYuePay = null;
    viewLlAliPay.setOnClickListener(null);
    viewLlAliPay = null;
    viewLlWxPay.setOnClickListener(null);
    viewLlWxPay = null;
  }
}
