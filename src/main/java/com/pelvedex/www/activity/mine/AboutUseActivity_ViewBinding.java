/*
 * Connects AboutUseActivity to its layout: it looks up the version TextView and the yszc and fwxy
 * views, sends their clicks to onViewClicked, and unbind undoes all of this once.
 */
package com.pelvedex.www.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class AboutUseActivity_ViewBinding implements Unbinder {
  private AboutUseActivity target;

  private View viewYszc;

  private View viewFwxy;

  public AboutUseActivity_ViewBinding(AboutUseActivity target) {
    // Without an explicit source view, lookups run against the Activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUseActivity_ViewBinding(final AboutUseActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from the layout, and the quoted text
    // names the field or method in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    viewYszc = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, and
    // the activity adds its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxy, "method 'onViewClicked'");
    viewFwxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    viewYszc.setOnClickListener(null);
    viewYszc = null;
    viewFwxy.setOnClickListener(null);
    viewFwxy = null;
  }
}
