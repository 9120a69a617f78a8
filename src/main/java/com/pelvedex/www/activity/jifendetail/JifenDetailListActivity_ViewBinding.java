/*
 * Binds the points history activity's views to its fields and routes clicks from four views to its
 * single onViewClicked handler. The constructor looks up each view by id under the given root and
 * writes it into the activity field. For each clickable view it also keeps the view here, so
 * unbind can detach the listener after the activity fields are nulled. The store entry and the
 * rules link have no field on the activity, so the views stored here are the only references this
 * binding holds to them. unbind nulls all eleven bound fields, removes the four listeners and
 * clears target, and a second call throws.
 */
package com.pelvedex.www.activity.jifendetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JifenDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject repeated calls.
   */
  private JifenDetailListActivity target;

  private View llShouruView;

  private View llZhichuView;

  private View llJifenstoreView;

  private View tvIntegralRulesView;

  public JifenDetailListActivity_ViewBinding(JifenDetailListActivity target) {
    // This one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JifenDetailListActivity_ViewBinding(final JifenDetailListActivity target, View source) {
    this.target = target;

    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    View view;
    // Fetched as a plain View so one reference feeds the typed field, the stored view and the
    // listener; the description text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_shouru, "field 'llShouru' and method 'onViewClicked'");
    target.llShouru = Utils.castView(view, R.id.ll_shouru, "field 'llShouru'", LinearLayout.class);
    llShouruView = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id;
    // debouncing drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    // Bound as a plain View, so no type check is made for this underline view.
    target.viewShouru = Utils.findRequiredView(source, R.id.view_shouru, "field 'viewShouru'");
    view = Utils.findRequiredView(source, R.id.ll_zhichu, "field 'llZhichu' and method 'onViewClicked'");
    target.llZhichu = Utils.castView(view, R.id.ll_zhichu, "field 'llZhichu'", LinearLayout.class);
    llZhichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
    target.viewZhichu = Utils.findRequiredView(source, R.id.view_zhichu, "field 'viewZhichu'");
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // This lookup only registers a click handler; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_jifenstore, "method 'onViewClicked'");
    llJifenstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rules, "method 'onViewClicked'");
    tvIntegralRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JifenDetailListActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegralNum = null;
    target.llShouru = null;
    target.tvShouru = null;
    target.viewShouru = null;
    target.llZhichu = null;
    target.tvZhichu = null;
    target.viewZhichu = null;
    target.recycleview = null;
    target.smartrefreshlayout = null;
    target.llContent = null;
    target.llEmpty = null;

    // Removing the listeners lets the views drop the reference to the activity that they held
    // through them.
    llShouruView.setOnClickListener(null);
    llShouruView = null;
    llZhichuView.setOnClickListener(null);
    llZhichuView = null;
    llJifenstoreView.setOnClickListener(null);
    llJifenstoreView = null;
    tvIntegralRulesView.setOnClickListener(null);
    tvIntegralRulesView = null;
  }
}
