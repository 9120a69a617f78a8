/*
 * Builds a shop home screen out of several independently loaded sections: category menu pages, a
 * top banner, product floors, a recommended strip, a countdown sale strip, notices and a paged
 * goods list chosen by floor tabs. Each loader sends an OkGo request, passes the parsed BaseBean
 * through comTools.parsingReturnData, then refills one of the shared lists that a CommentAdapter
 * or the banner reads from, and notifies that adapter. onResume reloads most sections, while
 * initView wires the adapters and starts the coupon and sale loads once; pull-to-refresh and
 * load-more re-enter the same loaders. Tab taps store the chosen floor in fields that later
 * load-more calls reuse, and mPage/totalPages track paging across those calls. Cart buttons post
 * an add-to-cart request and patch the matching item's count in place, and a Handler runnable
 * ticks the sale countdown held in time1.
 */
package com.pelvedex.www.activityfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.goods.GoodsRecommendCateActivity;
import com.pelvedex.www.activity.goodsgenerallist.GoodsGeneralListActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.activity.mine.ShoppingMallListBackUpActivity;
import com.pelvedex.www.activity.notice.NoticeListActivity;
import com.pelvedex.www.activity.search.SearchActivity;
import com.pelvedex.www.activity.timelimitseckill.TimelimitSeckillActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.adapter.FilpperNoticeAdapter;
import com.pelvedex.www.adapter.recommend.RecommendCatePagerAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.AdvertisingBean;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CouponHomeBean;
import com.pelvedex.www.bean.GoodsSignBean;
import com.pelvedex.www.bean.GoodsSignListBean;
import com.pelvedex.www.bean.HomeBannerBean;
import com.pelvedex.www.bean.HotSaleBean;
import com.pelvedex.www.bean.ListMenusBean;
import com.pelvedex.www.bean.SecKillBean;
import com.pelvedex.www.bean.TuijianBean;
import com.pelvedex.www.bean.TuijianBeanItem;
import com.pelvedex.www.bean.notice.NoticeHomeBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.dialog.CouponUnreceivedDialog;
import com.pelvedex.www.eventbus.DiffOrderDetailEvent;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.DateUtil;
import com.pelvedex.www.util.GlideEngine;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.LogUtilsApp;
import com.pelvedex.www.util.NoticeDetailsPopupView;
import com.pelvedex.www.util.StatusBarUtils;
import com.pelvedex.www.util.StringUtil;
import com.pelvedex.www.util.TextViewHelper;
import com.pelvedex.www.util.UserDefinedCircleImageView;
import com.pelvedex.www.widget.NoScrollRecyclerView;
import com.pelvedex.www.widget.bulletinView.BulletinView;
import com.guoquan.yunpu.util.ComTools;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AHomeFragmentBackup extends BaseLazyFragment {
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rlRb)
    RelativeLayout rlRb;
    @BindView(R.id.rel_seckill)
    RelativeLayout relSeckill;
    @BindView(R.id.ll_seckill_see_more)
    LinearLayout llSeckillSeeMore;
    @BindView(R.id.img_seckill)
    ImageView imgSeckill;
    @BindView(R.id.tv_seckill_one)
    TextView tvSeckillOne;
    @BindView(R.id.tv_seckill_hours)
    TextView tvSeckillHours;
    @BindView(R.id.tv_seckill_minutes)
    TextView tvSeckillMinutes;
    @BindView(R.id.tv_seckill_second)
    TextView tvSeckillSecond;
    @BindView(R.id.rv_seckill_goods)
    RecyclerView rvSeckillGoods;
    @BindView(R.id.bv_mall_home)
    BulletinView bv_mall_home;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.img_fire)
    ImageView imgFire;
    @BindView(R.id.ll_home_seckill_item_see_more)
    LinearLayout llHomeSeckillItemSeeMore;
    @BindView(R.id.tv_hot_one)
    TextView tvHotOne;
    @BindView(R.id.tv_hot_two)
    TextView tvHotTwo;
    @BindView(R.id.ll_home_item_see_more)
    LinearLayout llItemSeeMore;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvHotGoods;
    @BindView(R.id.rel_hot_sale)
    RelativeLayout relHotSale;
    @BindView(R.id.floor_recycleview)
    RecyclerView floorRecycleView;
    @BindView(R.id.tuijian_recycleview)
    RecyclerView tuijian_recycleview;
    @BindView(R.id.rv_goods_sign)
    RecyclerView rvGoodsSign;
    @BindView(R.id.rv_goods_sign_top)
    RecyclerView rvGoodsSignTop;
    @BindView(R.id.rv_goods_sign_list)
    NoScrollRecyclerView rvGoodsSignList;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.collapsingToolbarLayout)
    RelativeLayout collapsingToolbarLayout;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.line_search)
    LinearLayout lineSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.line_tuijian)
    LinearLayout line_tuijian;
    @BindView(R.id.ll_search_top)
    LinearLayout ll_search_top;
    @BindView(R.id.ll_see_more)
    LinearLayout llSeeMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sv_root)
    NestedScrollView sv_root;
    @BindView(R.id.tv_exhibi_name)
    TextView tvExhibiName;
    @BindView(R.id.tv_exhibi_name_1)
    TextView tvExhibiName1;
    /**
     * Each adapter is built once in an initAdapter method and wraps one of the list fields below
     * by reference, so loaders change what is shown by mutating those lists and then calling
     * notify on the adapter.
     */
    private CommentAdapter<ListMenusBean.ListBean> commentAdapterGoodsType;
    /**
     * Backed by secKillGoodsBean, which getSecKillData clears and refills on every sale load.
     */
    private CommentAdapter<SecKillBean.PromotionBean.PromotionGoodsBean> commentAdapterSecKillGoods;
    private CommentAdapter<HotSaleBean.ListBean.ExGoodsListBean> commentAdapterHotGoods;
    /**
     * Reassigned on every floor row bind by initAdapterFloorItemGoods, so at any moment it holds
     * only the adapter built for the most recently bound floor.
     */
    private CommentAdapter<GoodsSignBean.ListBean.FloorListNewBean> commentAdapterFloorItemGoods;
    private CommentAdapter<GoodsSignBean.ListBean> commentAdapterFloorGoods;
    /**
     * This adapter and commentAdapterGoodsSignTop both wrap the same goodsSignBean list, so a
     * selection flag set through one strip shows up in the other once both are notified.
     */
    private CommentAdapter<GoodsSignBean.ListBean> commentAdapterGoodsSign;
    private CommentAdapter<GoodsSignListBean.ListBean> commentAdapterGoodsSignList;
    /**
     * Sticky copy of the floor tab strip that the scroll listener reveals once the page scrolls
     * past the inline strip; its tab clicks also scroll the page down to the goods list.
     */
    private CommentAdapter<GoodsSignBean.ListBean> commentAdapterGoodsSignTop;
    /**
     * Recommended goods strip backed by tuijianList, which getuijianDataNew refills.
     */
    private CommentAdapter<TuijianBeanItem> commentAdapterTuijianItemGoods;

    /**
     * Category entries for the menu pager and grid; getMenusData replaces the contents and
     * getMenusData2 then appends its own entries to the same list.
     */
    List<ListMenusBean.ListBean> goodsTypeBean = new ArrayList<>();
    /**
     * The list the sale strip adapter reads; items from the promotion response are copied in, and
     * an empty or missing goods list leaves it empty.
     */
    private List<SecKillBean.PromotionBean.PromotionGoodsBean> secKillGoodsBean = new ArrayList<>();
    private List<HotSaleBean.ListBean.ExGoodsListBean> hotGoodsBean = new ArrayList<>();
    /**
     * Floor tabs shared by both tab strips; exactly one entry carries the select flag after a load
     * or a tab tap, and getGoodsSignData tries to keep the previously chosen floorId selected
     * across reloads.
     */
    List<GoodsSignBean.ListBean> goodsSignBean = new ArrayList<>();
    /**
     * Floors whose advertisingType is 1, filled by getGoodsSignDataNew and shown as vertical rows
     * with their own horizontal goods lists.
     */
    List<GoodsSignBean.ListBean> goodsSignBean_1 = new ArrayList<>();
    /**
     * Non-floor entries from the same response as goodsSignBean_1; index i here matches index i in
     * listPath, which is what lets a banner click look up the entry for the tapped image.
     */
    List<GoodsSignBean.ListBean> goodsSignBean_2 = new ArrayList<>();
    /**
     * Recommended goods shown in the horizontal strip, replaced on each successful load.
     */
    List<TuijianBeanItem> tuijianList = new ArrayList<>();

    /**
     * Pages of goods for the selected floor tab; on page 1 a placeholder item carrying only
     * floorImgUrl may be inserted at index 0, and the list adapter draws position 0 as that floor
     * image tile.
     */
    List<GoodsSignListBean.ListBean> goodsSignListBean = new ArrayList<>();
    /**
     * Last parsed tab response; its list is copied into goodsSignBean.
     */
    private GoodsSignBean goodsSignBeans;
    /**
     * Last parsed floor and banner response that getGoodsSignDataNew splits into goodsSignBean_1
     * and goodsSignBean_2.
     */
    private GoodsSignBean goodsSignBeans_1;
    /**
     * Image URL of the selected floor tab, used for the first tile of the paged goods list.
     */
    private String imgBanner;
    private String advertisingImgBanner;
    /**
     * Set from each sale response and passed to the sale screen when its see-more entry is tapped.
     */
    private String promotionId;
    private String startTime;
    private String endTime;

    /**
     * floorId, specialTopicId and type describe the selected floor tab; they are written by tab
     * clicks and by getGoodsSignData, and read by load-more and by the first tile of the goods
     * list.
     */
    private String floorId;
    private String specialTopicId;
    private String type;
    private String floorImgUrl;
    /**
     * Passed as the id extra by both see-more clicks in onViewClicked.
     */
    private String id;

    /**
     * Coupons from the latest coupon response, split into two lists when the dialog is built.
     */
    private List<CouponHomeBean.CouponselectBean> couponList = new ArrayList<>();
    /**
     * Banner image URLs, kept index-aligned with goodsSignBean_2.
     */
    private ArrayList<String> listPath = new ArrayList<>();
    private ArrayList<String> advertisingListPath = new ArrayList<>();
    /**
     * Next page number to request for the selected floor; a page-1 load resets it to 1 and each
     * successful load adds one, so after the first page it holds 2.
     */
    private int mPage = 1;
    /**
     * Total page count reported by the server, or -1 before any page has been loaded for the
     * current tab; with totalPages 3 a request for page 4 stops at the paging guard without a
     * network call.
     */
    private int totalPages = -1;


    /**
     * Notice ids already recorded for the current user, read from the stored map so a popup notice
     * already in this list is not shown again.
     */
    private List<String> mHistoryList = new ArrayList<>();
    /**
     * Stored notice history parsed from preferences, keyed by user id with a list of notice ids as
     * each value.
     */
    private HashMap<String, List<String>> localMap = new HashMap<>();


    private AdvertisingBean advertisingBean;
    private HomeBannerBean homeBannerBean;
    /**
     * Layout managers are kept in fields because scrollTo and the scroll listener need their first
     * and last visible item positions.
     */
    private LinearLayoutManager rvGoodsSignLayoutManager;
    private LinearLayoutManager rvSearchGoodsSignLayoutManager;
    /**
     * Index of the last tapped floor tab, or -1 when none has been tapped; the scroll listener
     * uses it to centre the sticky strip on the same tab.
     */
    int scrollPosition = -1;

    /**
     * One-shot flag so the sticky strip is centred only the first time it becomes visible after a
     * tap, which keeps it from jumping on every scroll event.
     */
    boolean isShow = false;

    public List<SecKillBean.PromotionBean.PromotionGoodsBean> secKillBean = new ArrayList<>();
    /**
     * Hot goods that the hot adapter reads; changeHotGoodsNumForCart patches counts in this list
     * by sku.
     */
    public List<HotSaleBean.ListBean.ExGoodsListBean> hotBean = new ArrayList<>();


    /**
     * Host activity seen through the callback interface; set in onAttach and used by menu clicks
     * of types 2 and 5.
     */
    CallBackValue callBackValue;


    /**
     * Inflates the backup home layout without attaching it, leaving the attach to the fragment
     * framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_backup, container, false);
    }


    /**
     * Each time the fragment resumes, the menus, floor tabs, recommended goods, floors and banner,
     * and notices are requested again; the sale data and coupon dialog are loaded from initView
     * instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getMenusData chains getMenusData2 from its onFinish, so the two menu sources always load
        // in that order.
        getMenusData();
        getGoodsSignData();
        getuijianDataNew();
        getGoodsSignDataNew();
        getHomeNotice();
        // Shows the stored exhibition name right away; getGoodsSignDataNew writes it again when
        // its response arrives.
        tvExhibiName.setText(PreferenceManager.instance().getExhibiName());
        tvExhibiName1.setText(PreferenceManager.instance().getExhibiName());

    }

    /**
     * Loads notices for the home bulletin; the body is parsed twice, first as BaseBean for the
     * shared status handling and then as NoticeHomeBean for the content.
     */
    private void getHomeNotice() {
        OkGo.<String>get(UrlContent.NOTICE_HOME)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // Content is parsed only inside onParsingSuccess, so responses that
                        // comTools rejects never reach initNotice.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                NoticeHomeBean bean = JsonUtils.parse(response.body(), NoticeHomeBean.class);
                                // A second check on the bean's own first component: the notice
                                // section is updated only when it equals 200.
                                if (200 == bean.component1()) {
                                    initNotice(bean);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }

    /**
     * Show and hide transactions do not call onResume, so the exhibition names are refreshed here
     * whenever the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            tvExhibiName.setText(PreferenceManager.instance().getExhibiName());
            tvExhibiName1.setText(PreferenceManager.instance().getExhibiName());
        }
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before the int cast.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.75, 90 dp gives 247.5 + 0.5 = 248.0, which casts to 248 px; with density
        // 3.0 it gives 270.5, which casts to 270.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each initAdapter method assigns its adapter field, so it has to run before the matching
     * setAdapter call; otherwise the RecyclerView would be given a null adapter.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Requested once per view creation and not on resume, so the coupon dialog does not reopen
        // each time the user returns.
        getCouponData();
        initAdapterGoodsType();
        // Category grid of five columns per row.
        rvGoodsType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvGoodsType.setAdapter(commentAdapterGoodsType);
        initAdapterSecKillGoods();
        rvSeckillGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSeckillGoods.setAdapter(commentAdapterSecKillGoods);
        initAdapterHotGoods();
        rvHotGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHotGoods.setAdapter(commentAdapterHotGoods);
        initAdapterFloorGoods();
        floorRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        floorRecycleView.setAdapter(commentAdapterFloorGoods);
        initAdapterTuijianItemGoods();
        tuijian_recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tuijian_recycleview.setAdapter(commentAdapterTuijianItemGoods);
        initAdapterGoodsSign();
        // Both tab strips scroll horizontally and their managers are kept so scrollTo can read
        // visible positions from each.
        rvGoodsSignLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvGoodsSign.setLayoutManager(rvGoodsSignLayoutManager);
        rvGoodsSign.setAdapter(commentAdapterGoodsSign);
        initAdapterGoodsSignTop();
        rvSearchGoodsSignLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvGoodsSignTop.setLayoutManager(rvSearchGoodsSignLayoutManager);
        rvGoodsSignTop.setAdapter(commentAdapterGoodsSignTop);
        initAdapterGoodsSignList();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        // Paged goods list in two staggered vertical columns.
        rvGoodsSignList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvGoodsSignList.setAdapter(commentAdapterGoodsSignList);

        // Splits the page scroll into three bands using the navigation row's top and the inline
        // tab strip's top minus 90 dp; for example with llNavigation top 600, rvGoodsSign top 1500
        // and density 3, scrollY below 600 shows the full header, 600 to 1229 shows the search bar
        // only, and 1230 or more also shows the sticky tab strip.
        sv_root.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Top band: the original header is visible, the status bar icons switch to their
                // non-dark style, and the title takes the theme colour.
                if (scrollY < llNavigation.getTop()) {
                    llSearch.setVisibility(View.GONE);
                    llTop.setVisibility(View.VISIBLE);
                    StatusBarUtils.changStatusIconCollor(getActivity(), false);
                    tvTitle.setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
                // Middle band: the search bar replaces the header (INVISIBLE keeps the header's
                // space so the layout does not shift), and the sticky tabs stay hidden.
                if (scrollY >= llNavigation.getTop() && scrollY < (rvGoodsSign.getTop() - dip2px(getContext(), 90))) {
                    llSearch.setVisibility(View.VISIBLE);
                    lineSearch.setVisibility(View.VISIBLE);
                    rvGoodsSignTop.setVisibility(View.GONE);
                    llTop.setVisibility(View.INVISIBLE);
                    StatusBarUtils.changStatusIconCollor(getActivity(), true);
                    tvTitle.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // Bottom band: the sticky tab strip is shown on top of the search bar; from here
                // the strip is centred once on the last tapped tab.
                if (scrollY >= (rvGoodsSign.getTop() - dip2px(getContext(), 90))) {
                    llSearch.setVisibility(View.VISIBLE);
                    rvGoodsSignTop.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.INVISIBLE);
                    StatusBarUtils.changStatusIconCollor(getActivity(), true);
                    tvTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    if (!isShow && scrollPosition != -1) {//只执行一次，防止顶部标签栏跳动
                        // The child index of an adapter position is its offset from the first
                        // visible position, because getChildAt counts only attached children.
                        int firstItemPosition = rvSearchGoodsSignLayoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = rvSearchGoodsSignLayoutManager.findLastVisibleItemPosition();
                        //先判断之前移动过的位置是否已经在屏幕内了
                        if (rvGoodsSignTop.getChildAt(scrollPosition - firstItemPosition) == null) {
                            return;
                        }
                        isShow = true;

                        // The scroll distance is half the gap between the left edge of the tapped
                        // tab's child and the left edge of the child at index lastItemPosition -
                        // scrollPosition; for example 400 and 100 give scrollBy(150, 0).
                        int left = rvGoodsSignTop.getChildAt(scrollPosition - firstItemPosition).getLeft();
                        int right = rvGoodsSignTop.getChildAt(lastItemPosition - scrollPosition).getLeft();
                        int x = (left - right) / 2;
                        rvGoodsSignTop.scrollBy(x, 0);
                    }

                }
            }
        });
        // 添加状态改变监听
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        // Pull-to-refresh reloads every section from page 1, while load-more pages through the
        // selected floor's goods.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more also re-requests the floors and banner, in addition to the next page
                // below.
                getGoodsSignDataNew();
                // Without tabs, or before any floor has been chosen, there is nothing to page
                // through, so the footer is closed as having no more data.
                if (goodsSignBean.size() > 0) {
                    if (floorId != null) {
                        getGoodsSignListData(mPage, floorId, specialTopicId, type, false);
                    } else {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging before the reloads; getGoodsSignData then requests page 1 of the
                // selected floor again.
                mPage = 1;
                // Closes the refresh header after 1000 ms, whatever the requests are still doing.
                smartRefresh.finishRefresh(1000);
                getMenusData();
                // Stops the running countdown before getSecKillData can post the runnable again,
                // so two chains never tick time1 at the same time.
                handler.removeCallbacks(runnable);
                getSecKillData();
                getGoodsSignDataNew();
                getGoodsSignData();
                getuijianDataNew();
            }
        });


        getSecKillData();
    }


    /**
     * 获取历史通知阅读记录
     */
    private void getNoticeReadHistoryList() {
        LogUtilsApp.d(("历史通知阅读记录:" + PreferenceManager.instance().getNoticeRead()));
        // The stored value is read three times; only a non-empty string is parsed.
        if (!"".equals(PreferenceManager.instance().getNoticeRead())) {
            String localMsg = PreferenceManager.instance().getNoticeRead();
            try {
                // Parsed as a raw HashMap, so the list taken out of it for the user id is whatever
                // the JSON parser produced for that entry.
                localMap = JsonUtils.parseJson(localMsg, HashMap.class);
                if (localMap.containsKey(PreferenceManager.instance().getUserId())) {
                    mHistoryList = localMap.get(PreferenceManager.instance().getUserId());
                }
            } catch (Exception error) {
                LogUtilsApp.d("历史记录:Exception" + error.getMessage());
            }

        }
    }

    /**
     * Fills the scrolling bulletin when the response has announcements and hides it otherwise,
     * then shows the popup announcement when its id is not in the current user's history.
     */
    private void initNotice(NoticeHomeBean bean) {
        // A null or empty announcement list hides the whole notice row.
        if (bean.getAnnouncementList() != null && bean.getAnnouncementList().size() > 0) {
            ll_notice.setVisibility(View.VISIBLE);
            // The bulletin adapter is built from the bean's third component; tapping any line
            // opens the notice list, not the tapped notice.
            bv_mall_home.setAdapter(new FilpperNoticeAdapter(requireActivity(), bean.component3()));
            bv_mall_home.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
                @Override
                public void onBulletinItemClick(int position) {
                    startActivity(new Intent(requireActivity(), NoticeListActivity.class));
                }
            });
        } else {
            ll_notice.setVisibility(View.GONE);
        }
        // The popup branch runs only when the response carries a popup announcement.
        if (bean.getAnnouncementPopUp() != null) {
            Log.e("通知", PreferenceManager.instance().getNoticeRead());
            // Unlike getNoticeReadHistoryList, a user missing from the map resets the history to
            // empty here, so ids recorded under another user do not suppress this user's popup.
            if (!"".equals(PreferenceManager.instance().getNoticeRead())) {
                String localMsg = PreferenceManager.instance().getNoticeRead();
                try {
                    localMap = JsonUtils.parseJson(localMsg, HashMap.class);
                    if (localMap.containsKey(PreferenceManager.instance().getUserId())) {
                        mHistoryList = localMap.get(PreferenceManager.instance().getUserId());
                    } else {
                        mHistoryList = new ArrayList<>();
                    }
                } catch (Exception error) {
                    LogUtilsApp.d("历史记录:Exception" + error.getMessage());
                }

            }
            // Logs each recorded id for debugging only.
            for (String s : mHistoryList) {
                Log.e("通知 mHistoryList", s);
            }
            // The popup cannot be dismissed by an outside touch or the back button, so it closes
            // only through its own view, and it is destroyed on dismiss so a later show builds a
            // new one.
            if (!mHistoryList.contains(bean.getAnnouncementPopUp().getId())) {//看是否为是否已经弹出过的
                new XPopup.Builder(requireActivity())
                        .hasShadowBg(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .hasBlurBg(false) // 关闭模糊
                        .isDestroyOnDismiss(true) // 弹窗消失后销毁
                        .asCustom(new NoticeDetailsPopupView(bean.getAnnouncementPopUp(), requireActivity())) //传入布局
                        .show();
            }
        }


    }


    public void setBanner() {
        // Restarted with the current listPath after every floor and banner load; 3000 ms between
        // pages with autoplay on.
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(listPath);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播）
        banner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右
        banner.setIndicatorGravity(6).start();
        // The click position indexes goodsSignBean_2, which relies on listPath and goodsSignBean_2
        // being filled in the same loop and order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // These two locals hide the fields of the same names; they only serve this click.
                String specialTopicId = goodsSignBean_2.get(position).getSpecialTopicId();
                String type = goodsSignBean_2.get(position).getType();
                // Type "0" banners do nothing when tapped; type "7" opens the recommended category
                // screen by floor id, and any other type opens the general goods list with the
                // floor's title, type, floor id and topic id.
                if (!"0".equals(type)) {

                    if (!"7".equals(type)) {
                        Intent intent = new Intent(getActivity(), GoodsGeneralListActivity.class);
                        intent.putExtra("title", goodsSignBean_2.get(position).getFloorName());
                        intent.putExtra("jumpType", "2");
                        intent.putExtra("type", goodsSignBean_2.get(position).getType());
                        intent.putExtra("floorId", goodsSignBean_2.get(position).getFloorId());
                        intent.putExtra("specialTopicId", goodsSignBean_2.get(position).getSpecialTopicId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GoodsRecommendCateActivity.class);
                        intent.putExtra("jumpType", "1");
                        intent.putExtra("id", goodsSignBean_2.get(position).getFloorId());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    //设置图片加载
    private class MyLoader extends ImageLoader {
        /**
         * The banner hands each listPath element over as an Object, so it is cast back to String
         * before Glide loads it into the page view.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads each banner image through the shared Glide helper.
            GlideUtils.showGildeImg(context, (String) path, imageView);
        }
    }

    /**
     * Rebuilds the category pager, its radio-button indicator and section visibility from
     * goodsTypeBean; it runs after each menu load, so it has to cope with being called several
     * times on the same views.
     */
    private void setRecommend() {

        // Keeps up to ten pages on each side alive, so swiping back does not rebuild pages.
        viewPager.setOffscreenPageLimit(10);
        LogUtilsApp.d("长度：" + goodsTypeBean.size());
        // The page click handler mirrors the grid's handler, but type 7 opens the recommended
        // category screen with the item's id, and types 3 and 4 open the general list with
        // jumpType "3" and the item's parameter as the id.
        RecommendCatePagerAdapter pagerAdapter = new RecommendCatePagerAdapter(requireActivity(), goodsTypeBean, (bean, position) -> {
            // Only items whose isEmpty flag is 0 react; the padding cells the pager adapter may
            // add are skipped.
            if (bean.getIsEmpty() == 0) {
                String type = bean.getType();
                if ("1".equals(type)) {
                    //点击无效
                } else if ("2".equals(type)) {
                    // Type 2 parameters are comma-separated ids; for "12,34,56" the host receives
                    // starId "12" and endId "56", the last level.
                    String starId = bean.getParameter().split(",")[0];
                    String endId = bean.getParameter().split(",")[bean.getParameter().split(",").length - 1];//使用最后一级

                    // The values are handed to the host activity before the MainEvent(4) post, so
                    // whatever handles that event can already read them.
                    callBackValue.SendMessageValue(starId, endId);
                    EventBus.getDefault().post(new MainEvent(4));

                } else if ("4".equals(type) || "3".equals(type) || "7".equals(type)) {
                    Intent intent;
                    if ("7".equals(type)) {
                        intent = new Intent(getActivity(), GoodsRecommendCateActivity.class);
                        intent.putExtra("jumpType", "2");
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), GoodsGeneralListActivity.class);
                        intent.putExtra("jumpType", "3");
                        intent.putExtra("id", bean.getParameter());
                        startActivity(intent);
                    }

                } else if ("5".equals(type)) {
                    // Type 5 sends the whole parameter as the first value and an empty second
                    // value.
                    String urls = bean.getParameter();
                    callBackValue.SendMessageValue(urls, "");
                    EventBus.getDefault().post(new MainEvent(4));
                } else if ("6".equals(type)) {
                    // Type 6 opens the mall list only for a logged-in, approved user; otherwise
                    // noLoginNoApprove has already routed the user to login or approval.
                    if (noLoginNoApprove()) {
                        startActivity(ShoppingMallListBackUpActivity.class);
                    }
                }
            }
        });

        // A new adapter replaces the old one on each call, so the pages always match the current
        // goodsTypeBean.
        viewPager.setAdapter(pagerAdapter);

        //导航栏和滚动页绑定事件
        viewPager.clearOnPageChangeListeners();
        // Listeners are cleared first because setRecommend runs once per menu load; without that
        // each call would add another listener on top of the old ones.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Page index i checks the radio button at child index i, so the indicator must hold
            // exactly one button per page.
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //用RadioButton做页面指示器
        radioGroup.removeAllViews();
        // Old buttons were removed just before this, so repeated calls do not stack extra
        // indicator dots.
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(requireActivity())
                    .inflate(R.layout.view_shop_indicator, radioGroup, false);

            //id从10000开始往下排
            radioButton.setId(10000 + i);

            if (i == 0) {
                //初始选中第一个
                radioButton.setChecked(true);
            }

            // Button ids run from 10000 upward, one per page, which keeps them distinct inside the
            // RadioGroup.
            radioGroup.addView(radioButton);

        }
        // An empty menu hides the pager, indicator and navigation row together.
        if (!goodsTypeBean.isEmpty()) {
            viewPager.setVisibility(View.VISIBLE);
            llNavigation.setVisibility(View.VISIBLE);
            // The indicator row appears only above ten items; 8 items hide it, while 23 items,
            // which need more than one page, show it.
            if (goodsTypeBean.size() <= 10) {
                rlRb.setVisibility(View.GONE);
            } else {
                rlRb.setVisibility(View.VISIBLE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            rlRb.setVisibility(View.GONE);
            llNavigation.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the category grid adapter; each cell shows a rounded icon and a name and routes its
     * click by the item's type string.
     */
    private void initAdapterGoodsType() {
        // Reads goodsTypeBean directly, so it sees the combined results of both menu loads once
        // notified.
        commentAdapterGoodsType = new CommentAdapter<ListMenusBean.ListBean>(R.layout.item_home_goods_type_list, goodsTypeBean) {
            @Override
            public void setViewData(BaseViewHolder helper, ListMenusBean.ListBean item, int position) {
                ImageView imgGoodsType = helper.getView(R.id.img_goods_type);
                GlideUtils.showRoundImg(getActivity(), item.getIcon(), imgGoodsType);
                helper.setText(R.id.tv_goods_type_name, item.getName());
            }

            @Override
            public void setEvent(BaseViewHolder helper, ListMenusBean.ListBean item, int position) {
                // Types here: "1" does nothing, "2" and "5" go through the host callback, "3" and
                // "4" open the general list, and "6" is gated by noLoginNoApprove; any other value
                // is ignored.
                helper.getView(R.id.ll_goods_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String type = item.getType();
                        if ("1".equals(type)) {
                            //点击无效
                        } else if ("2".equals(type)) {
                            // This handler sends the first and last comma-separated ids, so a
                            // single id is sent as both.
                            String starId = item.getParameter().split(",")[0];
                            String endId = item.getParameter().split(",")[item.getParameter().split(",").length - 1];
                            callBackValue.SendMessageValue(starId, endId);
                            EventBus.getDefault().post(new MainEvent(4));

                        } else if ("4".equals(type) || "3".equals(type)) {
                            // Types 3 and 4 open the general list with jumpType "0" and pass the
                            // item's own id as specialTopicId.
                            Intent intent = new Intent(getActivity(), GoodsGeneralListActivity.class);
                            intent.putExtra("jumpType", "0");
                            intent.putExtra("specialTopicId", item.getId());
                            startActivity(intent);

                        } else if ("5".equals(type)) {
                            String urls = item.getParameter();
                            callBackValue.SendMessageValue(urls, "");
                            EventBus.getDefault().post(new MainEvent(4));
                        } else if ("6".equals(type)) {
                            if (noLoginNoApprove()) {
                                startActivity(ShoppingMallListBackUpActivity.class);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Horizontal strip of sale goods; each cell shows a rounded thumbnail and the straights price.
     */
    private void initAdapterSecKillGoods() {

        commentAdapterSecKillGoods = new CommentAdapter<SecKillBean.PromotionBean.PromotionGoodsBean>(R.layout.item_home_seckill_goods_list, secKillGoodsBean) {
            @Override
            public void setViewData(BaseViewHolder helper, SecKillBean.PromotionBean.PromotionGoodsBean item, int position) {
                GlideUtils.showRoudnGildeImg(getActivity(), item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_goods_seckill), 6);
                helper.setText(R.id.tv_seckill_goods_price, item.getStraights());
            }

            @Override
            public void setEvent(BaseViewHolder helper, SecKillBean.PromotionBean.PromotionGoodsBean item, int position) {
                // Opens the sale screen for the tapped item's sku and promotion id.
                helper.getView(R.id.ll_seckill_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TimelimitSeckillActivity.class);
                        intent.putExtra("sku", item.getSku());
                        intent.putExtra("promotionId", item.getPromotionId());
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * Builds the floor row adapter; each row binds a floor image and a horizontal goods list whose
     * adapter is created fresh during the bind.
     */
    private void initAdapterFloorGoods() {
        // Reads goodsSignBean_1, so only advertisingType 1 entries become rows.
        commentAdapterFloorGoods = new CommentAdapter<GoodsSignBean.ListBean>(R.layout.item_home_floor_goods_list, goodsSignBean_1) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSignBean.ListBean item, int position) {
                RecyclerView rv_floor_goods = helper.getView(R.id.rv_floor_goods);
                List<GoodsSignBean.ListBean.FloorListNewBean> xcxSpecialTopicGoodsList = item.getXcxSpecialTopicGoodsList();
                // At most nine goods per floor row; with 12 goods, subList(0, 9) keeps items 0 to
                // 8 as a view over the floor's own list, so count updates made on that list show
                // through.
                if (xcxSpecialTopicGoodsList.size() > 9) {
                    List<GoodsSignBean.ListBean.FloorListNewBean> mTurnTable = xcxSpecialTopicGoodsList.subList(0, 9);
                    // The row position and floor type are captured so cart updates and price
                    // formatting can refer back to this floor.
                    initAdapterFloorItemGoods(mTurnTable,position,item.getType());
                }else{
                    initAdapterFloorItemGoods(xcxSpecialTopicGoodsList,position,item.getType());
                }
                GlideUtils.showRoundImgCenterCrop(getActivity(), item.getFloorImgUrl(), (ImageView) helper.getView(R.id.floor_image));
                rv_floor_goods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The field was just replaced by initAdapterFloorItemGoods, so this attaches the
                // adapter for this row's goods.
                rv_floor_goods.setAdapter(commentAdapterFloorItemGoods);
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSignBean.ListBean item, int position) {
                // The floor image and the see-more link share one routing rule: type "7" opens the
                // recommended category screen, and every other type, including an empty one, opens
                // the general list.
                helper.getView(R.id.floor_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty type becomes "", so the comparison below cannot throw.
                        String type = TextUtils.isEmpty(item.getType()) ? "" : item.getType();
                        if ("7".equals(type)) {
                            Intent intent = new Intent(getActivity(), GoodsRecommendCateActivity.class);
                            intent.putExtra("jumpType", "3");
                            intent.putExtra("id", item.getFloorId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), GoodsGeneralListActivity.class);
                            intent.putExtra("title", item.getFloorName());
                            intent.putExtra("jumpType", "2");
                            intent.putExtra("type", item.getType());
                            intent.putExtra("floorId", item.getFloorId());
                            intent.putExtra("specialTopicId", item.getSpecialTopicId());
                            // channelType and modularType "1" are sent only when the user status
                            // is "1"; otherwise both extras are empty strings.
                            if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                                intent.putExtra("channelType", "1");
                                intent.putExtra("modularType", "1");
                            } else {
                                intent.putExtra("channelType", "");
                                intent.putExtra("modularType", "");
                            }
                            startActivity(intent);
                        }
                    }
                });
                // Same navigation as the floor image click above, repeated for the see-more link.
                helper.getView(R.id.ll_home_floor_item_see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = TextUtils.isEmpty(item.getType()) ? "" : item.getType();
                        if ("7".equals(type)) {
                            Intent intent = new Intent(getActivity(), GoodsRecommendCateActivity.class);
                            intent.putExtra("jumpType", "3");
                            intent.putExtra("id", item.getFloorId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), GoodsGeneralListActivity.class);
                            intent.putExtra("title", item.getFloorName());
                            intent.putExtra("jumpType", "2");
                            intent.putExtra("type", item.getType());
                            intent.putExtra("floorId", item.getFloorId());
                            intent.putExtra("specialTopicId", item.getSpecialTopicId());
                            if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                                intent.putExtra("channelType", "1");
                                intent.putExtra("modularType", "1");
                            } else {
                                intent.putExtra("channelType", "");
                                intent.putExtra("modularType", "");
                            }
                            startActivity(intent);
                        }
                    }
                });
            }
        };
    }

    /**
     * Creates the adapter for one floor's goods; faposition and type are captured so the cart
     * callback and price formatting know which floor the goods belong to.
     */
    private void initAdapterFloorItemGoods(List<GoodsSignBean.ListBean.FloorListNewBean> xcxSpecialTopicGoodsList,int faposition,String type) {
        // Wraps the list it is given, which may be a nine-item subList view over the floor's
        // goods.
        commentAdapterFloorItemGoods = new CommentAdapter<GoodsSignBean.ListBean.FloorListNewBean>(R.layout.item_home_goods_sign_item_list_new, xcxSpecialTopicGoodsList) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSignBean.ListBean.FloorListNewBean item, int position) {
                ImageView imgCart = helper.getView(R.id.img_goods_sign_item_gouwuche);
                double num = item.getNum();
                // num is a double in this bean and is truncated to an int for the count badge.
                int useCount = new Double(num).intValue();
                //根据库存判断，库存为0时显示灰色购物车图标
                double stocks = item.getStocks();
                // Stock is also truncated; a stock of 0.9 becomes 0 and shows the grey cart icon.
                int nums = new Double(stocks).intValue();
                // Zero stock greys the cart icon and hides the badge, but the count check below
                // decides the badge's final visibility.
                if (nums == 0) {
                    imgCart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    imgCart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goods_list_cart));
                }
                // Counts of 100 or more show "99+"; 99 shows "99".
                helper.setText(R.id.tv_goods_sign_item_goods_num, useCount >= 100 ? "99+" : "" + useCount);
                // A zero count hides the badge and any other count shows it, whatever the stock
                // check set above.
                if (useCount == 0) {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                UserDefinedCircleImageView imgGoodsSignItem = helper.getView(R.id.img_goods_sign_item);
                GlideEngine.createGlideEngine().loadImage(getActivity(), item.getImageUrl(), imgGoodsSignItem);
                imgGoodsSignItem.setType(1, 5, 3);
                imgGoodsSignItem.setBorderRadius(8);
                helper.setText(R.id.tv_goods_sign_item_specifications, item.getExGoodsItem());
                TextView tvGoodsSignItemName = helper.getView(R.id.tv_goods_sign_item_name);
                int conditions = item.getConditions();
                // isPromotion only picks the label image placed before the goods name; conditions
                // 1 maps to "1", any other value to "0".
                String isPromotion = "0";
                // Price source: prmtype "8" (or an empty prmtype read as "0") decides between
                // straights and the regular price; the regular price is shopPrice for conditions 1
                // and stocksPrice otherwise, and each is formatted with this floor's type.
                if (conditions == 1) {
                    isPromotion = "1";
                    //如果为预售
                    if (((TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype()).equals("8"))) {
                        helper.setText(R.id.tv_goods_sign_item_price, StringUtil.setPrice(item.getStraights(),type));
                    } else {
                        helper.setText(R.id.tv_goods_sign_item_price, StringUtil.setPrice(item.getShopPrice(),type));
                    }
                } else {
                    isPromotion = "0";
                    //如果为预售
                    if (((TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype()).equals("8"))) {
                        helper.setText(R.id.tv_goods_sign_item_price, StringUtil.setPrice(item.getStraights(),type));
                    } else {
                        helper.setText(R.id.tv_goods_sign_item_price, StringUtil.setPrice(item.getStocksPrice(),type));
                    }
                }
                // The name is drawn with a leading image chosen by isPromotion.
                tvGoodsSignItemName.setText(TextViewHelper.setLeftImage(getActivity(), isPromotion, item.getGoodsName()));
                helper.setText(R.id.tv_goods_sign_item_sell, "/" + item.getSellingUnitName());
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSignBean.ListBean.FloorListNewBean item, int position) {
                // Tapping the cell opens goods detail; channel extras are added only for user
                // status "1".
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        // modularType "1" marks these detail launches from floor rows.
                        if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                            bundle.putString("channelType", "1");
                            bundle.putString("modularType", "1");
                        }
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                // Cart button path: presale goods open the detail screen instead, and other goods
                // add minBuy more units after a stock check.
                helper.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userStatus() comes from the base class; the add-to-cart path runs only
                        // when it returns true.
                        if (userStatus()) {
                            // An empty prmtype is read as "0", so only an explicit "8" takes the
                            // presale path.
                            String prmtype = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                            if (prmtype.equals("8")) {//如果为预售

                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + item.getGoodsId());
                                bundle.putString("sku", item.getSku());
                                if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                                    bundle.putString("channelType", "1");
                                    bundle.putString("modularType", "1");
                                }
                                startActivity(GoodsDetailActivity.class, bundle);

                            } else {
                                // Values are read fresh from the item at click time, so an earlier
                                // cart update in this session is included.
                                int num = new Double(item.getNum()).intValue();
                                int stocks = new Double(item.getStocks()).intValue();
                                int minBuy = item.getMinBuy();
                                String isCopyCode = item.getIsCopyCode();//0,1
                                int conditions = item.getConditions();
                                String isPromotion = "0";
                                // Here conditions 0 sends isCloudStatus "1" and any other value
                                // sends "0", the opposite of the display mapping above.
                                if (conditions == 0) {
                                    isPromotion = "1";
                                }
                                // The request asks for num + minBuy units; with num 3, minBuy 2
                                // and stock 4, 5 > 4 shows the out-of-stock toast, while stock 6
                                // sends goodsNum "5".
                                if ((num + minBuy) > stocks) {
                                    com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                                } else {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("sku", item.getSku());
                                    map.put("isCopyCode", isCopyCode);
                                    // goodsNum is the new total for this sku, not the amount
                                    // added.
                                    map.put("goodsNum", String.valueOf(num + minBuy));
                                    map.put("minBuy", "" + minBuy);
                                    map.put("isCloudStatus", isPromotion);
                                    map.put("channelType", "1");
                                    map.put("modularType", "1");
                                    // The floor and item positions are passed along, but the
                                    // success handler locates the item by sku across all floors.
                                    changeNumForCart1(map,faposition,position);
                                }
                            }
                        }
                    }
                });
            }
        };
    }            //推荐商品
    /**
     * Builds the recommended strip adapter; each cell shows a rounded thumbnail and the shop
     * price, and a tap opens goods detail.
     */
    private void initAdapterTuijianItemGoods() {
        commentAdapterTuijianItemGoods = new CommentAdapter<TuijianBeanItem>(R.layout.item_home_tuijian_new, tuijianList) {
            @Override
            public void setViewData(BaseViewHolder helper, TuijianBeanItem item, int position) {
                UserDefinedCircleImageView imgGoodsSignItem = helper.getView(R.id.img_goods_sign_item);
                GlideEngine.createGlideEngine().loadImage(getActivity(), item.getThumbnailImageUrl(), imgGoodsSignItem);
                imgGoodsSignItem.setType(1, 5, 3);
                imgGoodsSignItem.setBorderRadius(8);
                // The price is turned into text by concatenation, so it appears exactly as the
                // bean holds it.
                helper.setText(R.id.tv_goods_sign_item_price, "" + item.getShopPrice());
            }

            @Override
            public void setEvent(BaseViewHolder helper, TuijianBeanItem item, int position) {
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        // Recommended items send modularType "0", where floors send "1" and the
                        // paged list sends "2".
                        if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                            bundle.putString("channelType", "1");
                            bundle.putString("modularType", "0");
                        }
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
            }
        };
    }

    /**
     * Builds the hot goods adapter over hotBean; this bean keeps counts, stock and conditions as
     * strings that are parsed as doubles.
     */
    private void initAdapterHotGoods() {

        commentAdapterHotGoods = new CommentAdapter<HotSaleBean.ListBean.ExGoodsListBean>(R.layout.item_home_hot_goods_list, hotBean) {
            @Override
            public void setViewData(BaseViewHolder helper, HotSaleBean.ListBean.ExGoodsListBean item, int position) {
                ImageView imgCart = helper.getView(R.id.img_hot_goods_gouwuche);
                // Empty strings become "0" before parsing; a non-numeric string would make new
                // Double throw NumberFormatException during the bind.
                String useCountStr = TextUtils.isEmpty(item.getUseCount()) ? "0" : item.getUseCount();
                double useCount03 = new Double(useCountStr);
                String numStr = TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum();
                double num = new Double(numStr);
                int useCount = new Double(useCount03).intValue();
                int num1 = new Double(num).intValue();
                //根据库存判断，库存为0时显示灰色购物车图标
                if (useCount == 0) {
                    // Here the grey icon follows getUseCount, while the badge below follows
                    // getNum.
                    imgCart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_hot_goods_num).setVisibility(View.GONE);
                } else {
                    imgCart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goods_list_cart));
                }

                // Same 100-or-more "99+" cap as the floor cells.
                helper.setText(R.id.tv_hot_goods_num, num1 >= 100 ? "99+" : "" + num1);
                if (num1 == 0) {
                    helper.findView(R.id.tv_hot_goods_num).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.tv_hot_goods_num).setVisibility(View.VISIBLE);
                }
                GlideUtils.showRoundImgCenterCrop(getActivity(), item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_goods_hot));
                TextView tvHotGoodsName = helper.getView(R.id.tv_hot_goods_name);
                String isPromotion = "0";
                // An empty conditions value counts as "1" for display, so it shows the isPromotion
                // "1" label and the regular price.
                String conditionsStr = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();
                if ("1".equals(conditionsStr)) {
                    isPromotion = "1";
                    //如果为预售
                    if (((TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype()).equals("8"))) {
                        helper.setText(R.id.tv_hot_goods_price, item.getStraights());
                    } else {
                        helper.setText(R.id.tv_hot_goods_price, item.getPrice());
                    }
                } else {
                    isPromotion = "0";
                    //如果为预售
                    if (((TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype()).equals("8"))) {
                        helper.setText(R.id.tv_hot_goods_price, item.getStraights());
                    } else {
                        helper.setText(R.id.tv_hot_goods_price, item.getStocksPrice());
                    }
                }
                tvHotGoodsName.setText(TextViewHelper.setLeftImage(getActivity(), isPromotion, item.getGoodsName()));
                helper.setText(R.id.tv_hot_goods_specifications, item.getExgoodsItem());

            }

            @Override
            public void setEvent(BaseViewHolder helper, HotSaleBean.ListBean.ExGoodsListBean item, int position) {
                // A tap opens goods detail with id and sku only; this strip sends no channel
                // extras.
                helper.getView(R.id.ll_hot_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                // Same add-to-cart flow as the floor cells, with stock taken from getUseCount and
                // minBuy parsed from a string.
                helper.getView(R.id.img_hot_goods_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userStatus()) {
                            String prmtype = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                            if (prmtype.equals("8")) {//如果为预售

                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + item.getGoodsId());
                                bundle.putString("sku", item.getSku());
                                startActivity(GoodsDetailActivity.class, bundle);

                            } else {
                                // useCount here is the current count from getNum, and stocks is
                                // parsed from getUseCount.
                                String numStr = TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum();
                                double num = new Double(numStr);
                                int useCount = new Double(num).intValue();
                                String useCountStr = TextUtils.isEmpty(item.getUseCount()) ? "0" : item.getUseCount();
                                double useCount001 = new Double(useCountStr);
                                int stocks = new Double(useCount001).intValue();
                                String minBuyStr = TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy();
                                double minBuyStr001 = new Double(minBuyStr);
                                int minBuy = new Double(minBuyStr001).intValue();
                                String isCopyCode = item.getIsCopyCode();//0,1

                                String isPromotion = "0";
                                // A missing conditions value sends an empty isCloudStatus; "0"
                                // sends "1", and any other value sends "0".
                                if (!TextUtils.isEmpty(item.getConditions())) {
                                    String conditions = item.getConditions();
                                    if ("0".equals(conditions)) {
                                        isPromotion = "1";
                                    }
                                } else {
                                    isPromotion = "";
                                }

                                // With num 1, minBuy 5 and useCount 5, 6 > 5 shows the toast;
                                // useCount 10 sends goodsNum "6".
                                if ((useCount + minBuy) > stocks) {
                                    com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                                } else {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("sku", item.getSku());
                                    map.put("isCopyCode", isCopyCode);
                                    map.put("goodsNum", String.valueOf(useCount + minBuy));
                                    map.put("minBuy", "" + minBuy);
                                    map.put("isCloudStatus", isPromotion);
                                    // Uses the hot goods handler, which patches hotBean by sku.
                                    changeHotGoodsNumForCart(map);
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Records the tapped tab index for the scroll listener and scrolls the inline strip, then the
     * sticky strip, by half the gap between two child left edges so the tapped tab moves toward
     * the middle.
     */
    private void scrollTo(int lastPosition) {
        //记录目标项位置
        this.scrollPosition = lastPosition;
        //先从RecyclerView当前可见项的项里面拿到第一个项和最后一个项的Position
        int firstItemPosition = rvGoodsSignLayoutManager.findFirstVisibleItemPosition();
        // Child indexes are offsets from the first visible position; a tab that is not attached
        // has no child and is skipped.
        int lastItemPosition = rvGoodsSignLayoutManager.findLastVisibleItemPosition();
        if (rvGoodsSign.getChildAt(lastPosition - firstItemPosition) != null) {
            int left = rvGoodsSign.getChildAt(lastPosition - firstItemPosition).getLeft();
            int right = rvGoodsSign.getChildAt(lastItemPosition - lastPosition).getLeft();
            // For example a tapped child at left 600 and another at left 200 give scrollBy(200,
            // 0).
            int x = (left - right) / 2;
            rvGoodsSign.scrollBy(x, 0);
        }
        // The sticky strip has its own visible range, so its positions are read separately.
        int firtItemPS = rvSearchGoodsSignLayoutManager.findFirstVisibleItemPosition();
        int lastItemPS = rvSearchGoodsSignLayoutManager.findLastVisibleItemPosition();
        //先判断之前移动过的位置是否已经在屏幕内了
        if (rvGoodsSignTop.getChildAt(lastPosition - firtItemPS) == null) {
            // An unattached tab in the sticky strip ends the method, leaving that strip to the
            // scroll listener's one-shot centring.
            return;
        }
        // Same half-gap rule as above, applied to the sticky strip.
        int left1 = rvGoodsSignTop.getChildAt(lastPosition - firtItemPS).getLeft();
        int right1 = rvGoodsSignTop.getChildAt(lastItemPS - lastPosition).getLeft();
        int x1 = (left1 - right1) / 2;
        rvGoodsSignTop.scrollBy(x1, 0);
    }

    /**
     * Inline floor tab strip: each tab shows a large and a small name and a divider, and selection
     * moves the theme colours onto the tapped tab.
     */
    private void initAdapterGoodsSign() {
        // Shares goodsSignBean with the sticky strip, so both strips always list the same tabs.
        commentAdapterGoodsSign = new CommentAdapter<GoodsSignBean.ListBean>(R.layout.item_home_goods_sign_list, goodsSignBean) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSignBean.ListBean item, int position) {
                helper.setText(R.id.tv_goods_sign_big, item.getFloorName());
                helper.setText(R.id.tv_goods_sign_small, item.getDeputyName());
                // The last tab has no divider after it.
                if (position == goodsSignBean.size() - 1) {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSignBean.ListBean item, int position) {
                // A tap clears every tab's flag, selects this one, refreshes both strips, stores
                // the floor fields for load-more, loads page 1 without scrolling the page, and
                // centres the tab.
                helper.getView(R.id.ll_goods_sign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop variable below hides the list field's name; only its select
                        // flag is changed.
                        if (item != null) {
                            for (GoodsSignBean.ListBean goodsSignBean : goodsSignBean) {
                                goodsSignBean.setSelect(false);
                            }
                            // Selecting by position rather than through item keeps the flag on the
                            // entry that is stored in the shared list.
                            goodsSignBean.get(position).setSelect(true);
                            notifyDataSetChanged();
                            // The sticky strip reads the same list and has to be redrawn for the
                            // new flag.
                            commentAdapterGoodsSignTop.notifyDataSetChanged();
                            floorImgUrl = item.getFloorImgUrl();
                            floorId = item.getFloorId();
                            specialTopicId = item.getSpecialTopicId();
                            type = item.getType();
                            // Page 1 with isScrollView false keeps the page where it is; the
                            // sticky strip passes true instead.
                            getGoodsSignListData(1, floorId, specialTopicId, type, false);
                            scrollTo(position);

                        }
                    }
                });
                // The view's selected state mirrors the flag so selector drawables match the text
                // colours below.
                if (item != null) {
                    helper.getView(R.id.ll_goods_sign).setSelected(goodsSignBean.get(position).isSelect());
                }
                TextView tvGoodsSignBig = helper.getView(R.id.tv_goods_sign_big);
                TextView tvGoodsSignSmall = helper.getView(R.id.tv_goods_sign_small);
                // A selected tab gets theme-coloured large text and white small text on a rounded
                // theme background; other tabs get dark text and no background.
                if (item.isSelect()) {
                    tvGoodsSignBig.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                    tvGoodsSignSmall.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvGoodsSignSmall.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_login_22dp_theme));
                } else {
                    tvGoodsSignBig.setTextColor(getActivity().getResources().getColor(R.color.black333));
                    tvGoodsSignSmall.setTextColor(getActivity().getResources().getColor(R.color.black333));
                    tvGoodsSignSmall.setBackground(null);
                }
            }
        };
    }

    /**
     * 购物车刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiffOrderDetailEvent event) {
        // Only tag 1001 is handled; the event object must be a HashMap whose "sku" entry is
        // non-null, because equals is called on it.
        if (event.getTag() == 1001) {
            // The map's "goodsNum" is stored as-is in the paged list and parsed as a double for
            // the floors.
            HashMap hashMap = (HashMap) event.getObject();
            // In the paged list only the first item with a matching sku is updated.
            for (int i = 0; i < goodsSignListBean.size(); i++) {
                if (hashMap.get("sku").equals(goodsSignListBean.get(i).getSku())) {
                    GoodsSignListBean.ListBean bean = goodsSignListBean.get(i);
                    bean.setNum(((String) hashMap.get("goodsNum")));
                    goodsSignListBean.set(i, bean);
                    commentAdapterGoodsSignList.notifyItemChanged(i);
                    break;
                }
            }
            // break leaves only the inner loop, so every floor containing the sku gets its first
            // match updated and its row redrawn.
            for (int i = 0; i < goodsSignBean_1.size(); i++) {
                List<GoodsSignBean.ListBean.FloorListNewBean> xcxSpecialTopicGoodsList = goodsSignBean_1.get(i).getXcxSpecialTopicGoodsList();
                for (int j = 0; j < xcxSpecialTopicGoodsList.size(); j++) {
                    if (hashMap.get("sku").equals(xcxSpecialTopicGoodsList.get(j).getSku())) {
                        // Concatenating with "" turns the map value into a string before parsing,
                        // so either a String or a number is accepted.
                        goodsSignBean_1.get(i).getXcxSpecialTopicGoodsList().get(j).setNum(Double.parseDouble(""+hashMap.get("goodsNum")));
                        commentAdapterFloorGoods.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sticky floor tab strip over the same goodsSignBean list; it shows only the large name.
     */
    private void initAdapterGoodsSignTop() {
        commentAdapterGoodsSignTop = new CommentAdapter<GoodsSignBean.ListBean>(R.layout.item_home_goods_sign_top_list, goodsSignBean) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSignBean.ListBean item, int position) {
                helper.setText(R.id.tv_goods_sign_big, item.getFloorName());
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSignBean.ListBean item, int position) {
                helper.getView(R.id.ll_goods_sign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A sticky tab tap restarts paging from page 1 and forgets the old total
                        // before loading the new floor.
                        mPage = 1;
                        totalPages = -1;
                        if (item != null) {
                            for (GoodsSignBean.ListBean goodsSignBean : goodsSignBean) {
                                goodsSignBean.setSelect(false);
                            }
                            goodsSignBean.get(position).setSelect(true);
                            notifyDataSetChanged();
                            commentAdapterGoodsSign.notifyDataSetChanged();
                            floorImgUrl = item.getFloorImgUrl();
                            floorId = item.getFloorId();
                            specialTopicId = item.getSpecialTopicId();
                            type = item.getType();
                            // isScrollView true moves the page to the top of the goods list once
                            // page 1 arrives.
                            getGoodsSignListData(1, floorId, specialTopicId, type, true);
                            scrollTo(position);
                        }
                    }
                });
                if (item != null) {
                    helper.getView(R.id.ll_goods_sign).setSelected(goodsSignBean.get(position).isSelect());
                }
                TextView tvGoodsSignBig = helper.getView(R.id.tv_goods_sign_big);
                TextView tvGoodsSignSmall = helper.getView(R.id.tv_goods_sign_small);
                if (item.isSelect()) {
                    tvGoodsSignBig.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                    tvGoodsSignSmall.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvGoodsSignSmall.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_login_22dp_theme));
                } else {
                    tvGoodsSignBig.setTextColor(getActivity().getResources().getColor(R.color.black333));
                    tvGoodsSignSmall.setTextColor(getActivity().getResources().getColor(R.color.black333));
                    tvGoodsSignSmall.setBackground(null);
                }
            }
        };
    }

    /**
     * Two-column goods list for the selected floor; position 0 is drawn as the floor image tile
     * and every other position as a goods cell with count badge and cart button.
     */
    private void initAdapterGoodsSignList() {
        // Reads goodsSignListBean, including the image-only placeholder at index 0 when one was
        // inserted.
        commentAdapterGoodsSignList = new CommentAdapter<GoodsSignListBean.ListBean>(R.layout.item_home_goods_sign_item_list, goodsSignListBean) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSignListBean.ListBean item, int position) {
                ImageView imgCart = helper.getView(R.id.img_goods_sign_item_gouwuche);
                // Counts and stock arrive as strings; empty values become "0" before the double
                // parse and truncation.
                String numStr = TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum();
                double num = new Double(numStr);
                int useCount = new Double(num).intValue();
                //根据库存判断，库存为0时显示灰色购物车图标
                String stocksStr = TextUtils.isEmpty(item.getStocks()) ? "0" : item.getStocks();
                double stocks = new Double(stocksStr);
                int nums = new Double(stocks).intValue();
                // Zero stock greys the cart icon and hides the badge before the count check below
                // sets the badge again.
                if (nums == 0) {
                    imgCart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    imgCart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.goods_list_cart));
                }
                // Counts of 100 or more show "99+".
                helper.setText(R.id.tv_goods_sign_item_goods_num, useCount >= 100 ? "99+" : "" + useCount);
                if (useCount == 0) {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                // Position 0 shows the floor image at radius 10 and hides the goods content; the
                // image comes from the floorImgUrl field, not from the item.
                if (position == 0) {
                    helper.getView(R.id.img_first).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_content).setVisibility(View.GONE);
                    GlideUtils.showRoudnGildeImg(getActivity(), floorImgUrl, (ImageView) helper.getView(R.id.img_first), 10);
                } else {
                    helper.getView(R.id.img_first).setVisibility(View.GONE);
                    helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                    UserDefinedCircleImageView imgGoodsSignItem = helper.getView(R.id.img_goods_sign_item);
                    GlideEngine.createGlideEngine().loadImage(getActivity(), item.getImageUrl(), imgGoodsSignItem);
                    imgGoodsSignItem.setType(1, 5, 3);
                    imgGoodsSignItem.setBorderRadius(8);
                    helper.setText(R.id.tv_goods_sign_item_specifications, item.getExGoodsItem());
                    TextView tvGoodsSignItemName = helper.getView(R.id.tv_goods_sign_item_name);
                    String isPromotion = "0";
                    // Empty conditions count as "1" for display, as in the hot goods cells.
                    String conditionsStr = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();
                    if ("1".equals(conditionsStr)) {
                        isPromotion = "1";
                        //如果为预售
                        if (((TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype()).equals("8"))) {
                            helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                        } else {
                            helper.setText(R.id.tv_goods_sign_item_price, item.getShopPrice());
                        }
                    } else {
                        isPromotion = "0";
                        //如果为预售
                        if (((TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype()).equals("8"))) {
                            helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                        } else {
                            helper.setText(R.id.tv_goods_sign_item_price, item.getStocksPrice());
                        }
                    }
                    tvGoodsSignItemName.setText(TextViewHelper.setLeftImage(getActivity(), isPromotion, item.getGoodsName()));
                    helper.setText(R.id.tv_goods_sign_item_sell, "/" + item.getSellingUnitName());
                }
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSignListBean.ListBean item, int position) {
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tile opens the whole floor, using the stored tab fields rather
                        // than the item; type.equals requires a tab type to have been stored.
                        if (position == 0) {
                            //为推荐类型
                            if (type.equals("7")) {
                                // Type "7" opens the recommended category screen with jumpType
                                // "4"; any other type opens the general list with jumpType "2".
                                Intent intent = new Intent(getActivity(), GoodsRecommendCateActivity.class);
                                intent.putExtra("jumpType", "4");
                                intent.putExtra("id", floorId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), GoodsGeneralListActivity.class);
                                intent.putExtra("jumpType", "2");
                                intent.putExtra("type", type);
                                intent.putExtra("floorId", floorId);
                                intent.putExtra("specialTopicId", specialTopicId);
                                if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                                    intent.putExtra("channelType", "1");
                                    intent.putExtra("modularType", "2");
                                } else {
                                    intent.putExtra("channelType", "");
                                    intent.putExtra("modularType", "");
                                }
                                startActivity(intent);
                            }
                        } else {
                            // Other tiles open goods detail; modularType "2" marks launches from
                            // this list.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getGoodsId());
                            bundle.putString("sku", item.getSku());
                            if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                                bundle.putString("channelType", "1");
                                bundle.putString("modularType", "2");
                            }
                            startActivity(GoodsDetailActivity.class, bundle);
                        }
                    }
                });
                // Same add-to-cart rules as the floor cells, with string fields parsed as doubles
                // and empty conditions sending an empty isCloudStatus.
                helper.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userStatus()) {
                            String prmtype = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                            if (prmtype.equals("8")) {//如果为预售

                                Bundle bundle = new Bundle();
                                bundle.putString("id", "" + item.getGoodsId());
                                bundle.putString("sku", item.getSku());
                                if ("1".equals(PreferenceManager.instance().getuserStatus())) {
                                    bundle.putString("channelType", "1");
                                    bundle.putString("modularType", "2");
                                }
                                startActivity(GoodsDetailActivity.class, bundle);

                            } else {
                                String numStr = TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum();
                                double num = new Double(numStr);
                                int useCount = new Double(num).intValue();
                                String stocksStr = TextUtils.isEmpty(item.getStocks()) ? "0" : item.getStocks();
                                double stocks01 = new Double(stocksStr);
                                int stocks = new Double(stocks01).intValue();
                                // An empty minBuy is read as 0, so the request adds no units
                                // beyond the current count.
                                double minBuyStr = new Double(TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy());
                                int minBuy = new Double(minBuyStr).intValue();
                                String isCopyCode = item.getIsCopyCode();//0,1

                                String isPromotion = "0";
                                if (!TextUtils.isEmpty(item.getConditions())) {
                                    String conditions = item.getConditions();
                                    if ("0".equals(conditions)) {
                                        isPromotion = "1";
                                    }
                                } else {
                                    isPromotion = "";
                                }

                                // With count 4, minBuy 1 and stock 4, 5 > 4 shows the toast.
                                if ((useCount + minBuy) > stocks) {
                                    com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                                } else {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("sku", item.getSku());
                                    map.put("isCopyCode", isCopyCode);
                                    map.put("goodsNum", String.valueOf(useCount + minBuy));
                                    map.put("minBuy", "" + minBuy);
                                    map.put("isCloudStatus", isPromotion);
                                    map.put("channelType", "1");
                                    map.put("modularType", "2");
                                    // Uses the paged-list handler, which patches the first item
                                    // with the same sku.
                                    changeNumForCart(map);
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * One ButterKnife handler for the customer service, search, see-more and sale see-more views.
     */
    @OnClick({R.id.img_customer_service, R.id.kefuBtn, R.id.ll_see_more, R.id.ll_search_list, R.id.ll_seckill_see_more, R.id.ll_search_top,
            R.id.img_customer_service_1,
            R.id.ll_home_item_see_more
    })
    public void onViewClicked(View view) {
        // Some ids are bound here but have no case below, so tapping them does nothing.
        switch (view.getId()) {
            // Opens a customer service chat through the WeChat open SDK, only when the installed
            // app reports an API level at least the given constant.
            case R.id.kefuBtn:
                IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), Constants.APPID);
                // 微信版本需支持调起客服会话
                if (wxApi.getWXAppSupportAPI() >= 671090490) {
                    // corpId and url are the values the SDK request carries to open the chat.
                    String corpId = "YOUR_CORP_ID";     // 企业ID
                    String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";      // 客服Url

                    // 构建请求
                    WXOpenCustomerServiceChat.Req req_invite = new WXOpenCustomerServiceChat.Req();
                    req_invite.corpId = corpId;
                    req_invite.url = url;
                    // 调起客服会话
                    wxApi.sendReq(req_invite);
                }
                break;
            case R.id.img_customer_service:
                customerService();
                break;
            case R.id.img_customer_service_1:
                customerService();
                break;
            case R.id.ll_see_more:
                // Both see-more entries open the general list with jumpType "1" and the id field.
                startActivity(new Intent(getActivity(), GoodsGeneralListActivity.class).putExtra("jumpType", "1").putExtra("id", id));

                break;
            case R.id.ll_search_list:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_search_top:
                startActivity(SearchActivity.class);
                break;
            // The sale see-more passes the latest promotionId with an empty sku.
            case R.id.ll_seckill_see_more:
                startActivity(new Intent(getActivity(), TimelimitSeckillActivity.class).putExtra
                        ("promotionId", promotionId).putExtra("sku", ""));
                break;

            case R.id.ll_home_item_see_more:
                startActivity(new Intent(getActivity(), GoodsGeneralListActivity.class).putExtra("jumpType", "1").putExtra("id", id));
                break;

        }

    }

    /**
     * First menu load: on success it replaces goodsTypeBean and rebuilds the pager; onFinish then
     * always chains getMenusData2, which appends to the same list.
     */
    public void getMenusData() {
        showLoading();
        // houseNo scopes the menu to the stored exhibition number.
        OkGo.<String>get(UrlContent.xcxLISTMENUS)
                .tag(this)
                .params("houseNo", PreferenceManager.instance().getexhibiNo())
                .execute(new StringCallback() {
                    // Each request gets its own callback, so this flag belongs to one load only
                    // and starts false.
                    private boolean menusLoaded;
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // If comTools rejects the response, menusLoaded stays false and onFinish
                        // clears the list.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                ListMenusBean bean = JsonUtils.parse(response.body(), ListMenusBean.class);
                                // Cleared here, or in onFinish when this load fails. getMenusData2
                                // appends without clearing, so the two loads must run in this order.
                                goodsTypeBean.clear();
                                goodsTypeBean.addAll(bean.getList());
                                menusLoaded = true;
                                setRecommend();
                            }
                        });
                    }

                    // OkGo calls onFinish after both success and error, so the failure cleanup and
                    // the chained second load run either way.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // After a failed first load the old categories are dropped, so the second
                        // load does not append onto stale entries.
                        if (!menusLoaded) {
                            goodsTypeBean.clear();
                            commentAdapterGoodsType.notifyDataSetChanged();
                            setRecommend();
                        }
                        // Chained here instead of started in parallel, so the second list is
                        // always appended after the first.
                        getMenusData2();
                        dissMissLoading();
                    }

                    // A network error hides the navigation row; onFinish still runs and the second
                    // load may show it again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        llNavigation.setVisibility(View.GONE);
                    }


                });

    }

    /**
     * Second menu load; appends up to the requested page size of 10 entries to goodsTypeBean and
     * rebuilds the pager, without clearing first.
     */
    public void getMenusData2() {
        showLoading();
        // Runs only when getMenusData's onFinish calls it, which supplies the clearing step.
        OkGo.<String>get(UrlContent.NEW_LIST_MENUS)
                .tag(this)
                .params("houseNo", PreferenceManager.instance().getexhibiNo())
                .params("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                ListMenusBean bean = JsonUtils.parse(response.body(), ListMenusBean.class);
                                // Appending is why this load depends on getMenusData having
                                // cleared the list first.
                                goodsTypeBean.addAll(bean.getList());
                                commentAdapterGoodsType.notifyDataSetChanged();
                                setRecommend();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });

    }

    /**
     * Loads the current sale: it stores the promotion id and times, starts a countdown to the
     * start or the end, and fills the sale strip.
     */
    public void getSecKillData() {
        showLoading();
        // If building the JSON throws, body stays null and the request is sent without it.
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // scene "2" and the exhibition number select which promotion the server returns.
            jsonObject.put("scene", "2");
            jsonObject.put("houseNo", PreferenceManager.instance().getexhibiNo());
            body = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted as a JSON body.
        OkGo.<String>post(UrlContent.SECKILLLIST)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // An unparseable body hides the sale section and stops there.
                        if (baseBean == null) {
                            relSeckill.setVisibility(View.GONE);
                            return;
                        }
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                SecKillBean bean = JsonUtils.parse(response.body(), SecKillBean.class);
                                // getPromotion() is dereferenced before the null check on
                                // promotionId below, so the response must contain a promotion
                                // object.
                                promotionId = bean.getPromotion().getPromotionId();
                                startTime = bean.getPromotion().getStarttime();
                                endTime = bean.getPromotion().getEndtime();
                                // Any parse failure of the times is caught and printed; the
                                // countdown then does not start, but the goods list below is still
                                // filled.
                                try {
                                    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String format = sdfs.format(new Date(System.currentTimeMillis()));

                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    java.util.Date begin = df.parse(startTime);
                                    java.util.Date end = df.parse(endTime);
                                    java.util.Date now = df.parse(format);

                                    // The same strings are converted twice: dateToStamp gives
                                    // longs for the comparisons, and the parsed Dates give the
                                    // millisecond gaps.
                                    long nowTime = Long.parseLong(DateUtil.dateToStamp(format));
                                    long startTimes = Long.parseLong(DateUtil.dateToStamp(startTime));
                                    long endTimes = Long.parseLong(DateUtil.dateToStamp(endTime));

                                    // Reset so a finished promotion leaves time1 at 0 and no tick
                                    // is posted.
                                    time1 = 0;
                                    //活动已开始
                                    if (nowTime >= startTimes) {
                                        // When now is at or past the end time, time1 stays 0 and
                                        // the runnable is not posted below.
                                        if (startTimes <= nowTime && nowTime < endTimes) {
                                            //用后面的时间减去前面的时间
                                            long between = (end.getTime() - now.getTime());
                                            // The gap is split into days, hours, minutes and
                                            // seconds; for 5,430,000 ms that is day 0, hour 1, min
                                            // 30, s 30.
                                            long day = between / (24 * 60 * 60 * 1000);
                                            long hour = between / (60 * 60 * 1000) - day * 24;
                                            long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                            long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                                            // The countdown is kept in seconds; the example gives
                                            // 3600 + 1800 + 30 = 5430.
                                            time1 = hour * 60 * 60 + min * 60 + s;
                                            tvSeckillOne.setText("即将结束");
                                        }
                                    } else {
                                        // Before the start, the countdown runs to the start time
                                        // instead of the end.
                                        long between = (begin.getTime() - now.getTime());//得到两者的毫秒数
                                        long day = between / (24 * 60 * 60 * 1000);
                                        long hour = (between / (60 * 60 * 1000) - day * 24);
                                        long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                        long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                                        // Same split as above, applied to the gap until the start.
                                        time1 = hour * 60 * 60 + min * 60 + s;

                                        tvSeckillOne.setText("即将开始");
                                    }

                                    // Only a positive countdown schedules the ticker.
                                    if (time1 > 0) {
                                        // The first tick comes after 10 * 100 = 1000 ms, the same
                                        // interval the runnable then uses.
                                        handler.postDelayed(runnable, 10 * 100);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A null promotion id hides the section, and the return below
                                // leaves both goods lists as they were.
                                if (bean.getPromotion().getPromotionId() == null) {
                                    relSeckill.setVisibility(View.GONE);
                                } else {
                                    relSeckill.setVisibility(View.VISIBLE);
                                }
                                if (bean.getPromotion().getPromotionId() == null) {
                                    return;
                                }
                                // Both lists are cleared before the new goods are copied in.
                                secKillBean.clear();
                                secKillGoodsBean.clear();
                                if (bean.getPromotion().getPromotionGoods() != null) {
                                    secKillGoodsBean.addAll(bean.getPromotion().getPromotionGoods());
                                }
                                if (secKillGoodsBean.size() > 0) {
                                    // Above 14 goods, the first fifteen (indexes 0 to 14) are
                                    // copied into secKillBean; otherwise all are copied. The
                                    // see-more item is hidden in both branches.
                                    if (secKillGoodsBean.size() > 14) {
                                        llHomeSeckillItemSeeMore.setVisibility(View.GONE);
                                        secKillBean.add(secKillGoodsBean.get(0));
                                        secKillBean.add(secKillGoodsBean.get(1));
                                        secKillBean.add(secKillGoodsBean.get(2));
                                        secKillBean.add(secKillGoodsBean.get(3));
                                        secKillBean.add(secKillGoodsBean.get(4));
                                        secKillBean.add(secKillGoodsBean.get(5));
                                        secKillBean.add(secKillGoodsBean.get(6));
                                        secKillBean.add(secKillGoodsBean.get(7));
                                        secKillBean.add(secKillGoodsBean.get(8));
                                        secKillBean.add(secKillGoodsBean.get(9));
                                        secKillBean.add(secKillGoodsBean.get(10));
                                        secKillBean.add(secKillGoodsBean.get(11));
                                        secKillBean.add(secKillGoodsBean.get(12));
                                        secKillBean.add(secKillGoodsBean.get(13));
                                        secKillBean.add(secKillGoodsBean.get(14));
                                    } else {
                                        llHomeSeckillItemSeeMore.setVisibility(View.GONE);
                                        secKillBean.addAll(secKillGoodsBean);
                                    }
                                }
                                // The strip reads secKillGoodsBean, so it shows the full list that
                                // was copied in above.
                                commentAdapterSecKillGoods.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    // A network error hides the whole sale section.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        relSeckill.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Loads the recommended goods; the strip is shown only when the list is non-empty.
     */
    public void getuijianDataNew() {
        showLoading();
        OkGo.<String>get(UrlContent.TUIJIAN)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The response's list must be non-null, since its size is read
                                // directly.
                                TuijianBean tuijianBean = JsonUtils.parse(response.body(), TuijianBean.class);
                                tuijianList.clear();
                                List<TuijianBeanItem> list = tuijianBean.getList();
                                // An empty list hides the recommended section and leaves
                                // tuijianList empty.
                                if (list.size() > 0) {
                                    line_tuijian.setVisibility(View.VISIBLE);
                                    tuijianList.addAll(list);
                                } else {
                                    line_tuijian.setVisibility(View.GONE);
                                }
                                commentAdapterTuijianItemGoods.notifyDataSetChanged();

                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }

    /**
     * Loads the floors and banner from one response and splits them by advertisingType into floor
     * rows and banner entries.
     */
    public void getGoodsSignDataNew() {
        showLoading();
        OkGo.<String>get(UrlContent.GOODSFLOORNEW)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The exhibition names are written again here, matching what
                                // onResume set.
                                goodsSignBeans_1 = JsonUtils.parse(response.body(), GoodsSignBean.class);
                                tvExhibiName.setText(PreferenceManager.instance().getExhibiName() + "");
                                tvExhibiName1.setText(PreferenceManager.instance().getExhibiName() + "");
                                goodsSignBean_1.clear();
                                goodsSignBean_2.clear();
                                banner.setVisibility(View.VISIBLE);
                                listPath.clear();
                                // A single loop fills goodsSignBean_2 and listPath together, which
                                // keeps banner click positions aligned with the images.
                                for (GoodsSignBean.ListBean bean : goodsSignBeans_1.getList()) {
                                    // Type 1 entries become floors; any other value becomes a
                                    // banner image using the entry's floor image URL.
                                    if (bean.getAdvertisingType() == 1) {
                                        goodsSignBean_1.add(bean);//楼层数据
                                    } else {
                                        goodsSignBean_2.add(bean);//顶部banner
                                        listPath.add(bean.getFloorImgUrl());
                                    }
                                }
                                // The banner restarts with the new images, even when listPath is
                                // empty.
                                setBanner();
                                commentAdapterFloorGoods.notifyDataSetChanged();

                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }

    /**
     * Loads the floor tabs, keeps the previously chosen floor selected when it still exists, and
     * requests page 1 of that floor's goods.
     */
    public void getGoodsSignData() {
        showLoading();
        OkGo.<String>get(UrlContent.GOODSSIGNLIST)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                // The list is replaced by freshly parsed objects, so select flags
                                // come only from the response and from the line that sets one
                                // below.
                                goodsSignBeans = JsonUtils.parse(response.body(), GoodsSignBean.class);
                                goodsSignBean.clear();
                                goodsSignBean.addAll(goodsSignBeans.getList());
                                // With at least one tab the chosen floor is loaded; with none the
                                // paged list is cleared.
                                if (goodsSignBean.size() > 0) {
                                    int position = 0;
                                    // The loop keeps the last match; if the stored floorId is
                                    // gone, position stays 0 and the first tab is chosen.
                                    // getFloorId() must be non-null on each tab for equals.
                                    if (floorId != null) {
                                        for (int i = 0; i < goodsSignBean.size(); i++) {
                                            if (goodsSignBean.get(i).getFloorId().equals(floorId)) {
                                                position = i;
                                            }
                                        }
                                    }
                                    // Copies the chosen tab into the fields that load-more and the
                                    // first tile read.
                                    if (goodsSignBean.get(position) != null) {
                                        floorImgUrl = goodsSignBean.get(position).getFloorImgUrl();
                                        floorId = goodsSignBean.get(position).getFloorId();
                                        specialTopicId = goodsSignBean.get(position).getSpecialTopicId();
                                        type = goodsSignBean.get(position).getType();
                                        // Requested before the flag is set below; both strips are
                                        // notified at the end either way.
                                        getGoodsSignListData(1, floorId, specialTopicId, type, false);
                                        goodsSignBean.get(position).setSelect(true);
                                    }
                                } else {
                                    // Without tabs the goods list is emptied so goods from an old
                                    // floor are not left on screen.
                                    goodsSignListBean.clear();
                                    commentAdapterGoodsSignList.notifyDataSetChanged();
                                }
                                commentAdapterGoodsSign.notifyDataSetChanged();
                                commentAdapterGoodsSignTop.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }

    /**
     * Requests one page of a floor's goods, appending to goodsSignListBean, or replacing it when
     * pageNum is 1; the parameters hide the fields of the same names.
     */
    public void getGoodsSignListData(int pageNum, String floorId, String specialTopicId, String type, boolean isScrollView) {
        Log.e("getGoodsSignListData", "P:" + pageNum + "     totalPages:" + totalPages + "   floorId:" + floorId);
        // Page 1 re-arms the footer so load-more works again after an earlier no-more-data state.
        if (pageNum == 1) {
            smartRefresh.resetNoMoreData();
        }
        // Skips the request once the known total is passed; with totalPages 2, pageNum 3 finishes
        // with no more data, while -1 means unknown and lets the request go.
        if (pageNum > 1 && totalPages != -1 && pageNum > totalPages) {
            smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        // Page size is fixed at 10 in the request below.
        showLoading();
        // The request carries the floor type, topic id, floor id and page number.
        OkGo.<String>get(UrlContent.GOODSSIGNLISTFLOOR)
                .tag(this)
                .params("type", type)
                .params("specialTopicId", specialTopicId)
                .params("floorId", floorId)
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // totalPages is taken from every response; a non-numeric value
                                // would make parseInt throw.
                                GoodsSignListBean goodsSignListBeans = JsonUtils.parse(response.body(), GoodsSignListBean.class);
                                // Stored before the list update so the next load-more can check
                                // against it.
                                totalPages = Integer.parseInt(goodsSignListBeans.getTotalPages());
                                // Page 1 clears the list and resets mPage, so the increment below
                                // leaves it at 2.
                                if (pageNum == 1) {
                                    goodsSignListBean.clear();
                                    mPage = 1;
                                    GoodsSignListBean.ListBean item = new GoodsSignListBean.ListBean();
                                    item.setFloorImgUrl(floorImgUrl);
                                    // The placeholder tile is added only when the floorImgUrl
                                    // field is non-null, and it holds nothing but that URL.
                                    if (floorImgUrl != null) {
                                        goodsSignListBean.add(0, item);
                                    }
                                }
                                // mPage counts successful loads, so a rejected response leaves the
                                // next page number unchanged.
                                mPage++;
                                goodsSignListBean.addAll(goodsSignListBeans.getList());
                                commentAdapterGoodsSignList.notifyDataSetChanged();
                                // Scrolls the page so the list top sits 135 dp below the top edge;
                                // at density 3 that is 405 px above the list's top.
                                if (isScrollView) {
                                    sv_root.scrollTo(0, rvGoodsSignList.getTop() - dip2px(getContext(), 135));
                                }

                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // The view may already be gone when the request finishes, so the footer
                        // and header are closed only while the layout is still bound.
                        if (smartRefresh == null) {
                            return;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Adds the goods to the cart; on success the first paged-list item with the same sku takes the
     * new goodsNum, and MainEvent(0) is posted.
     */
    public void changeNumForCart(Map<String, Object> map) {
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                // map.get("sku") must be non-null because equals is called on it;
                                // only the first match is patched.
                                for (int i = 0; i < goodsSignListBean.size(); i++) {
                                    if (map.get("sku").equals(goodsSignListBean.get(i).getSku())) {
                                        GoodsSignListBean.ListBean bean = goodsSignListBean.get(i);
                                        bean.setNum(((String) map.get("goodsNum")));
                                        goodsSignListBean.set(i, bean);
                                        commentAdapterGoodsSignList.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                // Posted after the local patch, so other screens hear of the
                                // change only once the server has accepted it.
                                EventBus.getDefault().post(new MainEvent(0));
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    // Network errors show a retry toast and leave the counts unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }

                });
    }
    /**
     * Floor-row variant of the add-to-cart request; on success it patches the sku's count in every
     * floor that contains it.
     */
    public void changeNumForCart1(Map<String, Object> map,int floorPosition,int position) {
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Mirrors the tag 1001 event handling: break leaves only the inner
                                // loop, so each floor's first matching item is updated.
                                for (int i = 0; i < goodsSignBean_1.size(); i++) {
                                    List<GoodsSignBean.ListBean.FloorListNewBean> xcxSpecialTopicGoodsList = goodsSignBean_1.get(i).getXcxSpecialTopicGoodsList();
                                    for (int j = 0; j < xcxSpecialTopicGoodsList.size(); j++) {
                                        if (map.get("sku").equals(xcxSpecialTopicGoodsList.get(j).getSku())) {
                                            goodsSignBean_1.get(i).getXcxSpecialTopicGoodsList().get(j).setNum(Double.parseDouble(""+map.get("goodsNum")));
                                            commentAdapterFloorGoods.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                                EventBus.getDefault().post(new MainEvent(0));
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }

                });
    }

    /**
     * Hot goods variant: on success the first hotBean item with the sku takes the new count, and
     * that item is redrawn.
     */
    private void changeHotGoodsNumForCart(Map<String, Object> map) {
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                // The search goes by sku rather than by position, so a reordered
                                // list still finds the right item.
                                for (int i = 0; i < hotBean.size(); i++) {
                                    if (map.get("sku").equals(hotBean.get(i).getSku())) {
                                        HotSaleBean.ListBean.ExGoodsListBean bean = hotBean.get(i);
                                        bean.setNum(((String) map.get("goodsNum")));
                                        hotBean.set(i, bean);
                                        commentAdapterHotGoods.notifyItemChanged(i);
                                        commentAdapterFloorGoods.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                EventBus.getDefault().post(new MainEvent(0));
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }

                });
    }


    //实例化定时任务
    Handler handler = new Handler();
    /**
     * Seconds left in the sale countdown; set by getSecKillData and reduced by one on each tick.
     */
    private long time1;
    // 定义定时任务
    Runnable runnable = new Runnable() {
        // Each tick decrements time1, splits it into hours, minutes and seconds, and writes them
        // zero-padded to two digits; for example 3725 becomes 3724, then "1：2：4", shown as "01:",
        // "02:" and "04".
        public void run() {
            time1--;
            // The split uses the same full-width colon that formatLongToTimeStr puts between the
            // parts; with a different separator the array would have one element and only the
            // hours would be updated.
            String[] times1 = formatLongToTimeStr(time1).split("：");
            for (int i = 0; i < times1.length; i++) {
                if (i == 0) {
                    // Values of 10 or more are shown as they are; smaller values get a leading
                    // "0".
                    if (Integer.parseInt(times1[0]) >= 10) {
                        tvSeckillHours.setText(times1[0] + ":");
                    } else {
                        tvSeckillHours.setText("0" + times1[0] + ":");
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(times1[1]) >= 10) {
                        tvSeckillMinutes.setText(times1[1] + ":");
                    } else {
                        tvSeckillMinutes.setText("0" + times1[1] + ":");
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(times1[2]) >= 10) {
                        tvSeckillSecond.setText(times1[2]);
                    } else {
                        tvSeckillSecond.setText("0" + times1[2]);
                    }
                }
            }

            // The runnable re-posts itself every 1000 ms while time remains. At zero it stops
            // re-posting and reloads seckill data, and that reload posts the runnable again when the
            // fresh time1 is above zero.
            if (time1 > 0) {
                //设置循环时间
                handler.postDelayed(this, 1000); //1000 为一秒
            } else {
                // A reload resets time1 and posts the runnable again only for a positive new
                // countdown, so an ended sale does not keep ticking.
                getSecKillData();
            }
        }
    };


    /**
     * Requests the coupons to offer on the home screen and shows a dialog only when at least one
     * is returned.
     */
    public void getCouponData() {
        // Sent as an empty JSON object.
        HashMap<Object, Object> map = new HashMap<>();
        OkGo.<String>post(UrlContent.COUPONDIALOG)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CouponHomeBean bean = JsonUtils.parse(response.body(), CouponHomeBean.class);
                                couponList.clear();
                                if (bean.getCouponselect() != null) {
                                    couponList.addAll(bean.getCouponselect());
                                }
                                List<CouponHomeBean.CouponselectBean> beans = new ArrayList<>();
                                List<CouponHomeBean.CouponselectBean> beans1 = new ArrayList<>();
                                // An empty or missing coupon list shows no dialog.
                                if (couponList.size() > 0) {
                                    for (CouponHomeBean.CouponselectBean item : couponList) {
                                        // newState "0" goes into the first list and any other
                                        // value, including null, into the second.
                                        if ("0".equals(item.getNewState())) {
                                            beans.add(item);
                                        } else {
                                            beans1.add(item);
                                        }
                                    }
                                    // The dialog gets both lists in that order.
                                    CouponUnreceivedDialog dialog = new CouponUnreceivedDialog(getActivity(), beans, beans1);
                                    dialog.show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }


    /**
     * Binds the callback when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast to CallBackValue, so a host that does not implement it throws
        // ClassCastException here.
        callBackValue = (AHomeFragmentBackup.CallBackValue) getActivity();

    }

    /**
     * Turns a count of seconds into hours, minutes and seconds joined by full-width colons, with
     * no zero-padding and no upper limit on hours.
     */
    public String formatLongToTimeStr(Long sss1) {
        int hours = 0;
        int minute = 0;
        int second = 0;
        // The long is cut to an int and passed through a string round trip; the value itself is
        // not changed beyond that cut.
        int sss = Integer.parseInt(sss1.intValue() + "");
        // Under 60 seconds everything is seconds; otherwise 3725 splits into 62 minutes and 5
        // seconds.
        if (sss < 60) {
            second = sss;
        } else {
            minute = sss / 60;
            second = sss % 60;
        }
        // Minutes of 60 or more carry into hours: 62 becomes 1 hour and 2 minutes, so 3725 gives
        // "1：2：5", and 90000 gives "25：0：0".
        if (minute >= 60) {
            hours = minute / 60;
            minute = minute % 60;
        }

        // The runnable splits on this same full-width colon.
        return hours + "：" + minute + "：" + second;
    }


    /**
     * Implemented by the host activity to receive category jumps: types 2 send the first and last
     * ids, and type 5 sends the parameter with an empty second value.
     */
    public interface CallBackValue {
        /**
         * Both menu click handlers call this and then post MainEvent(4).
         */
        void SendMessageValue(String starId, String endId);

    }

    /**
     * Removing the runnable stops the countdown, so it does not keep posting to the handler once
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only posts of this runnable; other messages on the handler are left alone.
        handler.removeCallbacks(runnable);
    }

    /**
     * Returns true only for a logged-in user whose status is not "3"; otherwise it sends the user
     * to login or offers approval, and returns false.
     */
    private boolean noLoginNoApprove() {
        // A token equal to the visitor token means no login; getToken() must be non-null, since
        // equals is called on it.
        if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
            startActivity(LoginActivity.class, null);
            return false;
        } else if ("3".equals(PreferenceManager.instance().getuserStatus())) {
            // Status "3" shows a dialog, and confirming opens the approval screen with the current
            // status in its bundle.
            new CommomDialog(getActivity(), "认证后即可查看商品价格及购买\n现在认证？", (dialog, confirm) -> {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userStatus", PreferenceManager.instance().getuserStatus());
                    startActivity(ApproveActivity.class, bundle);
                }
            }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("认证").show();
            // false is returned right away, before the user answers the dialog.
            return false;
        } else {
            // Any other status counts as allowed.
            return true;
        }
    }
}
