/*
 * Connects COrderFragment to its layout: the constructor looks up the list, the refresh layout and
 * the browse image by id, stores them on the fragment, and sends clicks on the browse image and on
 * ll_search to onViewClicked. unbind reverses this by clearing those fields and listeners. It may
 * run only once; a second call throws IllegalStateException.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class COrderFragment_ViewBinding implements Unbinder {
  private COrderFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewIvGoBrowse;

  private View viewLlSearch;

  public COrderFragment_ViewBinding(final COrderFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.fragmentDeclareOrderSrl = Utils.findRequiredViewAsType(source, R.id.fragment_declare_order_srl, "field 'fragmentDeclareOrderSrl'", SmartRefreshLayout.class);
    // findRequiredView fails with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_go_browse, "field 'ivGoBrowse' and method 'onViewClicked'");
    target.ivGoBrowse = Utils.castView(view, R.id.iv_go_browse, "field 'ivGoBrowse'", ImageView.class);
    viewIvGoBrowse = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    COrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.fragmentDeclareOrderSrl = null;
    target.ivGoBrowse = null;

    // Detaching the listeners drops their captured reference to the fragment.
    viewIvGoBrowse.setOnClickListener(null);
    viewIvGoBrowse = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
