/*
 * Binds the goods detail screen's views to fields of GoodsDetailActivity, using Butter Knife
 * helpers to find each view by resource id under a root view and cast it to the field's type. Five
 * layouts (product, detail, report, home, cart) also get debounced click listeners that all
 * forward to the activity's single onClick. The constructor must run after the activity's layout
 * holds every listed id, because each required lookup throws when its view is missing. unbind
 * undoes the work in reverse: it drops the target, nulls every bound field and detaches the five
 * listeners, and it may succeed only once.
 */
package com.pelvedex.www.activity.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the activity can keep this object and release all bindings through one
 * unbind call.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; set to null there, which also marks the
   * binding as released.
   */
  private GoodsDetailActivity target;

  /**
   * Raw clickable views kept beside the typed fields so unbind can detach their listeners even
   * after the activity's own fields are nulled.
   */
  private View llProductClick;
  private View llDetailClick;
  private View llReportClick;
  private View llHomeClick;
  private View llCartClick;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target){
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window hierarchy; the content view must already be set or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 商品详情
   * */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target,View source) {
    // Stored before any lookup so the same instance is captured by the click listeners and found
    // again by unbind.
    this.target=target;
    // findRequiredViewAsType looks the id up under source and casts it to the given class; the
    // quoted text appears only in the exception thrown when the view is absent or has another
    // type.
    target.iv_back= Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.banner= Utils.findRequiredViewAsType(source, R.id.bannerDetail, "field 'banner'", Banner.class);
    target.tv_add_car= Utils.findRequiredViewAsType(source,R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    target.tv_buy_now= Utils.findRequiredViewAsType(source,R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
    target.tv_goods_name= Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_brand= Utils.findRequiredViewAsType(source,R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_expiryDate= Utils.findRequiredViewAsType(source, R.id.tv_expiryDate, "field 'tv_expiryDate'", TextView.class);
    target.tv_storage= Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
    target.tvGouwucheBage= Utils.findRequiredViewAsType(source,R.id.tv_gouwuche_bage, "field 'tvGouwucheBage'", TextView.class);
    target.tv_price= Utils.findRequiredViewAsType(source,R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rv_report= Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
    target.tv_place= Utils.findRequiredViewAsType(source,R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_spec= Utils.findRequiredViewAsType(source,R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.nestedScrollView= Utils.findRequiredViewAsType(source,R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);

    // Found as a plain View and cast separately because the uncast view is needed both for the
    // listener and for later detaching in unbind; the description also names onClick for the error
    // message.
    View sourceProduct = Utils.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'onClick'");
    target.ll_product = Utils.castView(sourceProduct, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    llProductClick = sourceProduct;
    // DebouncingOnClickListener passes a click to doClick and then ignores further clicks until
    // its re-enable runs on the main thread, so a fast double tap calls onClick once.
    sourceProduct.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedViewProduct) {
        // Every listener here forwards the clicked view itself, so the activity's onClick must
        // tell the five layouts apart by the view's id.
        target.onClick(clickedViewProduct);
      }
    });

    target.tv_product= Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    // A plain required lookup with no cast, since the field is typed as View.
    target.view_product= Utils.findRequiredView(source, R.id.view_product, "field 'view_product'");

    // Same pattern as the product layout: raw view kept for unbind, typed field for the activity,
    // click forwarded to onClick.
    View sourceDetail = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onClick'");
    target.ll_detail = Utils.castView(sourceDetail, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    llDetailClick = sourceDetail;
    sourceDetail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedViewDetail) {
        target.onClick(clickedViewDetail);
      }
    });

    target.linehuodong=Utils.findRequiredViewAsType(source, R.id.linehuodong, "field 'linehuodong'", LinearLayout.class);

    target.tv_detail= Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_indicator= Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.tv_content_detail= Utils.findRequiredViewAsType(source, R.id.tv_content_detail, "field 'tv_content_detail'", TextView.class);
    target.tv_content_report= Utils.findRequiredViewAsType(source, R.id.tv_content_report, "field 'tv_content_report'", TextView.class);
    target.view_detail= Utils.findRequiredView(source, R.id.view_detail, "field 'view_detail'");

    // Third tab-like layout wired the same way; its listener reaches the same onClick as product
    // and detail.
    View sourceReport = Utils.findRequiredView(source, R.id.ll_report, "field 'll_report' and method 'onClick'");
    target.ll_report = Utils.castView(sourceReport, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    llReportClick = sourceReport;
    sourceReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedViewDetail) {
        target.onClick(clickedViewDetail);
      }
    });

    target.tv_report= Utils.findRequiredViewAsType(source,R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_priceSpec= Utils.findRequiredViewAsType(source, R.id.tv_price_spec, "field 'tv_priceSpec'", TextView.class);
    target.rl_bannerParent= Utils.findRequiredViewAsType(source, R.id.rl_banner_parent, "field 'rl_bannerParent'", RelativeLayout.class);
    target.view_report= Utils.findRequiredView(source, R.id.view_report, "field 'view_report'");
    target.rl_topMenu= Utils.findRequiredViewAsType(source, R.id.rl_top_menu, "field 'rl_topMenu'", RelativeLayout.class);
    target.tv_storeCount= Utils.findRequiredViewAsType(source,R.id.tv_storeCount, "field 'tv_storeCount'", TextView.class);
    target.tv_goods_content= Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    // The WebView is only assigned here; unbind nulls the field but does not call any WebView
    // cleanup method.
    target.web_view_detail= Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'web_view_detail'", WebView.class);
    target.ll_topMenu= Utils.findRequiredViewAsType(source, R.id.ll_top_menu, "field 'll_topMenu'", LinearLayout.class);
    target.rv_binding= Utils.findRequiredViewAsType(source, R.id.rv_binding, "field 'rv_binding'", RecyclerView.class);
    target.ll_binding= Utils.findRequiredViewAsType(source,R.id.ll_binding, "field 'll_binding'", LinearLayout.class);
    target.rv_bindingNew= Utils.findRequiredViewAsType(source,R.id.rv_bindingNew, "field 'rv_bindingNew'", RecyclerView.class);
    target.ll_bindingNew= Utils.findRequiredViewAsType(source,R.id.ll_bindingNew, "field 'll_bindingNew'", LinearLayout.class);
    target.tvDeliveryStateTime= Utils.findRequiredViewAsType(source,R.id.tv_delivery_state_time, "field 'tvDeliveryStateTime'", TextView.class);
    target.viewCouponState= Utils.findRequiredView(source, R.id.view_coupon_state, "field 'viewCouponState'");
    target.tvOriginalPrice= Utils.findRequiredViewAsType(source,R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvDeliveryState= Utils.findRequiredViewAsType(source,R.id.tv_delivery_state, "field 'tvDeliveryState'", TextView.class);
    // Bound to the generic id view and stored in a field also named view, as a plain View with no
    // cast.
    target.view= Utils.findRequiredView(source, R.id.view, "field 'view'");

    // Home and cart layouts of the bottom bar are bound with listeners too, making five in all
    // that forward to onClick.
    View sourceHome = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome= Utils.castView(sourceHome,R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeClick=sourceHome;
    sourceHome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedHomeView) {
        target.onClick(clickedHomeView);
      }
    });

    // Cart layout; its listener is the fifth and last one detached in unbind.
    View sourceCart = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
    target.llCart= Utils.castView(sourceCart, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartClick=sourceCart;
    sourceCart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedCartView) {
        target.onClick(clickedCartView);
      }
    });

    target.llBottom= Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAddcarBuynow= Utils.findRequiredViewAsType(source, R.id.ll_addcar_buynow, "field 'llAddcarBuynow'", LinearLayout.class);
    target.tvSnapUp= Utils.findRequiredViewAsType(source,R.id.tv_snap_up, "field 'tvSnapUp'", TextView.class);
    target.llSnapUp= Utils.findRequiredViewAsType(source, R.id.ll_snap_up, "field 'llSnapUp'", LinearLayout.class);
    target.imgSeckill= Utils.findRequiredViewAsType(source,R.id.img_seckill, "field 'imgSeckill'", ImageView.class);
    target.tvSeckillPresentprice= Utils.findRequiredViewAsType(source, R.id.tv_seckill_presentprice, "field 'tvSeckillPresentprice'", TextView.class);
    target.tvSeckillPresentGuige= Utils.findRequiredViewAsType(source,R.id.tv_seckill_present_guige, "field 'tvSeckillPresentGuige'", TextView.class);
    target.tvHours= Utils.findRequiredViewAsType(source,R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinutes= Utils.findRequiredViewAsType(source,R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond= Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.manzengPrice=Utils.findRequiredViewAsType(source, R.id.manzengPrice, "field 'manzengPrice'", TextView.class);
    target.manzengTime= Utils.findRequiredViewAsType(source,R.id.manzengTime, "field 'manzengTime'", TextView.class);
    target.manzengTip=Utils.findRequiredViewAsType(source, R.id.manzengTip, "field 'manzengTip'", TextView.class);
    target.relSeckill= Utils.findRequiredViewAsType(source,R.id.rel_seckill, "field 'relSeckill'", RelativeLayout.class);
    target.llPriceStorecount= Utils.findRequiredViewAsType(source, R.id.ll_price_storecount, "field 'llPriceStorecount'", LinearLayout.class);
    target.rvCoupon= Utils.findRequiredViewAsType(source,R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.rvmanjian= Utils.findRequiredViewAsType(source, R.id.rvmanjian, "field 'rvmanjian'", RecyclerView.class);
    target.llCoupon= Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.changjingline= Utils.findRequiredViewAsType(source, R.id.changjingline, "field 'changjingline'", LinearLayout.class);
    // Last lookup; if any earlier required id is missing, the constructor throws partway, fields
    // already assigned stay set on the activity and listeners already attached stay in place.
    target.changjing=Utils.findRequiredViewAsType(source, R.id.changjing, "field 'changjing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity is still reachable
    // for nulling its view fields.
    GoodsDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the rest means a repeated call fails at the null check instead
    // of running the clearing again.
    this.target = null;

    // Nulling each view field drops the activity's references into the view tree; activity code
    // that touches these fields after unbind gets a NullPointerException.
    target.iv_back = null;
    target.banner= null;
    target.tv_add_car = null;
    target.tv_buy_now = null;
    target.tv_goods_name= null;
    target.tv_brand = null;
    target.tv_expiryDate = null;
    target.tv_storage = null;
    target.tvGouwucheBage = null;
    target.tv_price = null;
    target.rv_report = null;
    target.tv_place = null;
    target.tv_spec = null;
    target.nestedScrollView = null;
    target.ll_product = null;
    target.tv_product = null;
    target.view_product = null;

    target.ll_detail = null;
    target.linehuodong= null;
    target.tv_detail = null;
    target.tv_indicator = null;
    target.tv_content_detail = null;

    target.tv_content_report = null;
    target.view_detail = null;
    target.ll_report = null;

    target.tv_report = null;
    target.tv_priceSpec = null;
    target.rl_bannerParent = null;
    target.view_report = null;
    target.rl_topMenu = null;
    target.tv_storeCount = null;
    target.tv_goods_content = null;
    target.web_view_detail = null;
    target.ll_topMenu = null;
    target.rv_binding = null;
    target.ll_binding = null;
    target.rv_bindingNew = null;
    target.ll_bindingNew = null;
    target.tvDeliveryStateTime = null;
    target.viewCouponState = null;
    target.tvOriginalPrice = null;
    target.tvDeliveryState = null;
    target.view = null;
    target.llHome = null;
    target.llCart = null;
    target.llBottom = null;
    target.llAddcarBuynow = null;
    target.tvSnapUp = null;
    target.llSnapUp = null;
    target.imgSeckill = null;
    target.tvSeckillPresentprice = null;
    target.tvSeckillPresentGuige = null;
    target.tvHours = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.manzengPrice = null;
    target.manzengTime = null;
    target.manzengTip = null;
    target.relSeckill = null;
    target.llPriceStorecount = null;
    target.rvCoupon = null;
    target.rvmanjian = null;
    target.llCoupon = null;
    target.changjingline = null;
    target.changjing = null;

    // Each anonymous listener captures target, so removing it cuts the link from the view back to
    // the activity; the kept raw view is then nulled as well.
    llProductClick.setOnClickListener(null);
    llProductClick = null;
    llDetailClick.setOnClickListener(null);
    llDetailClick = null;
    llReportClick.setOnClickListener(null);
    llReportClick = null;
    llHomeClick.setOnClickListener(null);
    llHomeClick = null;
    llCartClick.setOnClickListener(null);
    llCartClick = null;
  }
}
