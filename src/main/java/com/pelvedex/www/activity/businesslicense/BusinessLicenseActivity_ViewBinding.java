/*
 * Binds BusinessLicenseActivity's RecyclerView field, looking it up in the given view or, by
 * default, in the window's decor view. unbind clears the field and the stored target. A second
 * unbind throws because the target is already null.
 */
package com.pelvedex.www.activity.businesslicense;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  private BusinessLicenseActivity target;

  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target, View source) {
    this.target = target;

    // Throws if R.id.recycleview is missing or is not a RecyclerView, so the layout must contain
    // it.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail instead of silently clearing
    // again.
    this.target = null;

    target.recycleview = null;
  }
}
