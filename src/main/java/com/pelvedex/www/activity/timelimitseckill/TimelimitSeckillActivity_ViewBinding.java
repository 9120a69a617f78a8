/*
 * Binds the seckill activity's views to its fields and wires the back control's click to the
 * activity's onViewClicked. The constructor looks up every id under one root view, so the layout
 * must contain all of them. Unbind reverses this: it nulls the fields and detaches the listener,
 * and it may run only once.
 */
package com.pelvedex.www.activity.timelimitseckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class TimelimitSeckillActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings have already been cleared.
   */
  private TimelimitSeckillActivity target;

  /**
   * The back control has no field on the activity, so unbind can reach it only through this
   * reference to remove its listener.
   */
  private View viewReturn;

  public TimelimitSeckillActivity_ViewBinding(TimelimitSeckillActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  public TimelimitSeckillActivity_ViewBinding(final TimelimitSeckillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the requested class, and the
    // quoted text names the field in that error. A failure partway through leaves the fields
    // assigned so far set on the activity.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.tvSeckillContent = Utils.findRequiredViewAsType(source, R.id.tv_seckill_content, "field 'tvSeckillContent'", MarqueeView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_declare_order_srl, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.relTitleBg = Utils.findRequiredViewAsType(source, R.id.rel_title_bg, "field 'relTitleBg'", RelativeLayout.class);
    target.rvTwoTime = Utils.findRequiredViewAsType(source, R.id.rv_two_time, "field 'rvTwoTime'", RecyclerView.class);
    target.rvThreeTime = Utils.findRequiredViewAsType(source, R.id.rv_three_time, "field 'rvThreeTime'", RecyclerView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.relTwoTime = Utils.findRequiredViewAsType(source, R.id.rel_two_time, "field 'relTwoTime'", RelativeLayout.class);
    target.relThreeTime = Utils.findRequiredViewAsType(source, R.id.rel_three_time, "field 'relThreeTime'", RelativeLayout.class);
    target.relTime = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.relPaoma = Utils.findRequiredViewAsType(source, R.id.rel_paoma, "field 'relPaoma'", RelativeLayout.class);
    // Only a method is bound to this view, so the plain lookup is used with no cast.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, then hands the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimelimitSeckillActivity target = this.target;
    // A second call fails here instead of working on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvTitle = null;
    target.relTitle = null;
    target.rvTime = null;
    target.tvSeckillContent = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.relTitleBg = null;
    target.rvTwoTime = null;
    target.rvThreeTime = null;
    target.tvActivityTime = null;
    target.relTwoTime = null;
    target.relThreeTime = null;
    target.relTime = null;
    target.imgEmpty = null;
    target.relPaoma = null;

    // Clearing the listener releases the activity reference captured by the anonymous listener.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
