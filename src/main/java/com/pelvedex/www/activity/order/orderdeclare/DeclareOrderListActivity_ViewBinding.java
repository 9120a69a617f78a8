/*
 * Binds the single FrameLayout of DeclareOrderListActivity with ButterKnife and clears it again in
 * unbind, which throws if it is called a second time.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class DeclareOrderListActivity_ViewBinding implements Unbinder {
  private DeclareOrderListActivity target;

  /**
   * Looks the frame up from the window's decor view, so the content view must already be set; a
   * missing id makes the required lookup throw.
   */
  public DeclareOrderListActivity_ViewBinding(DeclareOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareOrderListActivity_ViewBinding(DeclareOrderListActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.declare_order_list_frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DeclareOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
