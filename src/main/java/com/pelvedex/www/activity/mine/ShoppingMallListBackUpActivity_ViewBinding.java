/*
 * Connects the activity's @BindView fields to views looked up by id, either in the window's decor
 * view or in a given root. Clicks on the back icon, the exchange record view and the rules view go
 * to onViewClicked through debouncing listeners. Those three views are also kept in fields so that
 * unbind can remove their listeners. unbind sets every injected field and the target to null, so
 * it can run only once per binding.
 */
package com.pelvedex.www.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingMallListBackUpActivity_ViewBinding implements Unbinder {
  private ShoppingMallListBackUpActivity target;

  private View imgIntegralReturnView;

  private View tvExchangeRecordView;

  private View tvIntegralRulesView;

  /**
   * Convenience constructor that searches the whole activity window.
   */
  @UiThread
  public ShoppingMallListBackUpActivity_ViewBinding(ShoppingMallListBackUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMallListBackUpActivity_ViewBinding(final ShoppingMallListBackUpActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field, kept for unbind and then given a
    // listener. The description string names the field and method for the error ButterKnife raises
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_integral_return, "field 'imgIntegralReturn' and method 'onViewClicked'");
    target.imgIntegralReturn = Utils.castView(view, R.id.img_integral_return, "field 'imgIntegralReturn'", ImageView.class);
    imgIntegralReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "field 'tvExchangeRecord' and method 'onViewClicked'");
    target.tvExchangeRecord = Utils.castView(view, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    tvExchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rules, "field 'tvIntegralRules' and method 'onViewClicked'");
    target.tvIntegralRules = Utils.castView(view, R.id.tv_integral_rules, "field 'tvIntegralRules'", TextView.class);
    tvIntegralRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers only need a lookup and a type check.
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.nsvRoot = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'nsvRoot'", NestedScrollView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallListBackUpActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIntegralReturn = null;
    target.tvExchangeRecord = null;
    target.tvIntegralRules = null;
    target.tvIntegralNum = null;
    target.rvClassify = null;
    target.rvGoods = null;
    target.smartrefreshlayout = null;
    target.nsvRoot = null;
    target.relTitle = null;
    target.tvTitle = null;
    target.appbar = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    imgIntegralReturnView.setOnClickListener(null);
    imgIntegralReturnView = null;
    tvExchangeRecordView.setOnClickListener(null);
    tvExchangeRecordView = null;
    tvIntegralRulesView.setOnClickListener(null);
    tvIntegralRulesView = null;
  }
}
