/*
 * Binds ConfirmgoodsActivity's view fields to views looked up by resource id under one root view,
 * and routes clicks on the commit button and the ll_chayireason row to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root, and the
 * two-argument constructor does the lookups. unbind undoes the work: it drops the target, nulls
 * every bound field and detaches both click listeners. A second unbind throws because the target
 * is already gone.
 */
package com.pelvedex.www.activity.confirmgoods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class ConfirmgoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private ConfirmgoodsActivity target;

  /**
   * Stored apart from target.btnCommit because unbind nulls the activity's fields before it
   * detaches the listener from this view.
   */
  private View btnCommitView;

  private View llChayireasonView;

  public ConfirmgoodsActivity_ViewBinding(ConfirmgoodsActivity target) {
    // With no explicit root, lookups search the whole window hierarchy, including the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmgoodsActivity_ViewBinding(final ConfirmgoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // viewRed is bound as a plain View, so no cast or type check is made.
    target.viewRed = Utils.findRequiredView(source, R.id.view_red_, "field 'viewRed'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.ivReason = Utils.findRequiredViewAsType(source, R.id.iv_reason, "field 'ivReason'", ImageView.class);
    target.createDealerHtRv = Utils.findRequiredViewAsType(source, R.id.create_dealer_ht_rv, "field 'createDealerHtRv'", RecyclerView.class);
    target.llModifyContent = Utils.findRequiredViewAsType(source, R.id.ll_modify_content, "field 'llModifyContent'", LinearLayout.class);
    // Found as a plain View first, because the same object is cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener drops a click that follows too closely on one it has just
    // dispatched. Both listeners call the same onViewClicked, so the activity tells them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chayireason, "field 'llChayireason' and method 'onViewClicked'");
    target.llChayireason = Utils.castView(view, R.id.ll_chayireason, "field 'llChayireason'", LinearLayout.class);
    llChayireasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDiffPrice = Utils.findRequiredViewAsType(source, R.id.confirm_goods_rl_diff_price, "field 'rlDiffPrice'", RelativeLayout.class);
    target.tvDiffType = Utils.findRequiredViewAsType(source, R.id.confirm_goods_tv_diff_type, "field 'tvDiffType'", TextView.class);
    target.tvDiffPrice = Utils.findRequiredViewAsType(source, R.id.confirm_goods_tv_diff_price, "field 'tvDiffPrice'", TextView.class);
    target.etDiffExplain = Utils.findRequiredViewAsType(source, R.id.et_diff_explain, "field 'etDiffExplain'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmgoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.imgRight = null;
    target.viewRed = null;
    target.tvRight = null;
    target.toolbar = null;
    target.recycleView = null;
    target.ivReason = null;
    target.createDealerHtRv = null;
    target.llModifyContent = null;
    target.btnCommit = null;
    target.llChayireason = null;
    target.rlDiffPrice = null;
    target.tvDiffType = null;
    target.tvDiffPrice = null;
    target.etDiffExplain = null;
    target.tvReason = null;

    // The listeners are removed through the saved views because the target's fields were nulled
    // just above.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llChayireasonView.setOnClickListener(null);
    llChayireasonView = null;
  }
}
