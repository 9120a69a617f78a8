/*
 * Binds the activity's five annotated views from a root view to its fields and sets them back to
 * null on unbind.
 */
package com.pelvedex.www.activity.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsRecommendCateActivity_ViewBinding implements Unbinder {
  private GoodsRecommendCateActivity target;

  public GoodsRecommendCateActivity_ViewBinding(GoodsRecommendCateActivity target) {
    // With no root given, the window's decor view is used, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRecommendCateActivity_ViewBinding(GoodsRecommendCateActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.rv_two_level_classify = Utils.findRequiredViewAsType(source, R.id.rv_two_level_classify, "field 'rv_two_level_classify'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsRecommendCateActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    target.rv_two_level_classify = null;
    target.rv_goods = null;
    target.smartrefreshlayout = null;
    target.iv_bg = null;
    target.iv_empty = null;
  }
}
