/*
 * Finds the views of the add-address screen's layout, stores them in the activity's fields, and
 * sends clicks on six views to the single onViewClicked handler through ButterKnife's debounced
 * listener. Every lookup throws if its id is missing or the view has the wrong type, so the layout
 * must be set before binding. Each clickable view is also kept in a private field, and unbind uses
 * those fields to clear the activity's fields and detach all six listeners exactly once.
 */
package com.pelvedex.www.activity.addresslist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View viewIvSelect;

  private View viewTvDeleteAddress;

  private View viewDeShouhuoren;

  private View viewDePhonenum;

  private View viewDeDetailAddress;

  /**
   * Holds the view with id tv_save, which has no matching field on the activity.
   */
  private View viewTvAddAddress;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.line_provinces = Utils.findRequiredViewAsType(source, R.id.line_provinces, "field 'line_provinces'", LinearLayout.class);
    target.addresstv_select = Utils.findRequiredViewAsType(source, R.id.addresstv_select, "field 'addresstv_select'", TextView.class);
    // findRequiredView throws if the id is not found, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tv_delete_address' and method 'onViewClicked'");
    target.tv_delete_address = Utils.castView(view, R.id.tv_delete_address, "field 'tv_delete_address'", TextView.class);
    viewTvDeleteAddress = view;
    // The debounced listener ignores repeat clicks that arrive before the main thread has handled
    // the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouhuoren = Utils.findRequiredViewAsType(source, R.id.shouhuoren, "field 'shouhuoren'", EditText.class);
    target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", EditText.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onViewClicked'");
    // castView throws unless this view is a CheckBox.
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", CheckBox.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.de_shouhuoren, "field 'de_shouhuoren' and method 'onViewClicked'");
    target.de_shouhuoren = Utils.castView(view, R.id.de_shouhuoren, "field 'de_shouhuoren'", ImageView.class);
    viewDeShouhuoren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.de_phonenum, "field 'de_phonenum' and method 'onViewClicked'");
    target.de_phonenum = Utils.castView(view, R.id.de_phonenum, "field 'de_phonenum'", ImageView.class);
    viewDePhonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.de_detail_address, "field 'de_detail_address' and method 'onViewClicked'");
    target.de_detail_address = Utils.castView(view, R.id.de_detail_address, "field 'de_detail_address'", ImageView.class);
    viewDeDetailAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_provinces = null;
    target.addresstv_select = null;
    target.tv_delete_address = null;
    target.shouhuoren = null;
    target.et_phonenum = null;
    target.et_detail_address = null;
    target.iv_select = null;
    target.de_shouhuoren = null;
    target.de_phonenum = null;
    target.de_detail_address = null;

    // Detaching the listeners drops the anonymous listeners, which each capture target, from the
    // views.
    viewTvDeleteAddress.setOnClickListener(null);
    viewTvDeleteAddress = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewDeShouhuoren.setOnClickListener(null);
    viewDeShouhuoren = null;
    viewDePhonenum.setOnClickListener(null);
    viewDePhonenum = null;
    viewDeDetailAddress.setOnClickListener(null);
    viewDeDetailAddress = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
  }
}
