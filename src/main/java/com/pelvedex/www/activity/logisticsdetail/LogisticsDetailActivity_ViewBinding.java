/*
 * Attaches eight views of the logistics detail layout to the fields of a LogisticsDetailActivity,
 * and detaches them again. The one-argument constructor searches from the window's decor view, so
 * the content view must already be set. The two-argument constructor does the lookups, and each
 * lookup fails if its id is missing or belongs to a view of another type. unbind nulls the stored
 * target before it clears the fields.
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

import com.pelvedex.www.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private LogisticsDetailActivity target;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is absent or is not a
    // TextView.
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_driver_tel, "field 'tvDriverTel'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.logistics_detail_rv_list, "field 'rvList'", RecyclerView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.logistics_detail_ll_top, "field 'llTop'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.logistics_detail_rl_content, "field 'rlContent'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.logistics_detail_iv, "field 'iv'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.logistics_detail_tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A repeated unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its old view tree.
    target.tvDriverName = null;
    target.tvDriverTel = null;
    target.rvList = null;
    target.tvReceiverAddress = null;
    target.llTop = null;
    target.rlContent = null;
    target.iv = null;
    target.tvNoData = null;
  }
}
