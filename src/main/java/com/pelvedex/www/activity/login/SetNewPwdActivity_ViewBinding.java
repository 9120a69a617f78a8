/*
 * Fills the view fields of SetNewPwdActivity from its layout and sends taps on the two eye icons
 * and the confirm view to its onViewClicked. Six fields are assigned; three of those views also
 * get click listeners, while the two password fields and tvPreviousStep are bound without one.
 * unbind nulls those fields, detaches the three listeners and may run only once.
 */
package com.pelvedex.www.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
  private SetNewPwdActivity target;

  private View viewPwdOneEye;

  private View viewPwdTwoEye;

  private View viewConfirm;

  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.editPwdOne = Utils.findRequiredViewAsType(source, R.id.edit_pwd_one, "field 'editPwdOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_one_eye, "field 'ivPwdOneEye' and method 'onViewClicked'");
    // castView checks that the found view has the given type before assigning it, and
    // findRequiredView throws when the id is missing.
    target.ivPwdOneEye = Utils.castView(view, R.id.iv_pwd_one_eye, "field 'ivPwdOneEye'", ImageView.class);
    viewPwdOneEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPwdTwo = Utils.findRequiredViewAsType(source, R.id.edit_pwd_two, "field 'editPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_two_eye, "field 'ivPwdTwoEye' and method 'onViewClicked'");
    target.ivPwdTwoEye = Utils.castView(view, R.id.iv_pwd_two_eye, "field 'ivPwdTwoEye'", ImageView.class);
    viewPwdTwoEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPreviousStep gets no listener here, so taps on it are not passed to onViewClicked.
    target.tvPreviousStep = Utils.findRequiredViewAsType(source, R.id.tv_previous_step, "field 'tvPreviousStep'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below; a second call throws.
    SetNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwdOne = null;
    target.ivPwdOneEye = null;
    target.editPwdTwo = null;
    target.ivPwdTwoEye = null;
    target.tvConfirm = null;
    target.tvPreviousStep = null;

    viewPwdOneEye.setOnClickListener(null);
    viewPwdOneEye = null;
    viewPwdTwoEye.setOnClickListener(null);
    viewPwdTwoEye = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
