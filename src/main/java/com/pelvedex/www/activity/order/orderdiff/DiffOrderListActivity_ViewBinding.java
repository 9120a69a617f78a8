/*
 * Binds DiffOrderListActivity's list, refresh layout and return button to views found under a root
 * view, and releases them again on unbind. The constructor must run before unbind, and unbind
 * works only once; a second call throws.
 */
package com.pelvedex.www.activity.order.orderdiff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiffOrderListActivity_ViewBinding implements Unbinder {
  private DiffOrderListActivity target;

  private View view7f09010b;

  public DiffOrderListActivity_ViewBinding(DiffOrderListActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public DiffOrderListActivity_ViewBinding(final DiffOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.diff_order_list_rv_list, "field 'recycleView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.diff_order_list_srl, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.diff_order_list_iv_return, "method 'onViewClicked'");
    // The return button is kept in a field only so unbind can detach its listener.
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DiffOrderListActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartrefreshlayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
