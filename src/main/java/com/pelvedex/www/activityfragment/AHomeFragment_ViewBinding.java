/*
 * Binds the home fragment's views to its fields: refresh layout, app bar, coordinator, two
 * banners, several recycler views and navigation rows. It attaches debounced listeners to four
 * views, each of which calls onViewClicked with the clicked view. Three of those views (the search
 * bar and two see-more rows) are also fragment fields; the customer-service view is kept only by
 * the binding. Unbind nulls the fields, then detaches the four listeners, and it throws if run
 * twice.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind depends on this.
   */
  private AHomeFragment target;

  /**
   * Kept so unbind can detach each listener after the matching fragment field has been nulled.
   */
  private View viewSearch;

  private View viewSeeMore;

  private View viewItemSeeMore;

  private View viewCustomerService;

  /**
   * Only a root-view constructor exists, so every id below must be under the view the caller
   * passes.
   */
  public AHomeFragment_ViewBinding(AHomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong class throws here with the quoted field name. The constructor stops
    // before later fields and listeners are set.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvExhibiName = Utils.findRequiredViewAsType(source, R.id.tv_exhibi_name, "field 'tvExhibiName'", TextView.class);
    // One lookup feeds both the field, through castView's type check, and the listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    // Debouncing drops rapid repeat clicks before doClick forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", RelativeLayout.class);
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.rvHotGoods = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvHotGoods'", RecyclerView.class);
    target.rvGoodsSign = Utils.findRequiredViewAsType(source, R.id.rv_goods_sign, "field 'rvGoodsSign'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvGoodsSignList = Utils.findRequiredViewAsType(source, R.id.rv_goods_sign_list, "field 'rvGoodsSignList'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A second Banner with its own id, bound separately from banner.
    target.advertisingBanner = Utils.findRequiredViewAsType(source, R.id.advertising_banner, "field 'advertisingBanner'", Banner.class);
    target.tvHotOne = Utils.findRequiredViewAsType(source, R.id.tv_hot_one, "field 'tvHotOne'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.imgFire = Utils.findRequiredViewAsType(source, R.id.img_fire, "field 'imgFire'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClicked'");
    target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
    viewSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_see_more, "field 'llItemSeeMore' and method 'onViewClicked'");
    target.llItemSeeMore = Utils.castView(view, R.id.ll_item_see_more, "field 'llItemSeeMore'", LinearLayout.class);
    viewItemSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.relHotSale = Utils.findRequiredViewAsType(source, R.id.rel_hot_sale, "field 'relHotSale'", RelativeLayout.class);
    // Method-only binding: there is no fragment field, so viewCustomerService is the only
    // reference that lets unbind reach this view.
    view = Utils.findRequiredView(source, R.id.img_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AHomeFragment target = this.target;
    // Guards against a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tvExhibiName = null;
    target.llSearch = null;
    target.collapsingToolbarLayout = null;
    target.rvGoodsType = null;
    target.llHeight = null;
    target.rvHotGoods = null;
    target.rvGoodsSign = null;
    target.toolbar = null;
    target.appbar = null;
    target.rvGoodsSignList = null;
    target.coordinator = null;
    target.banner = null;
    target.advertisingBanner = null;
    target.tvHotOne = null;
    target.tvLine = null;
    target.imgFire = null;
    target.llSeeMore = null;
    target.llItemSeeMore = null;
    target.llNavigation = null;
    target.relHotSale = null;

    // Listener removal uses the private references, because the fragment's llSearch and see-more
    // fields are already null by this point.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
    viewItemSeeMore.setOnClickListener(null);
    viewItemSeeMore = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
