/*
 * Looks up eight views of SearchActivity by id, stores them in its fields and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one takes any root view. After unbind the binding holds no target, so a second
 * unbind throws.
 */
package com.pelvedex.www.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchActivity's views; the screen sets its own listeners in initView.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run, which marks the bindings as cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.recycleViewResult = Utils.findRequiredViewAsType(source, R.id.recycleViewResult, "field 'recycleViewResult'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The id smartrefreshlayout goes into the field smartRefreshLayout; the two names differ only
    // in case.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.recycleViewHistory = Utils.findRequiredViewAsType(source, R.id.recycleViewHistory, "field 'recycleViewHistory'", RecyclerView.class);
    target.iv_delete_history = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind hits the check above.
    this.target = null;

    target.recycleViewResult = null;
    target.iv_back = null;
    target.edit_search = null;
    target.tv_search = null;
    target.smartRefreshLayout = null;
    target.ll_history = null;
    target.recycleViewHistory = null;
    target.iv_delete_history = null;
  }
}
