/*
 * Binds MyCollectionActivity's views from the given source view, or by default from the window's
 * decor view. It wires the select checkbox and the delete button to the activity's onViewClicked
 * through debouncing listeners. Those two views are also kept in this object so that unbind can
 * remove their listeners. unbind then nulls every bound field. A second unbind throws, because the
 * target has already been cleared.
 */
package com.pelvedex.www.activity.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.widget.ShapeTextView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Kept apart from target.ivSelect so unbind can still detach the listener after the activity
   * field has been nulled.
   */
  private View ivSelectView;

  private View tvDeleteView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.iv_gouwuche = Utils.findRequiredViewAsType(source, R.id.iv_gouwuche, "field 'iv_gouwuche'", ImageView.class);
    // The title id is taken from ButterKnife's own R class, not the app's, so the layout must use
    // that id for this lookup to succeed.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlCollected = Utils.findRequiredViewAsType(source, R.id.rl_collected, "field 'rlCollected'", RecyclerView.class);
    // The description string names both the field and the method so that a missing view is
    // reported for both bindings.
    View view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    ivSelectView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // checkbox calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectedNum = Utils.findRequiredViewAsType(source, R.id.tv_collected_num, "field 'tvCollectedNum'", TextView.class);
    // The local view variable is reused for the delete button; the checkbox reference was already
    // saved in ivSelectView above.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ShapeTextView.class);
    tvDeleteView = view;
    // Both bound clicks go to the same onViewClicked, which must tell the checkbox and the delete
    // button apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCollectionSelect = Utils.findRequiredViewAsType(source, R.id.ll_collection_select, "field 'llCollectionSelect'", LinearLayout.class);
    // The tv_cartTotal field is bound to R.id.tv_num, so the field name and the layout id do not
    // match.
    target.tv_cartTotal = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_cartTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.iv_gouwuche = null;
    target.title = null;
    target.tvRight = null;
    target.rlCollected = null;
    target.ivSelect = null;
    target.tvCollectedNum = null;
    target.tvDelete = null;
    target.llCollectionSelect = null;
    target.tv_cartTotal = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which the
    // nulled fields alone would leave in place.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
