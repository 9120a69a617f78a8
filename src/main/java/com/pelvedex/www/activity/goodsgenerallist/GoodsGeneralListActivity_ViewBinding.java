/*
 * Binds GoodsGeneralListActivity's views to its fields by resource id and sends clicks on three of
 * those views to its onViewClicked; unbind undoes both. The constructor looks up each view in the
 * source root, which is the window's decor view unless another root is given, and casts it to the
 * field's type. For the clickable views it also keeps the view in a field of this binding, so
 * unbind can later detach the listener. Every lookup is required, so the layout must already be
 * set. unbind may run only once.
 */
package com.pelvedex.www.activity.goodsgenerallist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds GoodsGeneralListActivity's views; both return icons and the search bar go to its
 * onViewClicked.
 */
public class GoodsGeneralListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private GoodsGeneralListActivity target;

  /**
   * These three views are kept here because unbind nulls the target's fields first and still needs
   * the views to remove their click listeners.
   */
  private View viewGoodsReturn;

  private View viewSearch;

  private View viewGoodslistReturn;

  public GoodsGeneralListActivity_ViewBinding(GoodsGeneralListActivity target) {
    // Searches from the decor view so that ids anywhere in the window are found. The window must
    // already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsGeneralListActivity_ViewBinding(final GoodsGeneralListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id says what
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.goods_return, "field 'goods_return' and method 'onViewClicked'");
    target.goods_return = Utils.castView(view, R.id.goods_return, "field 'goods_return'", ImageView.class);
    viewGoodsReturn = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can serve all three views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this
    // binding.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_goodslist_return, "field 'imgGoodslistReturn' and method 'onViewClicked'");
    target.imgGoodslistReturn = Utils.castView(view, R.id.img_goodslist_return, "field 'imgGoodslistReturn'", ImageView.class);
    viewGoodslistReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlerelative = Utils.findRequiredViewAsType(source, R.id.titlerelative, "field 'titlerelative'", RelativeLayout.class);
    target.topline = Utils.findRequiredViewAsType(source, R.id.topline, "field 'topline'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsGeneralListActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_return = null;
    target.llSearch = null;
    target.smartrefreshlayout = null;
    target.recycleview = null;
    target.imgGoodslistReturn = null;
    target.title = null;
    target.titlerelative = null;
    target.topline = null;

    // The anonymous listeners capture the target, so removing them stops these views from keeping
    // the activity reachable.
    viewGoodsReturn.setOnClickListener(null);
    viewGoodsReturn = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewGoodslistReturn.setOnClickListener(null);
    viewGoodslistReturn = null;
  }
}
