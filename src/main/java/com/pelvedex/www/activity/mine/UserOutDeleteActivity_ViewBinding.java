/*
 * Wires UserOutDeleteActivity to its layout. tv_Quit is stored in the tvQuit field, and both it
 * and tv_Cancle send clicks to the same onViewClicked, which tells them apart by id. Each lookup
 * fails with its description string if the view is missing. unbind clears the field and both
 * listeners and may run only once.
 */
package com.pelvedex.www.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class UserOutDeleteActivity_ViewBinding implements Unbinder {
  private UserOutDeleteActivity target;

  private View tvQuitView;

  /**
   * Kept only so unbind can detach the cancel listener; the activity has no field for this view.
   */
  private View tvCancleView;

  public UserOutDeleteActivity_ViewBinding(UserOutDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserOutDeleteActivity_ViewBinding(final UserOutDeleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_Quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_Quit, "field 'tvQuit'", TextView.class);
    tvQuitView = view;
    // The debouncing listener keeps a rapid second tap from reaching onViewClicked, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserOutDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuit = null;

    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
