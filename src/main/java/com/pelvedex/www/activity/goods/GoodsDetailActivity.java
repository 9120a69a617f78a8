/*
 * Shows one product and lets the user add it to the cart, buy it now or snap it up in a seckill.
 * initView reads the intent extras, builds the adapters and listeners, then calls getGoodsDetail,
 * whose successful response is stored in goodsDetailBean and spread over the views by showData.
 * The buy buttons pass through checkUserStatus and open showDailog, which checks a quantity
 * against minBuy, stock and seckill limits before routing to OrderCommitActivity, addCart or
 * getSettlementVerify. goodsSKU, goodsId, selectGuigePosition and the adapter lists are shared
 * across these steps, and onResume and onPause bracket the seckill countdown and a viewing-time
 * report.
 */
package com.pelvedex.www.activity.goods;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.activity.order.ordercommit.OrderCommitActivity;
import com.pelvedex.www.activity.search.SearchActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.GoodsDetailBean;
import com.pelvedex.www.bean.KefuBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.GoodsDetailEvent;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.CmanzengBottomPopupView;
import com.pelvedex.www.util.CouponBottomPopupView;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.Logger;
import com.pelvedex.www.util.SoftKeyBoardListener;
import com.pelvedex.www.util.StatusBarUtils;
import com.pelvedex.www.util.StringUtil;
import com.pelvedex.www.util.TextViewHelper;
import com.pelvedex.www.widget.SpaceItemDecoration;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.guoquan.yunpu.util.ComTools;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.bannerDetail)
    Banner banner;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_snap_up)
    TextView tvSnapUp;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.tv_storeCount)
    TextView tv_storeCount;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_delivery_state)
    TextView tvDeliveryState;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.img_seckill)
    ImageView imgSeckill;

    @BindView(R.id.tv_delivery_state_time)
    TextView tvDeliveryStateTime;
    @BindView(R.id.tv_gouwuche_bage)
    TextView tvGouwucheBage;

    @BindView(R.id.rl_top_menu)
    RelativeLayout rl_topMenu;

    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll_report)
    LinearLayout ll_report;

    @BindView(R.id.ll_top_menu)
    LinearLayout ll_topMenu;

    @BindView(R.id.rv_report)
    RecyclerView rv_report;

    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.view_product)
    View view_product;
    @BindView(R.id.view_detail)
    View view_detail;
    @BindView(R.id.view_report)
    View view_report;
    @BindView(R.id.tv_goods_content)
    TextView tv_goods_content;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_expiryDate)
    TextView tv_expiryDate;
    @BindView(R.id.tv_storage)
    TextView tv_storage;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;
    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_price_spec)
    TextView tv_priceSpec;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_content_detail)
    TextView tv_content_detail;

    @BindView(R.id.tv_content_report)
    TextView tv_content_report;

    @BindView(R.id.tv_seckill_present_guige)
    TextView tvSeckillPresentGuige;
    @BindView(R.id.tv_seckill_presentprice)
    TextView tvSeckillPresentprice;
    @BindView(R.id.tv_hours)
    TextView tvHours;

    @BindView(R.id.changjing)
    RecyclerView changjing;
    @BindView(R.id.changjingline)
    LinearLayout changjingline;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;

    @BindView(R.id.rvmanjian)
    RecyclerView rvmanjian;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_snap_up)
    LinearLayout llSnapUp;

    @BindView(R.id.rel_seckill)
    RelativeLayout relSeckill;

    @BindView(R.id.rl_banner_parent)
    RelativeLayout rl_bannerParent;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.linehuodong)
    LinearLayout linehuodong;

    @BindView(R.id.rv_binding)
    RecyclerView rv_binding;

    @BindView(R.id.ll_binding)
    LinearLayout ll_binding;

    @BindView(R.id.ll_bindingNew)
    LinearLayout ll_bindingNew;

    @BindView(R.id.rv_bindingNew)
    RecyclerView rv_bindingNew;
    @BindView(R.id.web_view_detail)
    WebView web_view_detail;
    @BindView(R.id.view_coupon_state)
    View viewCouponState;

    @BindView(R.id.ll_addcar_buynow)
    LinearLayout llAddcarBuynow;
    @BindView(R.id.ll_price_storecount)
    LinearLayout llPriceStorecount;

    @BindView(R.id.manzengTip)
    TextView manzengTip;
    @BindView(R.id.manzengTime)
    TextView manzengTime;

    @BindView(R.id.manzengPrice)
    TextView manzengPrice;

    private LinearLayout ll_buyNum;

    /**
     * binDingList holds the sibling goods returned with the detail, shown in the two-column
     * rv_binding grid; picking one reloads the whole page for that goods id and SKU.
     */
    private List<GoodsDetailBean.GoodsIdRedisBean.BinDingListBean> binDingList = new ArrayList<>();
    /**
     * binDingListNew mirrors the product's own item list and feeds rv_bindingNew;
     * selectGuigePosition indexes into it, and the dialog reads price, unit and stock from that
     * entry when conditions is neither empty, "0" nor "1".
     */
    private List<GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean> binDingListNew = new ArrayList<>();
    private CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.BinDingListBean> binDingAdapter;
    private CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean> binDingAdapterNew;

    /**
     * Image URLs for the report section; the report tab does nothing while this list is empty.
     */
    private List<String> reportList = new ArrayList<>();
    private CommentAdapter<String> reportAdapter;
    private CommentAdapter<String> commentAdapterHistory;
    /**
     * Passed to showDailog, which keeps the value in its lambdas; the 继续 handler compares it to
     * choose between OrderCommitActivity, addCart and getSettlementVerify.
     */
    private int TYPE_CART = 1;
    private int TYPE_BUY = 2;
    private int TYPE_SECKILL = 3;
    Dialog dialog;
    /**
     * Replaced on each successful getGoodsDetail, so a binding click that reloads the page also
     * changes what the open adapters and the next dialog read.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * goodsId and goodsSKU start from the intent extras; binding clicks, spec clicks and showData
     * overwrite them, and the latest values go into every order or cart request.
     */
    private String goodsId;
    private String goodsName;
    private String modularType;
    private String channelType;
    private String goodsSKU;

    private boolean fromCart = false;

    /**
     * couponDetailList keeps every coupon from the response, couponDetailNowList only those whose
     * scene is not "1", and couponDetailShowList at most the first three of those for the
     * horizontal strip.
     */
    private List<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> couponDetailList = new ArrayList<>();
    private List<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> couponDetailNowList = new ArrayList<>();
    private List<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> couponDetailShowList = new ArrayList<>();
    private CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> couponDetailAdapter;

    private CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> couponAdapter;
    /**
     * Rebuilt on every coupon-row click and handed to CouponBottomPopupView; it holds the same
     * scene filter as the strip but with no limit of three.
     */
    private List<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> couponList = new ArrayList<>();
    private CommentAdapter<GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean> manjianAdapter;
    /**
     * Gift coupons of the last promotion whose prmtype is "1", shown in rvmanjian; cleared each
     * time such a promotion is processed.
     */
    private List<GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean> manjainList = new ArrayList<>();

    /**
     * From the intent extras, default 0. With 0, stock is read from the first item and showData
     * resets goodsSKU from the server; any other value reads stock from the selected
     * binDingListNew entry.
     */
    private int goodsType = 0;
    /**
     * Reset to 0 by showData so the highlight starts on the first item, which matches the price
     * showData writes from item 0.
     */
    private int selectGuigePosition = 0;
    private String sellingUnitName;

    /**
     * Set in onResume and subtracted from the pause time in onPause to get the viewing duration.
     */
    private long sLookTime;
    /**
     * Handed to CmanzengBottomPopupView when the promotion row is tapped; showData sets it only
     * for a promotion whose prmtype is "1".
     */
    private GoodsDetailBean.PromotionBean promotionMangzeng;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The paint flag draws a line through the original price shown next to a seckill price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        StatusBarUtils.changStatusIconCollor(this, true);
        Bundle bundle = getIntent().getExtras();
        // channelType and modularType default to empty strings; later code calls isEmpty on them
        // and forwards them only when both are non-empty.
        fromCart = bundle.getBoolean("fromCart", false);
        channelType = bundle.getString("channelType", "");
        modularType = bundle.getString("modularType", "");
        goodsId = bundle.getString("id");
        goodsType = bundle.getInt("goodsType");
        goodsSKU = bundle.getString("sku");

        jzvdStd = findViewById(R.id.jz_video);

        // The adapters must exist before the setAdapter calls below and before getGoodsDetail,
        // since the response handler notifies them.
        initAdapter();
        initDetailCouponAdapter();
        initCouponAdapter();
        manjianAdapter();

        rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCoupon.setAdapter(couponDetailAdapter);

        adapterHistory();
        // Flexbox rows that wrap, so the classifyNames tags flow across lines like words.
        changjing.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        changjing.setAdapter(commentAdapterHistory);

        rvmanjian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvmanjian.setAdapter(manjianAdapter);

        // One scroll listener drives both the tab highlight and the fading top bar, so both follow
        // position whether the user drags or a tab click scrolls the view.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tabs switch at the tops of the detail and report sections; between the top and
                // tv_content_detail no branch runs, so the last highlighted tab stays.
                if (scrollY <= 0) {
                    initTab(0);
                } else if (scrollY >= tv_content_detail.getTop() && scrollY < tv_content_report.getTop()) {
                    initTab(1);
                } else if (scrollY >= tv_content_report.getTop()) {
                    initTab(2);
                }
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rl_topMenu.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ll_topMenu.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= banner.getHeight() - rl_topMenu.getHeight()) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
                    // Alpha grows linearly across the banner height less the top bar height. With
                    // a 600 px banner and a 150 px bar the range is 450, so scrollY 225 gives
                    // scale 0.5 and alpha 127.
                    float scale = (float) scrollY / (banner.getHeight() - rl_topMenu.getHeight());
                    float alpha = (255 * scale);
                    rl_topMenu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    ll_topMenu.setVisibility(View.VISIBLE);
                } else {  //滑动到banner下面设置普通颜色
                    ll_topMenu.setVisibility(View.VISIBLE);
                    rl_topMenu.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }

            }
        });


        // Posts the same SearchEvent as onBackPressed before closing.
        iv_back.setOnClickListener(v -> {
            EventBus.getDefault().post(new SearchActivity.SearchEvent());
            finish();
        });
        tv_add_car.setOnClickListener(v -> {
            if (isFastClick()) return;
            if (checkUserStatus()) {
                showDailog(TYPE_CART);
            }

        });
        // Opens the gift-promotion popup built from promotionMangzeng.
        linehuodong.setOnClickListener(v -> {
            showmanzengDailog();
        });
        // The gift-coupon list sits inside linehuodong, so a tap on it is forwarded as a click on
        // the row; returning false lets the RecyclerView still handle its own scrolling.
        rvmanjian.setOnTouchListener(new View.OnTouchListener(){
            private float startX;
            private float startY;
            private float offsetX;
            private float offsetY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetX = event.getX()-startX;
                        offsetY = event.getY()-startY;
                        // x轴上移动的距离大于y轴上移动的距离时视为横向滑动，否则视为点击
                        if(Math.abs(offsetX)>Math.abs(offsetY)){
                            if(offsetX < -5){
                            }else if(offsetX > 5){
                            }
                        }else{
                            linehuodong.performClick();
                        }
                        break;
                    default:
                }
                return false;
            }
        });
        tv_buy_now.setOnClickListener(v -> {
            if (isFastClick()) return;
            if (checkUserStatus()) {
                showDailog(TYPE_BUY);
            }
        });
        // The snap-up button reads the first promotion's first promotion goods; zero remaining
        // sales calls T with a sold-out message instead of opening the dialog.
        tvSnapUp.setOnClickListener(v -> {
            if (isFastClick()) return;
            if (checkUserStatus()) {
                // The value is a double, so only an exact 0.0 is treated as sold out.
                if (!(goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSales() == 0.0)) {
                    showDailog(TYPE_SECKILL);
                } else {
                    T("活动商品已售罄");
                }
            }
        });

        llCoupon.setOnClickListener(v -> {
            if (isFastClick()) return;
            showCouponDailog();
        });
        setBanner();
        // Keeps keyBoardIsShow current; the dialog's plus and minus buttons read it to hide the
        // keyboard on the first tap instead of changing the number.
        softKeylistener = new SoftKeyBoardListener(this);
        softKeylistener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardIsShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoardIsShow = false;
                if (onDialogClose) {
                    onDialogClose = false;
                }
            }
        });
        // Called last so every adapter and list the response handler touches already exists.
        getGoodsDetail();
    }

    /**
     * Returns true only for a logged-in user whose stored status is "1". The visitor token sends
     * the user to LoginActivity; status "0", "4", "2" and "3" each give their own prompt, and any
     * other status returns false with no prompt.
     */
    private boolean checkUserStatus() {
        String userStatus = PreferenceManager.instance().getuserStatus();
        if (Constants.visitorsToken.equals(PreferenceManager.instance().getToken())) {
            startActivity(LoginActivity.class, null);
            return false;
        }
        switch (userStatus) {
            case "1":
                return true;
            case "0":
                T("您的账户正在审核中，请等待审核完成");
                break;
            case "4":
                // Status "4" offers to dial the merchant number kept in PreferenceManager.
                new CommomDialog(this, "账户异常，您是否要拨打商家电话？", (dialog, confirm) -> {
                    if (confirm) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case "2":
            case "3":
                // Statuses "2" and "3" offer ApproveActivity and pass the current status along so
                // that screen knows which case it is in.
                new CommomDialog(this, "认证后即可查看商品价格及购买\n" +
                        "现在认证？", (dialog, confirm) -> {
                    if (confirm) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userStatus", userStatus);
                        startActivity(ApproveActivity.class, bundle);
                    }
                }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("认证").show();
                break;
        }
        return false;
    }




    /**
     * Starts with a null data list; getGoodsDetail later supplies the first item's classifyNames
     * through setNewInstance.
     */
    private void adapterHistory() {
        commentAdapterHistory = new CommentAdapter<String>(R.layout.item_changjing, null) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, String changjing, int position) {
                baseViewHolder.setText(R.id.item_tv_search_content, changjing);
            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, String changjing, int position) {
                baseViewHolder.getView(R.id.item_tv_search_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
    }

    /**
     * Builds the report, binding and spec adapters over the lists declared above, so clearing and
     * refilling those lists plus a notify call is how showData refreshes them.
     */
    private void initAdapter() {
        reportAdapter = new CommentAdapter<String>(R.layout.item_goods_detail_report, reportList) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, String bean, int position) throws JSONException {
                // Each report entry is an image URL loaded straight into the row's ImageView.
                Glide.with(GoodsDetailActivity.this).load(bean).into((ImageView) baseViewHolder.findView(R.id.iv_report));
            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, String bean, int position) {

            }
        };
        binDingAdapter = new CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.BinDingListBean>(R.layout.item_goods_detail_bind, binDingList) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.BinDingListBean moreGood, int position) throws JSONException {
                // The current SKU is read at bind time, so the highlighted sibling follows the
                // latest goodsDetailBean after each reload.
                String goodsSkuCurrent = goodsDetailBean.getGoodsIdRedis().getData().getSku();
                TextView tvKeyName = (TextView) baseViewHolder.findView(R.id.tv_keyName);
                tvKeyName.setText(moreGood.getKeyName());
                if (goodsSkuCurrent.equals(moreGood.getSku())) {
                    tvKeyName.setBackground(getResources().getDrawable(R.drawable.item_goods_detail_bind_selector));
                    tvKeyName.setTextColor(Color.parseColor("#2F5CE6"));
                } else {
                    tvKeyName.setBackground(getResources().getDrawable(R.drawable.item_goods_detail_bind_black_selector));
                    tvKeyName.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.BinDingListBean moreGoods, int position) {
                // A sibling click reloads the page through getGoodsDetail instead of patching
                // views, because a sibling is a different goods id with its own images, coupons
                // and promotions.
                baseViewHolder.findView(R.id.tv_keyName).setOnClickListener(view -> {
                    goodsId = "" + moreGoods.getGoodsId();
                    goodsSKU = moreGoods.getSku();
                    getGoodsDetail();
                });
            }
        };


        binDingAdapterNew = new CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean>(R.layout.item_goods_detail_bind, binDingListNew) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean moreGood, int position) throws JSONException {
                TextView tvKeyName = (TextView) baseViewHolder.findView(R.id.tv_keyName);
                tvKeyName.setText(moreGood.getItem());
                // Highlight follows the list position, not the SKU, so it depends on
                // selectGuigePosition being reset when the list is refilled.
                if (position == selectGuigePosition) {
                    tvKeyName.setBackground(getResources().getDrawable(R.drawable.item_goods_detail_bind_selector));
                    tvKeyName.setTextColor(Color.parseColor("#2F5CE6"));
                } else {
                    tvKeyName.setBackground(getResources().getDrawable(R.drawable.item_goods_detail_bind_black_selector));
                    tvKeyName.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean moreGoods, int position) {
                // A spec click updates price, stock, unit, spec text and goodsSKU locally with no
                // request; notifyDataSetChanged then repaints every chip so the highlight moves.
                baseViewHolder.findView(R.id.tv_keyName).setOnClickListener(view -> {
                    goodsSKU = moreGoods.getSku();
                    tv_price.setText(moreGoods.getPrice());
                    tv_storeCount.setText("库存:" + moreGoods.getStoreCount());
                    tv_priceSpec.setText("/" + moreGoods.getSellingUnitName());
                    tv_spec.setText(moreGoods.getItem());
                    selectGuigePosition = position;
                    notifyDataSetChanged();
                });
            }
        };

        rv_report.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing between the stacked report images.
        rv_report.addItemDecoration(new SpaceItemDecoration(10, 0));
        rv_report.setAdapter(reportAdapter);


        rv_binding.setLayoutManager(new GridLayoutManager(this, 2));
        rv_binding.setAdapter(binDingAdapter);

        rv_bindingNew.setLayoutManager(new GridLayoutManager(this, 2));
        rv_bindingNew.setAdapter(binDingAdapterNew);
    }

    /**
     * Each coupon in couponDetailShowList renders as "满X减Y". stripTrailingZeros with toPlainString
     * prints "100.00" as "100" rather than "1E+2", and "5.50" as "5.5".
     */
    private void initDetailCouponAdapter() {
        couponDetailAdapter = new CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean>(R.layout.detail_item_coupon_list, couponDetailShowList) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean bean, int position) {
                baseViewHolder.setText(R.id.tv_coupon_state, "满" + new BigDecimal(bean.getCcondition()).stripTrailingZeros().toPlainString() +
                        "减" + new BigDecimal(bean.getMoney()).stripTrailingZeros().toPlainString());
            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean bean, int position) {
                baseViewHolder.getView(R.id.tv_coupon_state).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true the press is left to the video player and the screen
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        EventBus.getDefault().post(new SearchActivity.SearchEvent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the viewing period that onPause measures.
        sLookTime = System.currentTimeMillis();
        requestCartGoodsCount();
        // onPause removed the countdown tick; it is restarted only while seconds remain. Removing
        // before posting keeps a single pending tick.
        if (time > 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();

        long sTopLookTime = System.currentTimeMillis();
        // Both times are formatted to whole seconds and parsed back, so milliseconds are dropped.
        // Resuming at 10:00:00.900 and pausing at 10:00:03.100 gives 3000 ms, which passes the
        // two-second check.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sTopLookTimebigNew = sdf.format(sTopLookTime);
        String sTopLookTimeEndNew = sdf.format(sLookTime);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date begin = null;
        try {
            begin = df.parse(sTopLookTimebigNew);
            Date end = df.parse(sTopLookTimeEndNew);
            long between = (begin.getTime() - end.getTime());//得到两者的毫秒数
            // The view time is reported only when it is over two seconds. The countdown stops
            // here too, as at the end of this method.
            if (between <= 2000) { //如果两者的毫秒数不超过两秒 直接返回，不记录日志
                handler.removeCallbacks(runnable);
                return;
            }
            // Splits the span into days, hours, minutes and seconds. 3,725,000 ms gives day 0,
            // hour 1, min 2 and s 5, so stime reads 1时2分5秒; whole days are left out of the text.
            Long day = between / (24 * 60 * 60 * 1000);
            Long hour = (between / (60 * 60 * 1000) - day * 24);
            Long min = new Long(((between / (60 * 1000) - day * 24 * 60 - hour * 60)));
            Long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // goodsName, item and sellingUnitName are filled in getGoodsDetail only for the same
            // logged-in, status "1" users, so the map is posted only when those values could have
            // been set.
            if (!PreferenceManager.instance().getToken().equals(Constants.visitorsToken) && "1".equals(PreferenceManager.instance().getuserStatus())) {     // 收集用户数据,游客不收集
                String stime = "" + hour + "时" + min + "分" + s + "秒";
                MainEvent mainEvent = new MainEvent();
                if (goodsType == 0) {
                    // Tag 6 marks the event as a viewing record; only goodsType 0 is reported.
                    mainEvent.setTag(6);
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    stringStringHashMap.put("goodsName", goodsName); //商品名字
                    stringStringHashMap.put("item", item);//规格名
                    stringStringHashMap.put("sellingUnitName", sellingUnitName);//单位
                    stringStringHashMap.put("stime", stime);//时长
                    stringStringHashMap.put("goodsSKU", goodsSKU);//商品的sku
                    mainEvent.setObject(stringStringHashMap);
                    EventBus.getDefault().post(mainEvent);
                }
            }
            Logger.d("sLookTime", hour + "时" + min + "分" + s + "秒");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Runs on the main thread when a GoodsDetailEvent is posted; tag 0 refreshes the cart badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBageNum(GoodsDetailEvent goodsDetailEvent) {
        if (goodsDetailEvent.getTag() == 0) {
            requestCartGoodsCount();
        }

    }

    /**
     * Tab clicks highlight first and then scroll; the scroll listener may move the highlight again
     * once the new position is reached.
     */
    @OnClick({R.id.ll_product, R.id.ll_home, R.id.ll_detail, R.id.ll_report, R.id.ll_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product:
                initTab(0);
                nestedScrollView.fullScroll(View.FOCUS_UP);

                break;
            case R.id.ll_detail:
                initTab(1);
                // Scrolls so the section top lands 80 dp below the top edge of the view, converted
                // to pixels for this screen.
                nestedScrollView.scrollTo(0, tv_content_detail.getTop() - dip2px(this, 80));

                break;
            case R.id.ll_home:
                // Home posts MainEvent 2 before starting MainActivity; cart starts MainActivity
                // first and then posts MainEvent 3.
                EventBus.getDefault().post(new MainEvent(2));
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_cart:
                startActivity(MainActivity.class, null);
                EventBus.getDefault().post(new MainEvent(3));

                break;
            case R.id.ll_report:
                if (reportList.size() == 0) return;
                initTab(2);
                nestedScrollView.scrollTo(0, tv_content_report.getTop() - dip2px(this, 80));
                break;
        }
    }

    /**
     * Converts dp to pixels and rounds half up: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Resets all three tabs to grey with hidden underlines, then highlights only the requested
     * one; an index outside 0 to 2 leaves all plain.
     */
    private void initTab(int index) {
        tv_product.setTextColor(Color.parseColor("#333333"));
        tv_detail.setTextColor(Color.parseColor("#333333"));
        tv_report.setTextColor(Color.parseColor("#333333"));
        view_detail.setVisibility(View.INVISIBLE);
        view_product.setVisibility(View.INVISIBLE);
        view_report.setVisibility(View.INVISIBLE);
        switch (index) {
            case 0:
                tv_product.setTextColor(Color.parseColor("#2F5CE6"));
                view_product.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_detail.setTextColor(Color.parseColor("#2F5CE6"));
                view_detail.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_report.setTextColor(Color.parseColor("#2F5CE6"));
                view_report.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail() {

        // The request carries goodsId, sku, the stored houseNo, scene "2" and goodsType;
        // channelType and modularType are added only for status "1" users when both are non-empty.
        // The loading view closes in onFinish after either success or error.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("sku", goodsSKU);
        map.put("houseNo", PreferenceManager.instance().getexhibiNo());
        map.put("scene", "2");
        map.put("goodsType", "" + goodsType);
        if ("1".equals(PreferenceManager.instance().getuserStatus()) && !channelType.isEmpty() && !modularType.isEmpty()) {
            map.put("channelType", channelType);
            map.put("modularType", modularType);
        }
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map));
        OkGo.<String>post(UrlContent.GETAPPGOODSBYGOODSID).tag(this)
                .upRequestBody(body).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                String data = response.body();
                BaseBean baseBean = JsonUtils.parse(data, BaseBean.class);

                // onParsingSuccess runs when comTools.parsingReturnData accepts the BaseBean; the
                // body is then parsed a second time as the full GoodsDetailBean.
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        goodsDetailBean = JsonUtils.parse(response.body(), GoodsDetailBean.class);
                        // showData runs first so the views are filled even when the user is a
                        // visitor and the method returns below.
                        showData(goodsDetailBean);
                        List<GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean> itemListBeans = goodsDetailBean.getGoodsIdRedis().getData().getItemList();
                        // Tags and the video come from the first item and the goods data; an empty
                        // item list skips all of it.
                        if (itemListBeans!=null&&itemListBeans.size()>0){
                            List<String> classifyNames = itemListBeans.get(0).getClassifyNames();
                            if (classifyNames!=null&&classifyNames.size()>0){
                                changjingline.setVisibility(View.VISIBLE);
                            }else{
                                changjingline.setVisibility(View.GONE);
                            }
                            commentAdapterHistory.setNewInstance(classifyNames);
                            commentAdapterHistory.notifyDataSetChanged();
                            String userStatus = PreferenceManager.instance().getuserStatus();
                            // Visitors and users not in status "1" stop here, so the report fields
                            // and the video player setup below are left as they were.
                            if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken) || !"1".equals(userStatus))        return;
                            goodsName = goodsDetailBean.getGoodsIdRedis().getData().getGoodsName();
                            // Captured for the onPause report: name, first item's spec and selling
                            // unit.
                            item = goodsDetailBean.getGoodsIdRedis().getData().getItemList().get(0).getItem();
                            sellingUnitName = goodsDetailBean.getGoodsIdRedis().getData().getSellingUnitName();
                            String video = goodsDetailBean.getGoodsIdRedis().getData().getVideo();
                            // With a video URL the player is shown and set up with originalImg as
                            // its poster; without one the player is hidden.
                            if (video!=null&&!video.isEmpty()){
                                jzvdStd.setVisibility(View.VISIBLE);
                                jzvdStd.setUp(video,"");
                                String originalImg = goodsDetailBean.getGoodsIdRedis().getData().getOriginalImg();
                                GlideUtils.showGildeImg(GoodsDetailActivity.this, originalImg,  jzvdStd.posterImageView);
                            }else{
                                jzvdStd.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }
        });


    }


    /**
     * 秒杀结算校验
     */
    private void getSettlementVerify(String isCloudStatus, String goodsNum) {
        // Sends prmtype "8", the same code showData treats as a seckill, with the SKU and
        // quantity. Only when the check passes does OrderCommitActivity open with sku, goodsNum,
        // goodsId and isCloudStatus; channelType and modularType are not passed here, unlike the
        // buy-now path.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("scene", "2");
        map.put("sku", goodsSKU);
        map.put("prmtype", "8");
        map.put("goodsNum", goodsNum);
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map));
        OkGo.<String>post(UrlContent.SETTLEMENTVERIFY).tag(this)
                .upRequestBody(body).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                String data = response.body();
                BaseBean baseBean = JsonUtils.parse(data, BaseBean.class);

                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putString("sku", goodsSKU);
                        bundle.putString("goodsNum", goodsNum);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("isCloudStatus", isCloudStatus);
                        startActivity(OrderCommitActivity.class, bundle);

                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }
        });


    }


    /**
     * 获取客服电话
     */
    private void getPhone() {
        // Fetches a service phone number and hands it to callPhone; an empty or null number ends
        // the flow quietly.
        showLoading();
        OkGo.<String>post(UrlContent.GETPHONE).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                BaseBean baseBean = JsonUtils.parse(data, BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        KefuBean bean = JsonUtils.parse(response.body(), KefuBean.class);
                        if (bean.getData() == null || bean.getData().equals("")) return;
                        callPhone(bean.getData());
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }
        });
    }

    /**
     * 调用拨号功能
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, and the countdown updates views on that thread.
     */
    Handler handler = new Handler();
    // 秒杀倒计时，每秒刷新一次
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before drawing, so the first tick one second after start already shows
            // one second less. Splitting on the full-width colon matches formatLongToTimeStr; each
            // part below 10 gets a leading zero, so 3661 becomes 3660 and shows 01, 01, 00.
            time--;
            String formatLongToTimeStr = formatLongToTimeStr(time);
            String[] split = formatLongToTimeStr.split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(split[0]) >= 10) {
                        tvHours.setText(split[0]);
                    } else {
                        tvHours.setText("0" + split[0]);
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(split[1]) >= 10) {
                        tvMinutes.setText(split[1]);
                    } else {
                        tvMinutes.setText("0" + split[1]);
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(split[2]) >= 10) {
                        tvSecond.setText(split[2]);
                    } else {
                        tvSecond.setText("0" + split[2]);
                    }
                }
            }
            // Reposts only while seconds remain; the tick that reaches 0 draws 00 00 00 and stops.
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Remaining seconds of the seckill, set by showData and counted down by runnable.
     */
    private long time;

    /**
     * 秒数转时间字符串，格式为 时：分：秒
     *
     * @param time 秒数
     * @return 时：分：秒
     */
    public String formatLongToTimeStr(Long time) {
        // Divides seconds into minutes and then hours. 3725 gives minute 62 and second 5, then
        // hour 1 and minute 2, returning "1：2：5". No zero padding is added and hours are not
        // folded into days.
        int hour = 0;
        int minute = 0;
        int second = time.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }


    private void showData(GoodsDetailBean bean) {


        // Nothing is shown when the goods data is missing; item 0 is used below as the default
        // spec for price, stock and unit.
        GoodsDetailBean.GoodsIdRedisBean.DataBean dataNew = bean.getGoodsIdRedis().getData();
        if (dataNew == null) return;
        List<GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean> itemList = dataNew.getItemList();
        GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean goodsDetailItem = itemList.get(0);
        List<GoodsDetailBean.PromotionBean> promotion12 = bean.getPromotion();

        // With no promotions the normal price row and the cart and buy buttons are shown and the
        // seckill section is hidden.
        if (promotion12 == null || bean.getPromotion().size() == 0) {
            llPriceStorecount.setVisibility(View.VISIBLE);
            relSeckill.setVisibility(View.GONE);
            llSnapUp.setVisibility(View.GONE);
            llAddcarBuynow.setVisibility(View.VISIBLE);
        } else {

            // Each promotion sets the seckill views and the gift row afresh, so when several are
            // returned the last one in the list decides what stays visible.
            for (GoodsDetailBean.PromotionBean promotionBean : bean.getPromotion()) {
                if ("8".equals(promotionBean.getPrmtype())) {
                    llPriceStorecount.setVisibility(View.GONE);
                    relSeckill.setVisibility(View.VISIBLE);
                    llSnapUp.setVisibility(View.VISIBLE);
                    llAddcarBuynow.setVisibility(View.GONE);
                    // The seckill price comes from the first promotion goods; the struck-through
                    // original price uses price when conditions is empty or "1", otherwise
                    // stocksPrice.
                    tvSeckillPresentprice.setText((promotionBean.getPromotionGoods().get(0)).getStraights());
                    tvSeckillPresentGuige.setText("/" + bean.getGoodsIdRedis().getData().getSellingUnitName());
                    String conditionsStr = TextUtils.isEmpty(dataNew.getConditions()) ? "1" : dataNew.getConditions();
                    if ("1".equals(conditionsStr)) {
                        tvOriginalPrice.setText("￥" + goodsDetailItem.getPrice() + "/" + bean.getGoodsIdRedis().getData().getSellingUnitName());
                    } else {
                        tvOriginalPrice.setText("￥" + goodsDetailItem.getStocksPrice() + "/" + bean.getGoodsIdRedis().getData().getSellingUnitName());
                    }
                    // Zero remaining sales switches the snap-up button to the dimmed background.
                    if ((promotionBean.getPromotionGoods().get(0)).getSales() == 0.0) {
                        tvSnapUp.setBackground(getResources().getDrawable(R.drawable.shape_25dp_33000000_bg));
                    } else {
                        tvSnapUp.setBackground(getResources().getDrawable(R.drawable.goods_detail_line_selecotr));
                    }
                    // The current time is formatted to whole seconds to match the promotion end
                    // time. With 1 day 2 h 3 min 4 s left, days is 1 and time becomes 7200 + 180 +
                    // 4 = 7384 seconds.
                    String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date start = sdf.parse(promotionBean.getEndtime());
                        Date end = sdf.parse(nowTime);
                        long difference = start.getTime() - end.getTime();
                        long days = (difference / (1000 * 60 * 60 * 24));
                        long hours = ((difference - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
                        long minutes = ((difference - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60));
                        // 剩余秒数（不含整天）
                        time = hours * 60 * 60 + minutes * 60 + (difference / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

                        // Removing before posting keeps one tick pending when showData runs again
                        // after a sibling reload.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    llPriceStorecount.setVisibility(View.VISIBLE);
                    relSeckill.setVisibility(View.GONE);
                    llSnapUp.setVisibility(View.GONE);
                    llAddcarBuynow.setVisibility(View.VISIBLE);
                }
                // For a gift promotion each gift coupon receives the promotion's start time, end
                // time and threshold money, so the rows and popup can read them from the coupon
                // itself.
                if ("1".equals(promotionBean.getPrmtype())) {

                    try {
                        promotionMangzeng = promotionBean;
                        manjainList.clear();
                        List<GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean> promotiongiftCoupons = promotionBean.getPromotiongiftCoupons();
                        if (promotiongiftCoupons != null && promotiongiftCoupons.size() > 0) {
                            for (GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean promotiongiftCouponsBean : promotiongiftCoupons) {
                                promotiongiftCouponsBean.setsTime(promotionBean.getStarttime());
                                promotiongiftCouponsBean.seteTime(promotionBean.getEndtime());
                                promotiongiftCouponsBean.setTitleMoney(promotionBean.getMoney());
                            }
                            linehuodong.setVisibility(View.VISIBLE);
                            manjainList.addAll(promotiongiftCoupons);
                            manjianAdapter.notifyDataSetChanged();
                            manzengPrice.setText("购满" + promotionBean.getMoney() + "元得相应赠品，数量有限先到先得");
                            // Drops the last three characters of each time string; for a value in
                            // the yyyy-MM-dd HH:mm:ss form used elsewhere here, that removes the
                            // seconds.
                            manzengTime.setText("有效时间：" + promotionBean.getStarttime().substring(0, promotionBean.getStarttime().length() - 3)
                                    + " 至 " + promotionBean.getEndtime().substring(0, promotionBean.getEndtime().length() - 3));
                            // couponType 1 texts say the activity combines with coupons; otherwise
                            // a limited count says it does not. An amount of 0 means unlimited
                            // participation in both branches.
                            if (promotionBean.getCouponType() == 1) {
                                if (promotionBean.getAmount() == 0) {
                                    manzengTip.setText("每人不限参与次数，活动可与优惠券共享");
                                } else {
                                    manzengTip.setText("每人限参与" + promotionBean.getAmount() + "次，活动可与优惠券共享");
                                }
                            } else {
                                if (promotionBean.getAmount() == 0) {
                                    manzengTip.setText("每人不限参与次数，活动可与优惠券共享");
                                } else {
                                    manzengTip.setText("每人限参与" + promotionBean.getAmount() + "次，活动不与优惠券共享");
                                }
                            }

                        } else {
                            linehuodong.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    linehuodong.setVisibility(View.GONE);

                }
            }
        }

        String goodsRemark = dataNew.getGoodsRemark();
        if (goodsRemark != null && !goodsRemark.isEmpty()) {
            // Inserts an inline style into every <img tag whose max-width of 100% keeps pictures
            // within the WebView width.
            String s = goodsRemark.replace("<img", "<img style=\"display:        ;max-width:100%;\"");
            web_view_detail.loadData(s, "text/html", "utf-8");//加载数据
        }

        tv_storeCount.setText("库存:" + goodsDetailItem.getStoreCount());
        tv_price.setText(goodsDetailItem.getPrice());
        tv_goods_content.setText(dataNew.getGoodsContent());//副标题
        tv_place.setText(dataNew.getProductionPlace());//产地
        // The spec label shows the item whose SKU matches the goods SKU; with no match it keeps
        // its earlier text.
        String goodsSku = bean.getGoodsIdRedis().getData().getSku() + "";
        List<GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean> itemList1 = bean.getGoodsIdRedis().getData().getItemList();
        for (GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean itemListBean : itemList1) {
            if (goodsSku.equals(itemListBean.getSku())) {
                tv_spec.setText(itemListBean.getItem());
                break;
            }
        }

        // Conditions pick the price: empty or "1" uses price and typeDialog "1"; "0" uses
        // stocksPrice and keeps "0"; any other value uses item 0's price, unit and spec with
        // typeDialog "2". typeDialog goes to TextViewHelper.setLeftImage with the name.
        String typeDialog = "0";
        String conditionsStr = TextUtils.isEmpty(dataNew.getConditions()) ? "1" : dataNew.getConditions();
        if ("1".equals(conditionsStr)) {

            tv_priceSpec.setText("/" + bean.getGoodsIdRedis().getData().getSellingUnitName());
            tv_price.setText(goodsDetailItem.getPrice());
            typeDialog = "1";
        } else if ("0".equals(TextUtils.isEmpty(dataNew.getConditions()) ? "" : dataNew.getConditions())) {
            tv_priceSpec.setText("/" + bean.getGoodsIdRedis().getData().getSellingUnitName());
            tv_price.setText(goodsDetailItem.getStocksPrice());
        } else {
            tv_price.setText(goodsDetailItem.getPrice());
            tv_priceSpec.setText("/" + goodsDetailItem.getSellingUnitName());
            tv_spec.setText(goodsDetailItem.getItem());
            typeDialog = "2";
        }
        tv_goods_name.setText(TextViewHelper.setLeftImage(this, typeDialog, dataNew.getGoodsName()));//商品标题
        // Null or empty coupon info hides the strip. Otherwise coupons with scene "1" are dropped
        // and at most three remain: five coupons with two of scene "1" leave three shown, and if
        // all are scene "1" the row is hidden.
        if (bean.getGoodsIdRedis().getIfCouponInfo() == null) {

            llCoupon.setVisibility(View.GONE);
            viewCouponState.setVisibility(View.GONE);
        } else if (bean.getGoodsIdRedis().getIfCouponInfo().size() == 0) {
            llCoupon.setVisibility(View.GONE);
            viewCouponState.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            viewCouponState.setVisibility(View.VISIBLE);
            couponDetailList.clear();
            couponDetailList.addAll(bean.getGoodsIdRedis().getIfCouponInfo());
            couponDetailNowList.clear();
            couponDetailShowList.clear();
            if (couponDetailList.size() > 0) {
                for (GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean ifCouponInfoBean : (bean.getGoodsIdRedis().getIfCouponInfo())) {
                    if (!"1".equals(ifCouponInfoBean.getScene())) {
                        couponDetailNowList.add(ifCouponInfoBean);
                    }
                }
                if (couponDetailNowList.size() >= 3) {
                    couponDetailShowList.add(couponDetailNowList.get(0));
                    couponDetailShowList.add(couponDetailNowList.get(1));
                    couponDetailShowList.add(couponDetailNowList.get(2));
                } else {
                    couponDetailShowList.addAll(couponDetailNowList);
                }
            }
            if (couponDetailShowList.size() > 0) {
                llCoupon.setVisibility(View.VISIBLE);
            } else {
                llCoupon.setVisibility(View.GONE);
            }
            couponDetailAdapter.notifyDataSetChanged();
            manjianAdapter.notifyDataSetChanged();
        }
//配送
        tvDeliveryStateTime.setText(bean.getGoodsIdRedis().getDeliveryTime());
        tv_brand.setText(dataNew.getBrandname());//品牌
        tv_expiryDate.setText("(月)");//保质期
        tv_storage.setText(dataNew.getStorageMode());//保存方式

        // For goodsType 0 the SKU is taken from the server; goodsId is taken from it in every
        // case, so later requests use what was actually loaded.
        if (goodsType == 0) {
            goodsSKU = dataNew.getSku();
        }
        goodsId = dataNew.getGoodsId() + "";
        binDingList.clear();
        if (bean.getGoodsIdRedis().getBinDingList() != null) {
            binDingList.addAll(bean.getGoodsIdRedis().getBinDingList());
        }
        binDingAdapter.notifyDataSetChanged();
        ll_binding.setVisibility(binDingList.size() > 0 ? View.VISIBLE : View.GONE);
        // The spec grid appears only when conditions is exactly "2".
        String conditionsStr2 = !TextUtils.isEmpty(dataNew.getConditions()) ? dataNew.getConditions() : "";
        if ("2".equals(conditionsStr2)) {

            ll_bindingNew.setVisibility(View.VISIBLE);

        } else {
            ll_bindingNew.setVisibility(View.GONE);
        }
        selectGuigePosition = 0;
        binDingListNew.clear();
        if (dataNew.getItemList() != null) {
            binDingListNew.addAll(dataNew.getItemList());
        }
        binDingAdapterNew.notifyDataSetChanged();
        // This runs after the coupon branch, so viewCouponState ends up visible only when there
        // are no sibling goods.
        viewCouponState.setVisibility(binDingList.size() > 0 ? View.GONE : View.VISIBLE);
        // The banner is restarted with the new URLs and the indicator reset to 1 of N;
        // onPageSelected keeps it current afterwards.
        imageList.clear();
        for (int i = 0; i < dataNew.getImgList().size(); i++) {
            GoodsDetailBean.GoodsIdRedisBean.DataBean.ImgListBean imgListBean = dataNew.getImgList().get(i);
            imageList.add(imgListBean.getImageUrl());
        }

        banner.setImages(imageList);
        tv_indicator.setText("1/" + imageList.size());
        banner.start();
        reportList.clear();
        reportList.addAll(bean.getGoodsIdRedis().getData().getReportUrl());
        reportAdapter.notifyDataSetChanged();
    }

    /**
     * A new Dialog is built on every call and stored in dialog, so addCart and requestBuyNow
     * dismiss the latest one. It fills the width, sits at the bottom and slides with its own
     * animation.
     */
    private void initDialog() {
        dialog = new Dialog(this, R.style.dialogFullscreenStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_car_layout, null, true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);


    }


    //  加入购物车&&立即购买&&秒杀显示弹出框
    private void showDailog(int type) {
        initDialog();
        // Stock, spec and price start from item 0; only the conditions branch other than "0" and
        // "1" switches to the selected spec entry.
        GoodsDetailBean.GoodsIdRedisBean.DataBean.ItemListBean itemListBean = goodsDetailBean.getGoodsIdRedis().getData().getItemList().get(0);
        TextView tvDialogGoodsName = (TextView) dialog.findViewById(R.id.tv_dialog_goodsName);
        TextView tvDialogSpec = (TextView) dialog.findViewById(R.id.tv_dialog_spec);
        TextView tvDialogStoreNum = (TextView) dialog.findViewById(R.id.tv_dialog_store_num);
        TextView tvDialogPrice = (TextView) dialog.findViewById(R.id.tv_dialog_price);
        TextView tvDialogContinue = (TextView) dialog.findViewById(R.id.tv_dialog_continue);
        TextView tvDialogPriceSpec = (TextView) dialog.findViewById(R.id.tv_dialog_price_spec);
        ImageView ivDialogSub = (ImageView) dialog.findViewById(R.id.iv_dialog_sub);
        ImageView ivDialogAdd = (ImageView) dialog.findViewById(R.id.iv_dialog_add);
        ImageView ivDialogClose = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
        EditText et_dialog_num = (EditText) dialog.findViewById(R.id.et_dialog_num);
        ImageView ivDialogBanner = (ImageView) dialog.findViewById(R.id.iv_dialog_banner);

        tvDialogPriceSpec.setText("/" + goodsDetailBean.getGoodsIdRedis().getData().getSellingUnitName());
        int minBuy = goodsDetailBean.getGoodsIdRedis().getData().getMinBuy();
        tvDialogStoreNum.setText("库存:" + itemListBean.getStoreCount());
        tvDialogSpec.setText(itemListBean.getItem());
        String typeDialog = "0";
        String conditionsStr = TextUtils.isEmpty(goodsDetailBean.getGoodsIdRedis().getData().getConditions()) ? "1" : goodsDetailBean.getGoodsIdRedis().getData().getConditions();
        if ("1".equals(conditionsStr)) {
            // With conditions "1" or "0", a first promotion whose prmtype is "8" shows its
            // straights price in the dialog; otherwise the price or stocksPrice of item 0 is
            // shown.
            if (goodsDetailBean.getPromotion() != null && goodsDetailBean.getPromotion().size() != 0) {
                String promotion = !TextUtils.isEmpty(goodsDetailBean.getPromotion().get(0).getPrmtype()) ? goodsDetailBean.getPromotion().get(0).getPrmtype() : "0";
                if ("8".equals(promotion)) {//秒杀活动
                    tvDialogPrice.setText("¥" + goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getStraights());
                } else {
                    tvDialogPrice.setText("¥" + itemListBean.getPrice());
                }
            } else {
                tvDialogPrice.setText("¥" + itemListBean.getPrice());
            }
            typeDialog = "1";
        } else if ("0".equals(TextUtils.isEmpty(goodsDetailBean.getGoodsIdRedis().getData().getConditions()) ? "" : goodsDetailBean.getGoodsIdRedis().getData().getConditions())) {
            if (goodsDetailBean.getPromotion() != null && goodsDetailBean.getPromotion().size() != 0) {
                String promotion = TextUtils.isEmpty(goodsDetailBean.getPromotion().get(0).getPrmtype()) ? "0" : goodsDetailBean.getPromotion().get(0).getPrmtype();
                if ("8".equals(promotion)) {//秒杀活动
                    tvDialogPrice.setText("¥" + goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getStraights());
                } else {
                    tvDialogPrice.setText("¥" + itemListBean.getStocksPrice());
                }
            } else {
                tvDialogPrice.setText("¥" + itemListBean.getStocksPrice());
            }
        } else {
            tvDialogPrice.setText("¥" + binDingListNew.get(selectGuigePosition).getPrice());
            tvDialogPriceSpec.setText("/" + binDingListNew.get(selectGuigePosition).getSellingUnitName());
            minBuy = goodsDetailBean.getGoodsIdRedis().getData().getMinBuy();
            tvDialogStoreNum.setText("库存:" + binDingListNew.get(selectGuigePosition).getStoreCount());
            tvDialogSpec.setText(binDingListNew.get(selectGuigePosition).getItem());
            typeDialog = "2";
        }

        tvDialogGoodsName.setText(TextViewHelper.setLeftImage(this, typeDialog, goodsDetailBean.getGoodsIdRedis().getData().getGoodsName()));//商品标题

        ivDialogClose.setOnClickListener(view -> {
            hintKeyboard();

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // The quantity starts at minBuy, the smallest step every later check works with.
        et_dialog_num.setText(minBuy + "");


        if (goodsDetailBean.getGoodsIdRedis().getData().getImgList().size() > 0) {
            Glide.with(this).load(goodsDetailBean.getGoodsIdRedis().getData().getImgList().get(0).getImageUrl()).into(ivDialogBanner);
        }

        // Effectively final copy so the click and text lambdas can read minBuy.
        int finalMinBuy1 = minBuy;
        ivDialogSub.setOnClickListener(v -> {
            // While the keyboard is up, the first tap only hides it and leaves the number alone.
            if (keyBoardIsShow) {
                hintKeyboard();
                return;
            }
            // Subtracting keeps at least one minBuy step: with minBuy 5, 10 becomes 5, and 5 stays
            // 5. An empty field counts as minBuy, as on 继续.
            if (StringUtil.isEmpty(et_dialog_num.getText().toString())) et_dialog_num.setText(finalMinBuy1 + "");
            int minBuyNow = Integer.valueOf(et_dialog_num.getText().toString()) - finalMinBuy1;
            if (minBuyNow < finalMinBuy1) {
                return;
            }
            et_dialog_num.setText(String.valueOf(minBuyNow));
        });
        ivDialogAdd.setOnClickListener(v -> {

            if (keyBoardIsShow) {
                hintKeyboard();
                return;
            }
            if (StringUtil.isEmpty(et_dialog_num.getText().toString())) et_dialog_num.setText(finalMinBuy1 + "");
            int storeCount = 0;
            // goodsType 0 reads stock from item 0; others read the selected spec and keep 0 when
            // its stock text does not parse.
            if (goodsType == 0) {
                storeCount = new Double(itemListBean.getStoreCount()).intValue();
            } else {
                try {
                    storeCount = (int) Double.parseDouble(binDingListNew.get(selectGuigePosition).getStoreCount());
                } catch (Exception e) {

                }
            }

            // With no promotions each tap adds one minBuy step up to stock. With isCopyCode "1",
            // stock 23 and minBuy 5, the cap is 20 + 5 = 25: 20 goes to 25, and from 25 the next
            // tap is refused. Without isCopyCode "1" a tap past stock only calls T.
            if (goodsDetailBean.getPromotion() == null || goodsDetailBean.getPromotion().size() == 0) {
                if (storeCount <= 0) {
                    return;
                }
                int minBuyNew = Integer.valueOf(et_dialog_num.getText().toString()) + finalMinBuy1;
                if (minBuyNew > storeCount) {
                    if ("1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                        int maxNum = storeCount / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                        if (minBuyNew > maxNum) {
                            T("超出库存");
                            return;
                        }
                        et_dialog_num.setText("" + maxNum);
                    } else {
                        T("超出库存");
                    }
                } else {
                    et_dialog_num.setText(String.valueOf(minBuyNew));
                }

            } else if ("8".equals(goodsDetailBean.getPromotion().get(0).getType())) {
                if (goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSales() == 0.0) {
                    return;
                }
                double sales = goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSales();
                int skyNumber = new Double(goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSkyNumber()).intValue();
                int skyNum = new Double(goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSkyNum()).intValue();
                if (storeCount <= 0) {
                    return;
                }
                int minBuyNew = Integer.valueOf(et_dialog_num.getText().toString());

                if (skyNumber != 0) {
                    if (minBuyNew + finalMinBuy1 > skyNum) {
                        T("已超出活动限购数量");
                        return;
                    }
                }

                minBuyNew = minBuyNew + finalMinBuy1;

                if (minBuyNew > sales) {
                    if ("1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                        // Same rounding as the stock cap, applied to the remaining seckill
                        // sales. Sales 25 and minBuy 10 give 20 + 10 = 30, and the text shows
                        // 30.
                        int maxNum = (int) sales / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                        if (minBuyNew > maxNum) {
                            T("超出秒杀剩余库存");
                            return;
                        }
                        et_dialog_num.setText(String.valueOf(maxNum));
                    } else {
                        T("超出秒杀剩余库存");
                    }
                } else {
                    et_dialog_num.setText(String.valueOf(minBuyNew));
                }
            } else {
                // Other promotion types follow the same stock steps as the no-promotion branch.
                if (storeCount <= 0) {
                    return;
                }
                int minBuyNew = Integer.valueOf(et_dialog_num.getText().toString()) + finalMinBuy1;
                if (minBuyNew > storeCount) {
                    if ("1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                        int maxNum = storeCount / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                        if (minBuyNew > maxNum) {
                            T("超出库存");
                            return;
                        }
                        et_dialog_num.setText("" + maxNum);
                    } else {
                        T("超出库存");
                    }
                } else {
                    et_dialog_num.setText(String.valueOf(minBuyNew));
                }
            }

        });
        // An empty field counts as minBuy and is written back. Stock is chosen the same way as on
        // the plus button.
        tvDialogContinue.setOnClickListener(v -> {
            int inputNum;
            if (StringUtil.isEmpty(et_dialog_num.getText().toString())) {
                inputNum = goodsDetailBean.getGoodsIdRedis().getData().getMinBuy();
                et_dialog_num.setText(inputNum + "");
            } else {
                inputNum = Integer.parseInt(et_dialog_num.getText().toString());
            }
            int storeCount = 0;
            if (goodsType == 0) {
                storeCount = new Double(goodsDetailBean.getGoodsIdRedis().getData().getItemList().get(0).getStoreCount()).intValue();
            } else {

                try {
                    storeCount = (int) Double.parseDouble(binDingListNew.get(selectGuigePosition).getStoreCount());
                } catch (Exception e) {

                }
            }

            // Seckill checks apply when the first promotion's prmtype is "8". Above remaining
            // sales, zero sales stops with a sold-out message; otherwise the cap is skyNum when
            // skyNumber is non-zero, else sales.
            if (goodsDetailBean.getPromotion() != null && goodsDetailBean.getPromotion().size() != 0 && "8".equals(goodsDetailBean.getPromotion().get(0).getPrmtype())) {
                int sales = new Double(goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSales()).intValue();
                int skyNumber = new Double(goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSkyNumber()).intValue();
                int skyNum = new Double(goodsDetailBean.getPromotion().get(0).getPromotionGoods().get(0).getSkyNum()).intValue();
                if (inputNum > sales) {
                    if (sales == 0) {
                        T("已售空");
                        return;
                    }
                    if (skyNumber == 0) {
                        if (!"1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                            // Without isCopyCode "1" the quantity is cut to whole steps: sales 23
                            // and minBuy 5 give 20, written to the field and the flow stops.
                            int maxNum = sales / finalMinBuy1 * finalMinBuy1;
                            et_dialog_num.setText(String.valueOf(maxNum));
                            T("超出限购库存,最大购买数量为" + maxNum);
                            return;
                        } else {
                            // With isCopyCode "1" one extra step is allowed: sales 23 and minBuy 5
                            // give 25. Input up to 25 is rewritten as 25 and the flow continues;
                            // more than 25 stops.
                            int maxNum = sales / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                            if (inputNum > maxNum) {
                                T("超出限购库存,最大购买数量为" + maxNum);
                                et_dialog_num.setText("" + maxNum);
                                return;
                            }
                            et_dialog_num.setText(String.valueOf(maxNum));
                        }
                    } else {
                        if (!"1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                            int maxNum = skyNum / finalMinBuy1 * finalMinBuy1;
                            et_dialog_num.setText(String.valueOf(maxNum));
                            T("超出限购数,最大购买数量为" + maxNum);
                            return;
                        } else {
                            int maxNum = skyNum / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                            if (inputNum > maxNum) {
                                T("超出限购数,最大购买数量为" + maxNum);
                                et_dialog_num.setText("" + maxNum);
                                return;
                            }
                            et_dialog_num.setText(String.valueOf(maxNum));
                        }

                    }
                } else {
                    // Within remaining sales the amount must be a multiple of minBuy; 17 with
                    // minBuy 5 is rewritten as 15 and the user taps again.
                    if (inputNum % finalMinBuy1 != 0) {
                        et_dialog_num.setText(String.valueOf(inputNum / finalMinBuy1 * finalMinBuy1));
                        T("购买数量为" + finalMinBuy1 + "的倍数");
                        return;
                    }
                }
            }
            int minBuy1 = goodsDetailBean.getGoodsIdRedis().getData().getMinBuy();
            // Below minBuy the field is reset to minBuy and nothing is submitted on this tap.
            if (inputNum < finalMinBuy1) {
                et_dialog_num.setText(String.valueOf(finalMinBuy1));
                return;
            }
            // Buy now checks stock with the same step rules: stock 0 stops, stock 23 with minBuy 5
            // gives 20, or 25 with isCopyCode "1".
            if (type == TYPE_BUY) {
                if (inputNum > storeCount) {
                    if (storeCount == 0) {
                        T("库存不足");
                        return;
                    }
                    if (!"1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                        int maxNum = storeCount / finalMinBuy1 * finalMinBuy1;
                        et_dialog_num.setText(String.valueOf(maxNum));
                        T("超出库存,最大购买数量为" + maxNum);
                        return;
                    } else {
                        int maxNum = storeCount / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                        if (inputNum > maxNum) {
                            T("超出库存,最大购买数量为" + maxNum);
                            et_dialog_num.setText("" + maxNum);
                            return;
                        }
                        et_dialog_num.setText(String.valueOf(maxNum));
                    }
                } else {
                    if (inputNum % finalMinBuy1 != 0) {
                        et_dialog_num.setText(String.valueOf(inputNum / finalMinBuy1 * finalMinBuy1));
                        T("购买数量为" + finalMinBuy1 + "的倍数");
                        return;
                    }
                }
            } else {

                if (inputNum > storeCount) {
                    if ("1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {
                        int maxNum = storeCount / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                        if (inputNum > maxNum) {
                            T("超出库存,最大购买数量为" + maxNum);
                            et_dialog_num.setText("" + maxNum);
                            return;
                        }
                        et_dialog_num.setText(String.valueOf(maxNum));
                    } else {
                        if (inputNum % finalMinBuy1 != 0) {
                            et_dialog_num.setText(String.valueOf(inputNum / finalMinBuy1 * finalMinBuy1));
                            T("购买数量为" + finalMinBuy1 + "的倍数");
                            return;
                        }
                    }
                } else {
                    if (inputNum % finalMinBuy1 != 0) {
                        et_dialog_num.setText(String.valueOf(inputNum / finalMinBuy1 * finalMinBuy1));
                        T("购买数量为" + finalMinBuy1 + "的倍数");
                        return;
                    }
                }
            }

            // Maps conditions to isCloudStatus: "0" becomes "1", "1" becomes "0", any other
            // non-empty value "2", and empty stays empty.
            String isCloudStatus = "";

            if (!TextUtils.isEmpty(goodsDetailBean.getGoodsIdRedis().getData().getConditions())) {
                if ("0".equals(goodsDetailBean.getGoodsIdRedis().getData().getConditions())) {
                    isCloudStatus = "1";
                } else {
                    if ("1".equals(goodsDetailBean.getGoodsIdRedis().getData().getConditions())) {
                        isCloudStatus = "0";
                    } else {
                        isCloudStatus = "2";
                    }
                }
            } else {
                isCloudStatus = "";
            }
            if (type == TYPE_BUY) {
                Bundle bundle = new Bundle();
                bundle.putString("sku", goodsSKU);
                // goodsNum is read from the field, which the checks above may have rewritten,
                // rather than from inputNum.
                bundle.putString("goodsNum", et_dialog_num.getText().toString());
                bundle.putString("goodsId", goodsId);
                bundle.putString("isCloudStatus", isCloudStatus);
                if (!channelType.isEmpty() && !modularType.isEmpty()) {
                    bundle.putString("channelType", channelType);
                    bundle.putString("modularType", modularType);
                }
                startActivity(OrderCommitActivity.class, bundle);
            }
            if (type == TYPE_CART) {
                HashMap<String, String> map = new HashMap<>();
                map.put("sku", goodsSKU);
                // Sends the new total for the cart, not the increment: 10 entered with 5 already
                // in the cart sends 15, and addCart stores 15 as the new cart count.
                map.put("goodsNum", String.valueOf(Integer.parseInt(et_dialog_num.getText().toString()) + goodsDetailBean.getGoodsIdRedis().getData().getCartGoodsNum()));
                map.put("isCopyCode", goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode());
                map.put("minBuy", goodsDetailBean.getGoodsIdRedis().getData().getMinBuy() + "");
                map.put("isCloudStatus", isCloudStatus);
                if (!channelType.isEmpty() && !modularType.isEmpty()) {
                    map.put("channelType", channelType);
                    map.put("modularType", modularType);
                }
                addCart(map);
            }

            if (type == TYPE_SECKILL) {
                // Seckill purchases are verified by the server before the order screen opens.
                getSettlementVerify(isCloudStatus, et_dialog_num.getText().toString());

            }

        });

        // Clamps each edit to stock, widened by one step with isCopyCode "1". With stock 23 and
        // minBuy 5 the limit is 25, so typing 40 becomes 25. Setting the text here fires this
        // watcher again, but 25 is within the limit so it stops; empty or non-numeric text throws
        // and is ignored.
        et_dialog_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    int storeCount = 0;
                    if (goodsType == 0) {
                        storeCount = new Double(goodsDetailBean.getGoodsIdRedis().getData().getItemList().get(0).getStoreCount()).intValue();
                    } else {
                        storeCount = (int) Double.parseDouble(binDingListNew.get(selectGuigePosition).getStoreCount());
                    }
                    // With isCopyCode "1", the stock limit is widened by one minBuy step.
                    if ("1".equals(goodsDetailBean.getGoodsIdRedis().getData().getIsCopyCode())) {

                        storeCount = storeCount / finalMinBuy1 * finalMinBuy1 + finalMinBuy1;
                    }
                    int inputNnum = (int) Double.parseDouble(s.toString());
                    if (inputNnum > storeCount) {
                        et_dialog_num.setText("" + storeCount);
                        T("超出限购库存");
                    }
                } catch (Exception e) {

                }
            }
        });
        dialog.show();
    }

    //活动弹出框
    private void showmanzengDailog() {
        // Touches outside do not close the popup and no shadow is drawn behind it.
        XPopup.Builder mBuilder = new XPopup.Builder(this);
        mBuilder.dismissOnTouchOutside(false) //点击外部不消失
                .hasShadowBg(false)
                .asCustom(new CmanzengBottomPopupView("优惠券", this, promotionMangzeng))
                .show();
    }


    //优惠券弹出框
    private void showCouponDailog() {
        // Rebuilt from the latest detail on each open, dropping coupons whose scene is "1".
        couponList.clear();
        if (goodsDetailBean.getGoodsIdRedis() != null && goodsDetailBean.getGoodsIdRedis().getIfCouponInfo().size() > 0) {
            for (GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean ifCouponInfoBean : goodsDetailBean.getGoodsIdRedis().getIfCouponInfo()) {
                if (!"1".equals(ifCouponInfoBean.getScene())) {
                    couponList.add(ifCouponInfoBean);
                }
            }
        }
        XPopup.Builder mBuilder = new XPopup.Builder(this);
        mBuilder.dismissOnTouchOutside(false) //点击外部不消失
                .hasShadowBg(false)
                .asCustom(new CouponBottomPopupView<>("优惠券", this, couponList))
                .show();
    }


    private void initCouponAdapter() {
        // Binds each coupon's name over couponList, the list showCouponDailog rebuilds.
        couponAdapter = new CommentAdapter<GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean>(R.layout.dialog_item_coupon_list, couponList) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean bean, int position) {
                TextView textView = (TextView) baseViewHolder.findView(R.id.tv_dialog_coupon_state);
                textView.setText(bean.getName());
            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean bean, int position) {
            }
        };
    }

    private void manjianAdapter() {
        // Each gift coupon shows its threshold and discount with trailing zeros stripped, as in
        // the coupon strip, plus its count followed by 张.
        manjianAdapter = new CommentAdapter<GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean>(R.layout.manjian_item_coupon_list, manjainList) {
            @Override
            public void setViewData(BaseViewHolder baseViewHolder, GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean bean, int position) {
                TextView textView3 = (TextView) baseViewHolder.findView(R.id.manjianTag);
                baseViewHolder.setText(R.id.tv_dialog_coupon_state, "满" + new BigDecimal(bean.getCcondition()).stripTrailingZeros().toPlainString() +
                        "减" + new BigDecimal(bean.getMoney()).stripTrailingZeros().toPlainString());
                textView3.setText(bean.getNum() + "张");

            }

            @Override
            public void setEvent(BaseViewHolder baseViewHolder, GoodsDetailBean.PromotionBean.PromotiongiftCouponsBean bean, int position) {
            }
        };
    }


    private void hintKeyboard() {//软键盘管理
        // toggleSoftInput would open a hidden keyboard, so it is called only while keyBoardIsShow
        // reports it open.
        if (keyBoardIsShow) {
            //拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    private SoftKeyBoardListener softKeylistener;

    /**
     * Set by the SoftKeyBoardListener callbacks in initView.
     */
    private boolean keyBoardIsShow = false;
    private boolean onDialogClose = false;

    /**
     * 获取购物车商品数
     */
    public void requestCartGoodsCount() {

        // Users not in status "1" get a hidden badge and no request. Otherwise the count is read
        // from totalCount in the raw response.
        String userStatus = PreferenceManager.instance().getuserStatus();
        if (!"1".equals(userStatus)) {
            setShopCarBageNum(0);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map));
        OkGo.<String>post(UrlContent.CART_TOTAL).tag(this)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                BaseBean baseBean = JsonUtils.parse(data, BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int Goodsnum = object.getInt("totalCount");
                            setShopCarBageNum(Goodsnum);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }
        });


    }

    /**
     * The badge hides at zero or below and shows at most 99: a count of 150 shows 99, and 99 shows
     * 99.
     */
    private void setShopCarBageNum(int goodsnum) {  //设置购物车角标数量
        tvGouwucheBage.setVisibility(goodsnum > 0 ? View.VISIBLE : View.GONE);
        tvGouwucheBage.setText(String.valueOf(goodsnum >= 100 ? 99 : goodsnum));
    }

    /**
     * 添加购物车数据
     *
     * @param map
     */
    private void addCart(HashMap<String, String> map) {
        // On success the stored cart count becomes the total just sent and the dialog closes.
        // onFinish refreshes the badge and posts MainEvent 0 after success and error alike.
        showLoading();
        RequestBody body = RequestBody.create(UrlContent.JSON, String.valueOf(JsonUtils.toJsonString(map)));
        OkGo.<String>post(UrlContent.ADD_CART).tag(this)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                String data = response.body();
                BaseBean baseBean = JsonUtils.parse(data, BaseBean.class);

                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        T("加入购物车成功");
                        // The cart now holds the total sent, so the next add counts from it.
                        goodsDetailBean.getGoodsIdRedis().getData().setCartGoodsNum(Integer.parseInt(map.get("goodsNum")));
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
                requestCartGoodsCount();
                EventBus.getDefault().post(new MainEvent(0));
            }
        });
    }

    /**
     * 立即购买/选择规格
     */
    private void requestBuyNow(HashMap<String, String> map) {
        // Posts the map to the add-cart endpoint and, when accepted, closes the dialog and opens
        // OrderCommitActivity with an empty bundle.
        showLoading();
        RequestBody body = RequestBody.create(UrlContent.JSON, String.valueOf(JsonUtils.toJsonString(map)));
        OkGo.<String>post(UrlContent.ADD_CART).tag(this)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                BaseBean baseBean = JsonUtils.parse(data, BaseBean.class);

                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        startActivity(OrderCommitActivity.class, bundle);

                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }
        });
    }


    /**
     * 设置轮播图的样式
     */
    private void setBanner() {
        //指示器位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner轮播的时间间隔
        banner.setDelayTime(3000);
        //banner的指示器样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Glide-backed loader for the banner; the images are set in showData.
        banner.setImageLoader(new GlideImageLoader());
        // Only page selection matters here; it keeps the 1-based "n/N" indicator in step with
        // imageList.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println(position);
            }

            @Override
            public void onPageSelected(int position) {
                if (tv_indicator != null) {
                    tv_indicator.setText((position + 1) + "/" + imageList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Static, so it keeps no reference to the activity. Paths are cast to String because imageList
     * holds URL strings; the same icon serves as placeholder and error image, and centerInside
     * keeps whole images visible.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_loading_fail)
                    .error(R.mipmap.icon_loading_fail)
                    .centerInside();
            Glide.with(context)
                    .load((String) path)
                    .apply(options)
                    .into(imageView);


        }

        @Override
        public ImageView createImageView(Context context) {
            // A plain ImageView for each banner page.
            ImageView simpleDraweeView = new ImageView(context);
            return simpleDraweeView;
        }
    }

    private JzvdStd jzvdStd;

    /**
     * Banner URLs rebuilt by showData; its size is the total in the page indicator.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Spec name of the first item, captured for the viewing report sent from onPause.
     */
    private String item;


    private String intentPageTag = "";

}
