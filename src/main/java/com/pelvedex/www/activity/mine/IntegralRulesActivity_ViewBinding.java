/*
 * Binds the TextView with id web_view_integral_rules into IntegralRulesActivity and clears it on
 * unbind; the lookup throws when that id is missing from the layout.
 */
package com.pelvedex.www.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target, View source) {
    this.target = target;

    target.webViewIntegralRules = Utils.findRequiredViewAsType(source, R.id.web_view_integral_rules, "field 'webViewIntegralRules'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRulesActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewIntegralRules = null;
  }
}
