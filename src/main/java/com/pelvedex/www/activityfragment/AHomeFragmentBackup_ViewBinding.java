/*
 * Binds the backup home fragment's views to its fields: lists, banner, search bars, seckill texts,
 * bulletin, pager and radio group. It also attaches debounced click listeners to eight views, all
 * of which call the fragment's single onViewClicked. Four of those eight views are also stored as
 * fragment fields; the other four are held only here. Unbind reverses the constructor: it nulls
 * every fragment field, then uses the binding's own view references to detach each listener, and
 * it may run only once.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.widget.NoScrollRecyclerView;
import com.pelvedex.www.widget.bulletinView.BulletinView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AHomeFragmentBackup_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null means the bindings have already been released.
   */
  private AHomeFragmentBackup target;

  /**
   * These eight references keep each clickable view reachable after the fragment's fields are
   * nulled, so unbind can still remove its listener. Four of them point to views that the fragment
   * never stores.
   */
  private View viewSeeMore;

  private View viewItemSeeMore;

  private View viewSeckillSeeMore;

  private View viewSearchTop;

  private View viewCustomerService;

  private View viewCustomerService1;

  private View viewSearchList;

  private View viewKefuBtn;

  /**
   * There is no constructor that takes only the fragment, so the caller must supply a root view
   * that contains every id below.
   */
  public AHomeFragmentBackup_ViewBinding(AHomeFragmentBackup target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so one lookup serves both.
    View view;
    // A missing id or a wrong class throws here and stops the constructor. Fields set so far stay
    // on the fragment, and no later field or listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGoodsSignTop = Utils.findRequiredViewAsType(source, R.id.rv_goods_sign_top, "field 'rvGoodsSignTop'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.lineSearch = Utils.findRequiredViewAsType(source, R.id.line_search, "field 'lineSearch'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvExhibiName = Utils.findRequiredViewAsType(source, R.id.tv_exhibi_name, "field 'tvExhibiName'", TextView.class);
    target.tvExhibiName1 = Utils.findRequiredViewAsType(source, R.id.tv_exhibi_name_1, "field 'tvExhibiName1'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", RelativeLayout.class);
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.floorRecycleView = Utils.findRequiredViewAsType(source, R.id.floor_recycleview, "field 'floorRecycleView'", RecyclerView.class);
    target.rvHotGoods = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvHotGoods'", RecyclerView.class);
    target.rvGoodsSign = Utils.findRequiredViewAsType(source, R.id.rv_goods_sign, "field 'rvGoodsSign'", RecyclerView.class);
    // Bound as the NoScrollRecyclerView class, so the view at this id must be of that class or the
    // type check fails.
    target.rvGoodsSignList = Utils.findRequiredViewAsType(source, R.id.rv_goods_sign_list, "field 'rvGoodsSignList'", NoScrollRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvHotOne = Utils.findRequiredViewAsType(source, R.id.tv_hot_one, "field 'tvHotOne'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.imgFire = Utils.findRequiredViewAsType(source, R.id.img_fire, "field 'imgFire'", ImageView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClicked'");
    // castView checks the class of the view already found instead of searching the tree again.
    target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
    viewSeeMore = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view, so
    // onViewClicked receives the actual source view for each of the eight listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id differs from the one at ll_see_more, so this row is a separate view with its own
    // listener, even though both go to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_home_item_see_more, "field 'llItemSeeMore' and method 'onViewClicked'");
    target.llItemSeeMore = Utils.castView(view, R.id.ll_home_item_see_more, "field 'llItemSeeMore'", LinearLayout.class);
    viewItemSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.relHotSale = Utils.findRequiredViewAsType(source, R.id.rel_hot_sale, "field 'relHotSale'", RelativeLayout.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvHotTwo = Utils.findRequiredViewAsType(source, R.id.tv_hot_two, "field 'tvHotTwo'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgSeckill = Utils.findRequiredViewAsType(source, R.id.img_seckill, "field 'imgSeckill'", ImageView.class);
    target.tvSeckillOne = Utils.findRequiredViewAsType(source, R.id.tv_seckill_one, "field 'tvSeckillOne'", TextView.class);
    target.tvSeckillHours = Utils.findRequiredViewAsType(source, R.id.tv_seckill_hours, "field 'tvSeckillHours'", TextView.class);
    target.tvSeckillMinutes = Utils.findRequiredViewAsType(source, R.id.tv_seckill_minutes, "field 'tvSeckillMinutes'", TextView.class);
    target.tvSeckillSecond = Utils.findRequiredViewAsType(source, R.id.tv_seckill_second, "field 'tvSeckillSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_seckill_see_more, "field 'llSeckillSeeMore' and method 'onViewClicked'");
    target.llSeckillSeeMore = Utils.castView(view, R.id.ll_seckill_see_more, "field 'llSeckillSeeMore'", LinearLayout.class);
    viewSeckillSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSeckillGoods = Utils.findRequiredViewAsType(source, R.id.rv_seckill_goods, "field 'rvSeckillGoods'", RecyclerView.class);
    target.llHomeSeckillItemSeeMore = Utils.findRequiredViewAsType(source, R.id.ll_home_seckill_item_see_more, "field 'llHomeSeckillItemSeeMore'", LinearLayout.class);
    // The same field-plus-listener pattern as the see-more rows; the snake_case field name appears
    // as it stands in the error text.
    view = Utils.findRequiredView(source, R.id.ll_search_top, "field 'll_search_top' and method 'onViewClicked'");
    target.ll_search_top = Utils.castView(view, R.id.ll_search_top, "field 'll_search_top'", LinearLayout.class);
    viewSearchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relSeckill = Utils.findRequiredViewAsType(source, R.id.rel_seckill, "field 'relSeckill'", RelativeLayout.class);
    target.tuijian_recycleview = Utils.findRequiredViewAsType(source, R.id.tuijian_recycleview, "field 'tuijian_recycleview'", RecyclerView.class);
    target.line_tuijian = Utils.findRequiredViewAsType(source, R.id.line_tuijian, "field 'line_tuijian'", LinearLayout.class);
    target.bv_mall_home = Utils.findRequiredViewAsType(source, R.id.bv_mall_home, "field 'bv_mall_home'", BulletinView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rlRb = Utils.findRequiredViewAsType(source, R.id.rlRb, "field 'rlRb'", RelativeLayout.class);
    // From here on only listeners are bound. These four views have no fragment field, so the
    // private references are the binding's only handle on them.
    view = Utils.findRequiredView(source, R.id.img_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_customer_service_1, "method 'onViewClicked'");
    viewCustomerService1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list, "method 'onViewClicked'");
    viewSearchList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefuBtn, "method 'onViewClicked'");
    viewKefuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AHomeFragmentBackup target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The listener views were saved separately, so this order does not
    // lose the references needed below.
    target.tvTitle = null;
    target.rvGoodsSignTop = null;
    target.llSearch = null;
    target.lineSearch = null;
    target.llHeight = null;
    target.scrollview = null;
    target.tvExhibiName = null;
    target.tvExhibiName1 = null;
    target.collapsingToolbarLayout = null;
    target.rvGoodsType = null;
    target.floorRecycleView = null;
    target.rvHotGoods = null;
    target.rvGoodsSign = null;
    target.rvGoodsSignList = null;
    target.banner = null;
    target.tvHotOne = null;
    target.tvLine = null;
    target.imgFire = null;
    target.llSeeMore = null;
    target.llItemSeeMore = null;
    target.llNavigation = null;
    target.relHotSale = null;
    target.sv_root = null;
    target.smartRefresh = null;
    target.tvHotTwo = null;
    target.llTop = null;
    target.imgSeckill = null;
    target.tvSeckillOne = null;
    target.tvSeckillHours = null;
    target.tvSeckillMinutes = null;
    target.tvSeckillSecond = null;
    target.llSeckillSeeMore = null;
    target.rvSeckillGoods = null;
    target.llHomeSeckillItemSeeMore = null;
    target.ll_search_top = null;
    target.relSeckill = null;
    target.tuijian_recycleview = null;
    target.line_tuijian = null;
    target.bv_mall_home = null;
    target.ll_notice = null;
    target.viewPager = null;
    target.radioGroup = null;
    target.rlRb = null;

    // Each listener is cleared before its reference is dropped. Dropping the reference alone would
    // leave the listener, and the fragment it captures, attached to the view.
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
    viewItemSeeMore.setOnClickListener(null);
    viewItemSeeMore = null;
    viewSeckillSeeMore.setOnClickListener(null);
    viewSeckillSeeMore = null;
    viewSearchTop.setOnClickListener(null);
    viewSearchTop = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewCustomerService1.setOnClickListener(null);
    viewCustomerService1 = null;
    viewSearchList.setOnClickListener(null);
    viewSearchList = null;
    viewKefuBtn.setOnClickListener(null);
    viewKefuBtn = null;
  }
}
