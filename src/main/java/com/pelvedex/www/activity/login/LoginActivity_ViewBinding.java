/*
 * Connects five views of the login screen to LoginActivity.onViewClicked and removes those links
 * on unbind. The constructor looks up each view by id under a root view, keeps a reference to it
 * and sets a debouncing listener that passes the tapped view on. unbind may run only once; it
 * clears the target and every listener so the views no longer refer to the activity.
 */
package com.pelvedex.www.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginReturn;

  private View viewLoginGetCode;

  private View viewLogin;

  private View viewYszc;

  private View viewFwxy;

  /**
   * Uses the window's decor view as the root, so each id is searched for in the whole activity
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // method being bound.
    view = Utils.findRequiredView(source, R.id.iv_login_return, "method 'onViewClicked'");
    viewLoginReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "method 'onViewClicked'");
    viewLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    viewYszc = view;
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
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLoginReturn.setOnClickListener(null);
    viewLoginReturn = null;
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewYszc.setOnClickListener(null);
    viewYszc = null;
    viewFwxy.setOnClickListener(null);
    viewFwxy = null;
  }
}
