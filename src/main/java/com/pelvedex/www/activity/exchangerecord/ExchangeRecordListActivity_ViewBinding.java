/*
 * Binds ExchangeRecordListActivity's frame container field from a root view and clears it on
 * unbind, which can run only once. The one-argument form searches the window's decor view.
 */
package com.pelvedex.www.activity.exchangerecord;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class ExchangeRecordListActivity_ViewBinding implements Unbinder {
  private ExchangeRecordListActivity target;

  @UiThread
  public ExchangeRecordListActivity_ViewBinding(ExchangeRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordListActivity_ViewBinding(ExchangeRecordListActivity target, View source) {
    this.target = target;

    // Throws if the container id is absent or the view found is not a FrameLayout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.exchange_record_list_frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
