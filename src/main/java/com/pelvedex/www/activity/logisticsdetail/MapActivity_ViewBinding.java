/*
 * Fills MapActivity's delivery views and map view from the layout by id, and clears them again on
 * unbind. Each lookup is required, so the layout must contain all nine ids. No click listeners are
 * attached here, so unbind only has fields to null.
 */
package com.pelvedex.www.activity.logisticsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvedex.www.R;

/**
 * Binds MapActivity's views by id: the map and the same delivery views as the logistics detail.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings were already released.
   */
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window from its decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // The delivery views use ids with the logistics_detail prefix; only the map view's id lacks
    // it.
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_driver_tel, "field 'tvDriverTel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_detail_rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_receiver_address, "field 'tv_receiver'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.logistics_detail_ll_top, "field 'llTop'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.logistics_detail_rl_content, "field 'rlContent'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.logistics_detail_iv, "field 'iv'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_no_data, "field 'tvNoData'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the fields, so it no longer
    // holds the activity after unbinding.
    this.target = null;

    target.tvDriverName = null;
    target.tvDriverTel = null;
    target.recyclerView = null;
    target.tv_receiver = null;
    target.llTop = null;
    target.rlContent = null;
    target.iv = null;
    target.tvNoData = null;
    // mapView stays: MapActivity.onDestroy hands the map its onDestroy after the base has unbound.
  }
}
