/*
 * Binds the views of the integral goods detail screen to the activity's fields, wires one click
 * handler, and undoes both on unbind. The constructor looks up each view by resource id under a
 * root view and writes it straight into a field of the target activity, so those fields must be
 * non-private. The bottom text view is also kept in tvBottomView so that unbind can still reach it
 * to detach its listener. After unbind every bound field on the activity is null, and this
 * instance cannot be unbound again.
 */
package com.pelvedex.www.activity.integralgoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.youth.banner.Banner;

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private IntegralGoodsDetailActivity target;

  /**
   * Kept apart from target.tvBottom because unbind nulls that field before it removes the click
   * listener, and this reference is how it still reaches the view.
   */
  private View tvBottomView;

  public IntegralGoodsDetailActivity_ViewBinding(IntegralGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.bannerIntegral = Utils.findRequiredViewAsType(source, R.id.banner_integral, "field 'bannerIntegral'", Banner.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDenomination = Utils.findRequiredViewAsType(source, R.id.tv_denomination, "field 'tvDenomination'", TextView.class);
    target.tvUsingThreshold = Utils.findRequiredViewAsType(source, R.id.tv_using_threshold, "field 'tvUsingThreshold'", TextView.class);
    target.tvUsingRange = Utils.findRequiredViewAsType(source, R.id.tv_using_range, "field 'tvUsingRange'", TextView.class);
    target.tvUsageScenarios = Utils.findRequiredViewAsType(source, R.id.tv_usage_scenarios, "field 'tvUsageScenarios'", TextView.class);
    target.tvDayLimited = Utils.findRequiredViewAsType(source, R.id.tv_day_limited, "field 'tvDayLimited'", TextView.class);
    target.tvUseableTime = Utils.findRequiredViewAsType(source, R.id.tv_useable_time, "field 'tvUseableTime'", TextView.class);
    target.tvChangeRules = Utils.findRequiredViewAsType(source, R.id.tv_change_rules, "field 'tvChangeRules'", TextView.class);
    target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webViewDetail'", TextView.class);
    // Found as a plain View first, so one reference serves the typed field, the stored view and
    // the listener below.
    view = Utils.findRequiredView(source, R.id.tv_integral_goods_detail_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_integral_goods_detail_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralGoodsDetailActivity target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIntegral = null;
    target.tvIndicator = null;
    target.tvIntegralNum = null;
    target.tvPrice = null;
    target.tvStoreCount = null;
    target.tvLimit = null;
    target.tvGoodsName = null;
    target.tvDenomination = null;
    target.tvUsingThreshold = null;
    target.tvUsingRange = null;
    target.tvUsageScenarios = null;
    target.tvDayLimited = null;
    target.tvUseableTime = null;
    target.tvChangeRules = null;
    target.webViewDetail = null;
    target.tvBottom = null;

    // Detaching the listener drops the reference to the activity that the view held through it.
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
