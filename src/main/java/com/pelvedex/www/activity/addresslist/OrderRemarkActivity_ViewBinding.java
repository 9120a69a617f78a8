/*
 * Looks up the remark screen's text field, save button and character counter and stores them in
 * the activity's fields. A missing id or a wrong view type throws. No listeners are set here, so
 * unbind only nulls the three fields and throws if it is called twice.
 */
package com.pelvedex.www.activity.addresslist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target, View source) {
    this.target = target;

    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRemarkActivity target = this.target;
    // Prevents the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemarkContent = null;
    target.tv_add_address = null;
    target.textNum = null;
  }
}
