/*
 * Binds a fragment's view fields to views found under a root view, and sends taps on ten of those
 * views to the fragment's onViewClicked. The constructor looks up each required id, casts the view
 * to the field's type and stores it on the fragment. For each clickable view it also keeps the
 * view in a private field, so unbind can remove that view's listener later. unbind is meant to be
 * called once, when the views are no longer needed: it nulls each of the 26 fragment fields set
 * here and clears the ten listeners, and any second call throws.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.widget.ShapeTextView;

/**
 * Holds the bound fragment plus the ten clickable views, and releases both together in unbind.
 */
public class DGouWuCarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null here means the binding has
   * already been released.
   */
  private DGouWuCarFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields because unbind nulls those fields
   * first and still needs these views afterwards to detach their listeners.
   */
  private View tvEditView;

  private View llInvalidMenuView;

  private View llCheckedView;

  private View tvJiesuanView;

  private View tvDeleteView;

  private View rlNoDataView;

  private View stvReloadView;

  private View tvCleanView;

  private View shopIvCheckStatusView;

  private View warehouseIvCheckStatusView;

  /**
   * source must contain every id looked up here, or findRequiredView fails; the quoted text in
   * each call names the field, and method if any, that could not be bound. A view that is both a
   * field and a click target is looked up once, then reused for the cast, the stored field and the
   * listener.
   */
  public DGouWuCarFragment_ViewBinding(final DGouWuCarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ShapeTextView.class);
    tvEditView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once; passing v lets the fragment
    // tell which control fired, since all ten share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field, with no click handler, use findRequiredViewAsType, which does
    // the lookup and the typed cast in one call.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.warehouseRecycleView = Utils.findRequiredViewAsType(source, 2131298046, "field 'warehouseRecycleView'", RecyclerView.class);
    target.invalidRecycleView = Utils.findRequiredViewAsType(source, R.id.invalid_recycle_view, "field 'invalidRecycleView'", RecyclerView.class);
    target.iv_invalid_menu = Utils.findRequiredViewAsType(source, R.id.iv_invalid_menu, "field 'iv_invalid_menu'", ImageView.class);
    target.tv_invalid_menu = Utils.findRequiredViewAsType(source, 2131297799, "field 'tv_invalid_menu'", TextView.class);
    // Found with findRequiredView rather than the typed variant, because the untyped view is also
    // needed for the listener and the private field below.
    view = Utils.findRequiredView(source, R.id.ll_invalid_menu, "field 'll_invalid_menu' and method 'onViewClicked'");
    target.ll_invalid_menu = Utils.castView(view, R.id.ll_invalid_menu, "field 'll_invalid_menu'", LinearLayout.class);
    llInvalidMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBottomAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_bottom_all_select, "field 'ivBottomAllSelect'", ImageView.class);
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    target.tvInvalidNum = Utils.findRequiredViewAsType(source, 2131297798, "field 'tvInvalidNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_checked, "field 'llChecked' and method 'onViewClicked'");
    target.llChecked = Utils.castView(view, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    llCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan' and method 'onViewClicked'");
    target.tvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJiesuan'", ShapeTextView.class);
    tvJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ShapeTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131297019, "field 'rlNoData' and method 'onViewClicked'");
    // The class given to castView must match the view class the layout actually creates here,
    // LinearLayout, or the cast fails at bind time.
    target.rlNoData = Utils.castView(view, 2131297019, "field 'rlNoData'", LinearLayout.class);
    rlNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNoNet = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rlNoNet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131297896, "field 'stvReload' and method 'onViewClicked'");
    target.stvReload = Utils.castView(view, 2131297896, "field 'stvReload'", ShapeTextView.class);
    stvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.cv_normal = Utils.findRequiredViewAsType(source, R.id.cv_normal, "field 'cv_normal'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    // tvClean is bound as a plain TextView, unlike the other tappable text views, which are bound
    // as ShapeTextView; changing either side alone breaks the cast.
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_iv_check_status, "field 'shopIvCheckStatus' and method 'onViewClicked'");
    target.shopIvCheckStatus = Utils.castView(view, R.id.shop_iv_check_status, "field 'shopIvCheckStatus'", ImageView.class);
    shopIvCheckStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopTvName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'shopTvName'", TextView.class);
    view = Utils.findRequiredView(source, 2131298048, "field 'warehouseIvCheckStatus' and method 'onViewClicked'");
    target.warehouseIvCheckStatus = Utils.castView(view, 2131298048, "field 'warehouseIvCheckStatus'", ImageView.class);
    warehouseIvCheckStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.warehouseTvName = Utils.findRequiredViewAsType(source, R.id.warehouse_tv_name, "field 'warehouseTvName'", TextView.class);
    // This is the last lookup; every field assigned above is nulled again in unbind, so a new
    // binding needs entries in both places.
    target.cvNormalWarehouse = Utils.findRequiredViewAsType(source, R.id.cv_normal_warehouse, "field 'cvNormalWarehouse'", CardView.class);
  }

  /**
   * Releases the binding; call it only after the fragment is finished with its views, since every
   * bound field reads as null afterwards.
   */
  @Override
  public void unbind() {
    DGouWuCarFragment target = this.target;
    // Checking target makes unbind single-use: the field is nulled on the next line, so any later
    // call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to its views lets that view hierarchy be collected while
    // the fragment object itself may live on.
    target.tvEdit = null;
    target.recycleView = null;
    target.warehouseRecycleView = null;
    target.invalidRecycleView = null;
    target.iv_invalid_menu = null;
    target.tv_invalid_menu = null;
    target.ll_invalid_menu = null;
    target.ivBottomAllSelect = null;
    target.tvAllSelect = null;
    target.tvInvalidNum = null;
    target.llChecked = null;
    target.tvAllPrice = null;
    target.tvJiesuan = null;
    target.tvDelete = null;
    target.rlBottom = null;
    target.rlNoData = null;
    target.rlNoNet = null;
    target.stvReload = null;
    target.cardView = null;
    target.cv_normal = null;
    target.tvClean = null;
    target.shopIvCheckStatus = null;
    target.shopTvName = null;
    target.warehouseIvCheckStatus = null;
    target.warehouseTvName = null;
    target.cvNormalWarehouse = null;

    // Each listener is an anonymous class that captures the fragment, so it is detached before the
    // view reference is dropped; left in place, the view would keep the fragment reachable and
    // taps could reach a fragment whose fields are now null.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llInvalidMenuView.setOnClickListener(null);
    llInvalidMenuView = null;
    llCheckedView.setOnClickListener(null);
    llCheckedView = null;
    tvJiesuanView.setOnClickListener(null);
    tvJiesuanView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlNoDataView.setOnClickListener(null);
    rlNoDataView = null;
    stvReloadView.setOnClickListener(null);
    stvReloadView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    shopIvCheckStatusView.setOnClickListener(null);
    shopIvCheckStatusView = null;
    warehouseIvCheckStatusView.setOnClickListener(null);
    warehouseIvCheckStatusView = null;
  }
}
