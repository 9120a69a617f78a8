/*
 * Binds the three views of the state layer that BaseOrderDetailActivity switches in
 * changePageState, and sets them back to null on unbind.
 */
package com.pelvedex.www.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

/**
 * Binds the state layer shared by the order detail screens; the screens' own bindings extend
 * this one and call its unbind last.
 */
public class BaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields. It is null after unbind.
   */
  private BaseOrderDetailActivity target;

  /**
   * Takes the root view explicitly; this class has no constructor that searches the window's decor
   * view.
   */
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target, View source) {
    this.target = target;

    target.rootStateLayout = Utils.findRequiredView(source, R.id.root_state_layout, "field 'rootStateLayout'");
    target.stateLayoutLoading = Utils.findRequiredView(source, R.id.state_layout_loading, "field 'stateLayoutLoading'");
    target.stateLayoutNetError = Utils.findRequiredView(source, R.id.state_layout_net_error, "field 'stateLayoutNetError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderDetailActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootStateLayout = null;
    target.stateLayoutLoading = null;
    target.stateLayoutNetError = null;
  }
}
