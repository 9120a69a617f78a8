/*
 * Shows a shopping category screen: a left list of second-level categories headed by a "全部" entry
 * for the whole top category, a right list of goods loaded page by page, and sort, brand and
 * extra-filter panels above the goods. The arguments give the top category id and an optional
 * entry to open. Creating the view fetches the left list, and when that succeeds it selects an
 * entry and loads page 1 of that entry's goods. The filter controls write shared fields
 * (sortPrice, sortSales, the selections in bannerList and otherList, and
 * selectedTwoLevelClassifyPosition), and requestGoodsList reads them when it builds each query.
 * Cart buttons send a new quantity through changeNumForCart, which checks the account status first
 * and then updates the matching row; an event tagged 10003 reloads page 1 once a first load has
 * succeeded.
 */
package com.pelvedex.www.activityfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BannerListBean;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.ClassifyGoodsListBean;
import com.pelvedex.www.bean.SortOtherBean;
import com.pelvedex.www.bean.TwoLevelClassifyListBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.StringUtil;
import com.pelvedex.www.util.TextViewHelper;
import com.pelvedex.www.widget.SpaceItemDecoration;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Comes from the "id" argument and also becomes the id of the synthetic "全部" entry, so it must
     * parse as an int.
     */
    private String oneLevelClassifyId;//一级分类id
    /**
     * Id of the left entry to open after the left list loads. When no entry matches, entry 0
     * opens.
     */
    private String indexId;//首页信息id
    /**
     * Sent as priceType unless it is -1, otherwise it is 0 or 1. A price tap resets sortSales to
     * -1 and a sales tap resets this field, so at most one of the two sorts is active.
     */
    private int sortPrice = -1;//价格排序  -1无排序
    /**
     * Sent as salesSumType and uses the same -1/0/1 values as sortPrice.
     */
    private int sortSales = -1;//销量排序  -1无排序
    private int sortBanner = 0;//品牌排序
    private int sortOther = 0;//其他排序
    private CommentAdapter<TwoLevelClassifyListBean.DataList> twoLevelClassifyAdapter;
    private CommentAdapter<ClassifyGoodsListBean.DataItem> goodsAdapter;

    private CommentAdapter<BannerListBean.DataItem> bannerAdapter;

    private CommentAdapter<SortOtherBean> otherAdapter;
    /**
     * Once loaded, index 0 is always the synthetic "全部" entry. selectedTwoLevelClassifyPosition
     * indexes into this list.
     */
    private List<TwoLevelClassifyListBean.DataList> twoLevelClassifyList = new ArrayList<>();
    /**
     * Backs rv_goods. A page-1 response replaces the rows and later pages append to them.
     */
    private List<ClassifyGoodsListBean.DataItem> goodsList = new ArrayList<>();

    /**
     * Brands for the current category. The isSelected flags become the brandId filter, and the
     * list is emptied on each category change so the panel fetches again.
     */
    private List<BannerListBean.DataItem> bannerList = new ArrayList<>();

    /**
     * Holds at most the one "清真" option, which is sent as muslim=1 while it is selected.
     */
    private List<SortOtherBean> otherList = new ArrayList<>();

    RecyclerView rv_sortMoreBanner;

    RecyclerView rv_sortMoreOther;
    RecyclerView rv_two_level_classify;
    RecyclerView rv_goods;
    SmartRefreshLayout smartRefreshLayout;
    ImageView iv_sort_price;
    ImageView iv_sort_sales;
    ImageView iv_sort_more_banner;
    ImageView iv_empty;

    LinearLayout ll_sortMoreBanner;
    LinearLayout ll_sortMoreOther;
    ImageView iv_sort_more_other;
    /**
     * Shown while either dropdown panel is open, so the panel sits above a layer that takes the
     * taps meant for the goods below.
     */
    View view_sortMoreCover;


    /**
     * Opening one panel sets the other flag to false, so at most one of these flags is true.
     */
    private boolean bannerViewIsShow = false;
    private boolean otherViewIsShow = false;
    /**
     * Each goods request for the current category reads its id through this index, so it must stay
     * below the size of twoLevelClassifyList.
     */
    private int selectedTwoLevelClassifyPosition = 0;
    /**
     * Taken from the last goods response. Load-more stops requesting once page passes it.
     */
    private int totalPages;
    /**
     * Set after the first successful goods load. Until then onEvent ignores reload events, because
     * the left list may still be empty.
     */
    boolean isfriset = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null. The left-list request starts before the layout is
        // inflated, so its callback may run before initView, which is why the callback checks
        // views and adapters for null.
        oneLevelClassifyId = getArguments().getString("id");
        indexId = getArguments().getString("indexId");
        requestTwoLevelClassify();
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    /**
     * Selects the left entry whose id, as a string, equals id, and loads its page 1 with the
     * spinner; the sorts and filters are kept. Nothing happens when the list is empty or no entry
     * matches, for example before the first left-list response arrives.
     */
    public void jump(String id) {
        if (twoLevelClassifyList.size() > 0) {
            for (int i = 0; i < twoLevelClassifyList.size(); i++) {
                if (id.equals(twoLevelClassifyList.get(i).getId() + "")) {
                    selectedTwoLevelClassifyPosition = i;
                    requestGoodsList(id, 1, true);
                    twoLevelClassifyAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rv_sortMoreBanner = view.findViewById(R.id.rv_sort_more_banner);
        rv_sortMoreOther = view.findViewById(R.id.rv_sort_more_other);
        rv_two_level_classify = view.findViewById(R.id.rv_two_level_classify);
        rv_goods = view.findViewById(R.id.rv_goods);
        smartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        iv_sort_price = view.findViewById(R.id.iv_sort_price);
        iv_sort_sales = view.findViewById(R.id.iv_sort_sales);
        iv_sort_more_banner = view.findViewById(R.id.iv_sort_more_banner);
        iv_empty = view.findViewById(R.id.iv_empty);
        ll_sortMoreBanner = view.findViewById(R.id.ll_sort_more_banner);
        ll_sortMoreOther = view.findViewById(R.id.ll_sort_more_other);
        iv_sort_more_other = view.findViewById(R.id.iv_sort_more_other);
        view_sortMoreCover = view.findViewById(R.id.view_sort_more_cover);
        // Runs after the view lookups because initAdapter sets layout managers and adapters on
        // these RecyclerViews.
        initAdapter();
        view_sortMoreCover.setOnClickListener(new View.OnClickListener() {//拦截蔽罩下方的点击
            @Override
            public void onClick(View v) {
            }
        });
        // Pull-to-refresh is off, so only load-more at the bottom fetches further pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page holds the next page to fetch, because requestGoodsList advances it after
                // each success. Example: with totalPages 3, page is 2 after page 1 loads, so pages
                // 2 and 3 load, and at 4 the load-more spinner just stops.
                if (page <= totalPages) {
                    requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", page, false);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        rv_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_sort_price, R.id.ll_sort_sales, R.id.ll_sort_other, R.id.ll_sort_brand,
            R.id.tv_sort_more_other_continue, R.id.tv_sort_more_other_reset, R.id.iv_sort_more_other_close,
            R.id.tv_sort_more_banner_continue, R.id.tv_sort_more_banner_reset, R.id.iv_sort_more_banner_close,
            R.id.iv_sort_more_banner, R.id.iv_sort_more_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_price://价格排序
                // The reload below reads the selected entry's id, so the tap does nothing until
                // the left list has loaded.
                if (twoLevelClassifyList.isEmpty()) {
                    break;
                }
                // case -1 has no break, so it runs on into case 1. From no order, a first tap ends
                // at sortPrice 0 with the sort_down icon, and later taps alternate 0 → 1 (sort_up)
                // → 0. Every path sets sales back to -1 with its normal icon.
                switch (sortPrice) {
                    case -1:
                        iv_sort_price.setBackground(getResources().getDrawable(R.drawable.icon_select_normal));
                        sortPrice = -1;
                    case 1:
                        iv_sort_sales.setBackground(getResources().getDrawable(R.drawable.icon_select_normal));
                        sortSales = -1;
                        iv_sort_price.setBackground(getResources().getDrawable(R.drawable.sort_down));
                        sortPrice = 0;
                        break;
                    case 0:
                        iv_sort_sales.setBackground(getResources().getDrawable(R.drawable.icon_select_normal));
                        sortSales = -1;
                        iv_sort_price.setBackground(getResources().getDrawable(R.drawable.sort_up));
                        sortPrice = 1;
                        break;
                }
                requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", 1, true);
                break;
            case R.id.ll_sort_sales://销量排序
                if (twoLevelClassifyList.isEmpty()) {
                    break;
                }
                // Runs on from -1 into case 1 like the price switch, but with the icons mirrored:
                // -1 → 0 with sort_up, 0 → 1 with sort_down, and 1 → 0 with sort_up. Price is set
                // back to -1 on each tap.
                switch (sortSales) {
                    case -1:
                        iv_sort_sales.setBackground(getResources().getDrawable(R.drawable.icon_select_normal));
                        sortSales = -1;
                    case 1:
                        iv_sort_price.setBackground(getResources().getDrawable(R.drawable.icon_select_normal));
                        sortPrice = -1;
                        iv_sort_sales.setBackground(getResources().getDrawable(R.drawable.sort_up));
                        sortSales = 0;
                        break;
                    case 0:
                        iv_sort_price.setBackground(getResources().getDrawable(R.drawable.icon_select_normal));
                        sortPrice = -1;
                        iv_sort_sales.setBackground(getResources().getDrawable(R.drawable.sort_down));
                        sortSales = 1;
                        break;
                }
                requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", 1, true);
                break;
            // Closing only hides the panel. Brand selections stay in bannerList and still apply to
            // the next goods request.
            case R.id.iv_sort_more_banner_close:
                bannerViewIsShow = false;
                ll_sortMoreBanner.setVisibility(View.GONE);
                iv_sort_more_banner.setImageResource(R.drawable.sort_more_down);
                view_sortMoreCover.setVisibility(View.GONE);
                break;
            // Applies the brand selections by reloading page 1 of the current entry, then hides
            // the panel and the cover.
            case R.id.tv_sort_more_banner_continue:
                bannerViewIsShow = false;
                iv_sort_more_banner.setImageResource(R.drawable.sort_more_down);
                if (!twoLevelClassifyList.isEmpty()) {
                    requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", 1, true);
                }
                ll_sortMoreBanner.setVisibility(View.GONE);
                view_sortMoreCover.setVisibility(View.GONE);
                break;
            case R.id.iv_sort_more_other_close:
                otherViewIsShow = false;
                ll_sortMoreOther.setVisibility(View.GONE);
                iv_sort_more_other.setImageResource(R.drawable.sort_more_down);
                view_sortMoreCover.setVisibility(View.GONE);
                break;
            // Toggles the brand panel. Opening it hides the extra-filter panel, so only one panel
            // shows over the cover.
            case R.id.ll_sort_brand://品牌
            case R.id.iv_sort_more_banner:
                if (!bannerViewIsShow) {
                    ll_sortMoreOther.setVisibility(View.GONE);
                    bannerViewIsShow = true;
                    otherViewIsShow = false;
                    iv_sort_more_banner.setImageResource(R.drawable.sort_more_up);
                    view_sortMoreCover.setVisibility(View.VISIBLE);
                    ll_sortMoreBanner.setVisibility(View.VISIBLE);
                    iv_sort_more_other.setImageResource(R.drawable.sort_more_down);
                    // Brands are fetched only while bannerList is empty and the left list has
                    // loaded. The selected entry's id is sent, and a left-list tap or setData
                    // empties the list so the next opening fetches again.
                    if (bannerList.size() == 0 && !twoLevelClassifyList.isEmpty()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("exhibiNo", PreferenceManager.instance().getexhibiNo());
                        params.put("classifyId", twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "");
                        // When the first entry's id is 0, which is the top category id itself, no
                        // brand request is made.
                        if (twoLevelClassifyList.get(0).getId() != 0) {
                            requestBanner(params);
                        }
                    }
                } else {
                    bannerViewIsShow = false;
                    iv_sort_more_banner.setImageResource(R.drawable.sort_more_down);
                    ll_sortMoreBanner.setVisibility(View.GONE);
                    view_sortMoreCover.setVisibility(View.GONE);
                }
                break;
            // Reset only clears the marks. The goods are not reloaded until continue is tapped.
            case R.id.tv_sort_more_banner_reset:
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerList.get(i).setSelected(false);
                }
                bannerAdapter.notifyDataSetChanged();
                break;
            // Toggles the extra-filter panel and closes the brand panel when opening.
            case R.id.ll_sort_other://其他条件
            case R.id.iv_sort_more_other:
                if (!otherViewIsShow) {
                    bannerViewIsShow = false;
                    ll_sortMoreBanner.setVisibility(View.GONE);
                    otherViewIsShow = true;
                    view_sortMoreCover.setVisibility(View.VISIBLE);
                    iv_sort_more_other.setImageResource(R.drawable.sort_more_up);
                    iv_sort_more_banner.setImageResource(R.drawable.sort_more_down);
                    ll_sortMoreOther.setVisibility(View.VISIBLE);
                } else {
                    otherViewIsShow = false;
                    iv_sort_more_other.setImageResource(R.drawable.sort_more_down);
                    ll_sortMoreOther.setVisibility(View.GONE);
                    view_sortMoreCover.setVisibility(View.GONE);
                }
                break;
            // otherList holds at most one option, so clearing index 0 resets the whole panel.
            case R.id.tv_sort_more_other_reset:
                if (otherList.size() > 0) {
                    otherList.get(0).setSelected(false);
                }
                otherAdapter.notifyDataSetChanged();
                break;
            // Applies the extra filter by reloading page 1, then hides the panel and the cover.
            case R.id.tv_sort_more_other_continue:
                otherViewIsShow = false;
                iv_sort_more_other.setImageResource(R.drawable.sort_more_down);
                if (!twoLevelClassifyList.isEmpty()) {
                    requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", 1, true);
                }
                ll_sortMoreOther.setVisibility(View.GONE);
                view_sortMoreCover.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the four adapters over the shared lists, so editing a list and then calling
     * notifyDataSetChanged redraws it. Then it sets up both filter panels as two-column grids and
     * both main lists as vertical lists.
     */
    private void initAdapter() {
        otherAdapter = new CommentAdapter<SortOtherBean>(R.layout.item_dialog_classify_more, otherList) {
            @Override
            public void setViewData(BaseViewHolder helper, SortOtherBean data, int position) throws JSONException {
                TextView tvMoreClassify = (TextView) helper.findView(R.id.item_tv_classify_more_name);
                tvMoreClassify.setText(data.getTitle());
                // Both branches set the background and the text colour because rows are recycled;
                // a row that skipped them would keep the previous option's look.
                if (data.isSelected()) {
                    tvMoreClassify.setBackground(getResources().getDrawable(R.drawable.more_classify_selector));
                    tvMoreClassify.setTextColor(Color.parseColor("#2F5CE6"));
                } else {
                    tvMoreClassify.setBackground(getResources().getDrawable(R.drawable.more_classify_balck_selector));
                    tvMoreClassify.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void setEvent(BaseViewHolder holder, SortOtherBean entity, int position) {
                // A tap only changes the entity through setSelected() and redraws the grid. The
                // goods are requested when continue is tapped.
                holder.findView(R.id.item_tv_classify_more_name).setOnClickListener(v -> {
                    entity.setSelected();
                    notifyDataSetChanged();
                });
            }
        };
        // Binds one goods row: image, name with a status marker, price, spec, and either the cart
        // icon or the quantity stepper.
        goodsAdapter = new CommentAdapter<ClassifyGoodsListBean.DataItem>(R.layout.item_home_right_list, goodsList) {
            @Override
            public void setViewData(BaseViewHolder helper, ClassifyGoodsListBean.DataItem data, int position) {
                ImageView cart = helper.getView(R.id.iv_cart);
                GlideUtils.showGildeImg(getContext(), data.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.item_iv_icon));
                helper.setText(R.id.item_tv_name, data.getGoodsName());
                helper.setText(R.id.item_tv_price_sell, "/" + data.getSellingUnitName());
                System.out.println("rv_goods_width: " + rv_goods.getWidth());
                TextView item_tv_name = helper.getView(R.id.item_tv_name);
                // Empty conditions counts as "1". When prmtype is "8" (empty is read as "0"), the
                // price is always getStraights. Otherwise "1" shows getPrice, "0" shows
                // getStocksPrice, and any other value shows getPrice. isCloudStatus, which is
                // passed to setLeftImage, ends as "1", "0" or "2".
                String isCloudStatus = TextUtils.isEmpty(data.getConditions()) ? "1" : data.getConditions();
                if ("1".equals(isCloudStatus)) {//现货
                    if ("8".equals(TextUtils.isEmpty(data.getPrmtype()) ? "0" : data.getPrmtype())) {//报价
                        helper.setText(R.id.item_tv_price, data.getStraights());
                    } else {
                        helper.setText(R.id.item_tv_price, data.getPrice());
                    }
                } else if ("0".equals(data.getConditions())) {//报价
                    if ("8".equals(TextUtils.isEmpty(data.getPrmtype()) ? "0" : data.getPrmtype())) {//报价
                        helper.setText(R.id.item_tv_price, data.getStraights());
                    } else {
                        helper.setText(R.id.item_tv_price, data.getStocksPrice());
                    }
                    isCloudStatus = "0";
                } else {//云仓
                    if ("8".equals(TextUtils.isEmpty(data.getPrmtype()) ? "0" : data.getPrmtype())) {//报价
                        helper.setText(R.id.item_tv_price, data.getStraights());
                    } else {
                        helper.setText(R.id.item_tv_price, data.getPrice());
                    }
                    isCloudStatus = "2";

                }
                item_tv_name.setText(TextViewHelper.setLeftImage(getContext(), isCloudStatus, data.getGoodsName()));
                helper.setText(R.id.item_tv_guige, data.getExgoodsItem());
                RelativeLayout rel_empty = (RelativeLayout) helper.findView(R.id.rel_empty);
                // A useCount of 0 gives the grey cart icon. num is the value that changeNumForCart
                // writes back after a change: 0 shows the cart icon, and any other value shows the
                // stepper with that number, for example num 3 shows "3" and hides the icon.
                String alist = data.getUseCount() + "";//库存
                String libStock = data.getNum() + "";
                if (Integer.parseInt(alist) == 0) {
                    cart.setBackground(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                } else {
                    cart.setBackground(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                if (Integer.parseInt(libStock) == 0) {
                    helper.findView(R.id.ll_goodsNum).setVisibility(View.GONE);
                    helper.findView(R.id.iv_cart).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.tv_num, data.getNum() + "");
                    helper.findView(R.id.ll_goodsNum).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv_cart).setVisibility(View.GONE);
                }
            }

            // Maps conditions to the isCloudStatus sent with cart changes: "0" → "1", "1" → "0",
            // "2" → "2", and empty or any other value → "". This is the opposite pairing of "0"
            // and "1" from the label mapping in setViewData.
            @Override
            public void setEvent(BaseViewHolder holder, ClassifyGoodsListBean.DataItem entity, int position) {
                String isCloudStatus = "";
                if (TextUtils.isEmpty(entity.getConditions())) {

                } else if ("0".equals(entity.getConditions())) {
                    isCloudStatus = "1";
                } else if ("1".equals(entity.getConditions())) {
                    isCloudStatus = "0";
                } else if ("2".equals(entity.getConditions())) {
                    isCloudStatus = "2";
                }
                final String finalIsCloudStatus = isCloudStatus;

                holder.getView(R.id.ll_all).setOnClickListener(v -> {
                    if (isFastClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getGoodsId() + "");
                    bundle.putString("sku", entity.getSku());
                    bundle.putInt("goodsType", entity.getGoodsType());
                    startActivity(GoodsDetailActivity.class, bundle);
                });
                holder.getView(R.id.iv_cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with prmtype "8" open the detail screen instead of the cart,
                        // without goodsType. Other rows add minBuy units, for example minBuy 6
                        // sends goodsNum 6.
                        if (("8".equals(TextUtils.isEmpty(entity.getPrmtype()) ? "0" : entity.getPrmtype()))) {//报价
                            Bundle bundle = new Bundle();
                            bundle.putString("id", entity.getGoodsId() + "");
                            bundle.putString("sku", entity.getSku());
                            startActivity(GoodsDetailActivity.class, bundle);
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("isCloudStatus", finalIsCloudStatus);
                            params.put("sku", entity.getSku());
                            params.put("isCopyCode", entity.getIsCopyCode());
                            params.put("goodsNum", entity.getMinBuy() + "");
                            params.put("minBuy", entity.getMinBuy() + "");
                            changeNumForCart(params);
                        }
                    }
                });
                holder.getView(R.id.iv_add).setOnClickListener(v -> {
                    int libsNum = entity.getNum();
                    int repoNum = entity.getUseCount();
                    // The check compares the new quantity with useCount. Example: num 4, minBuy 2,
                    // useCount 5 gives 6 > 5, so only the toast shows; with num 3 the tap would
                    // send goodsNum 5.
                    if (libsNum + entity.getMinBuy() > repoNum) {//库存不足
                        com.pelvedex.www.util.T.showToastyCenter(getContext(), "库存不足");
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("isCloudStatus", finalIsCloudStatus);
                    params.put("sku", entity.getSku());
                    params.put("isCopyCode", entity.getIsCopyCode());
                    params.put("goodsNum", (entity.getMinBuy() + libsNum) + "");
                    params.put("minBuy", entity.getMinBuy() + "");
                    params.put("isCloudStatus", finalIsCloudStatus);
                    changeNumForCart(params);
                });
                holder.getView(R.id.iv_less).setOnClickListener(v -> {
                    int libsNum = entity.getNum();
                    int nowNum = libsNum - entity.getMinBuy();
                    // Each tap lowers the quantity by minBuy and may reach 0. num 2 with minBuy 2
                    // sends goodsNum 0, while num 1 with minBuy 2 gives -1 and returns without a
                    // request.
                    if (nowNum < 0) {//数量不能小于0
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("isCloudStatus", finalIsCloudStatus);
                    params.put("sku", entity.getSku());
                    params.put("isCopyCode", entity.getIsCopyCode());
                    params.put("goodsNum", (libsNum - entity.getMinBuy()) + "");
                    params.put("minBuy", entity.getMinBuy() + "");
                    changeNumForCart(params);
                });
            }
        };
        // The row at selectedTwoLevelClassifyPosition gets the selected parent, the visible
        // indicator and bold 14 text; every other row is plain 13. Both branches set every
        // property because rows are recycled.
        twoLevelClassifyAdapter = new CommentAdapter<TwoLevelClassifyListBean.DataList>(R.layout.item_home_left_list, twoLevelClassifyList) {
            @Override
            public void setViewData(BaseViewHolder helper, TwoLevelClassifyListBean.DataList data, int position) {
                if (data != null) {
                    helper.setText(R.id.item_tv_name, data.getName());
                }
                TextView name = (TextView) helper.getView(R.id.item_tv_name);
                View viewIndicator = helper.getView(R.id.view_line);

                if (selectedTwoLevelClassifyPosition == position) {
                    helper.findView(R.id.rl_parent).setSelected(true);
                    viewIndicator.setVisibility(View.VISIBLE);
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    name.setTextSize(14);
                } else {
                    helper.findView(R.id.rl_parent).setSelected(false);
                    viewIndicator.setVisibility(View.INVISIBLE);
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    name.setTextSize(13);
                }
            }

            @Override
            public void setEvent(BaseViewHolder holder, TwoLevelClassifyListBean.DataList entity, int position) {
                holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching entry resets the sorts, closes both panels and clears the
                        // extra filter. It also empties bannerList, so brands are fetched again
                        // and no old brand id goes into the query, then loads page 1 of the new
                        // entry.
                        selectedTwoLevelClassifyPosition = position;
                        notifyDataSetChanged();
                        System.out.println("start" + System.currentTimeMillis());
                        bannerList.clear();
                        ll_sortMoreBanner.setVisibility(View.GONE);
                        ll_sortMoreOther.setVisibility(View.GONE);
                        sortPrice = -1;//升降序排序
                        sortSales = -1;//升降序排序
                        sortBanner = -1;
                        sortOther = -1;
                        if (otherList.size() > 0) {
                            SortOtherBean sortOtherBean = otherList.get(0);
                            sortOtherBean.setSelected(false);
                            otherList.set(0, sortOtherBean);
                        }
                        view_sortMoreCover.setVisibility(View.GONE);
                        iv_sort_more_banner.setImageResource(R.drawable.sort_more_down);
                        iv_sort_more_other.setImageResource(R.drawable.sort_more_down);
                        // The sort_default icons match sortPrice and sortSales of -1, so the next
                        // price or sales tap starts from case -1.
                        iv_sort_price.setBackground(getResources().getDrawable(R.drawable.sort_default));
                        iv_sort_sales.setBackground(getResources().getDrawable(R.drawable.sort_default));
                        requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", 1, true);
                    }
                });
            }
        };
        bannerAdapter = new CommentAdapter<BannerListBean.DataItem>(R.layout.item_dialog_classify_more, bannerList) {
            @Override
            public void setViewData(BaseViewHolder helper, BannerListBean.DataItem data, int position) throws JSONException {
                TextView tvMoreClassify = (TextView) helper.findView(R.id.item_tv_classify_more_name);
                tvMoreClassify.setText(data.getBrandname());
                tvMoreClassify.setBackground(getResources().getDrawable(R.drawable.more_classify_balck_selector));
                tvMoreClassify.setTextColor(Color.parseColor("#333333"));
                if (data.isSelected()) {
                    tvMoreClassify.setBackground(getResources().getDrawable(R.drawable.more_classify_selector));
                    tvMoreClassify.setTextColor(Color.parseColor("#2F5CE6"));
                }
            }

            @Override
            public void setEvent(BaseViewHolder holder, BannerListBean.DataItem entity, int position) {
                holder.findView(R.id.item_tv_classify_more_name).setOnClickListener(v -> {
                    entity.setSelected();
                    notifyDataSetChanged();
                });
            }
        };
        // Both filter panels are two-column grids over bannerList and otherList.
        rv_sortMoreBanner.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_sortMoreBanner.addItemDecoration(new SpaceItemDecoration(20, 1));
        rv_sortMoreOther.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_sortMoreOther.addItemDecoration(new SpaceItemDecoration(20, 1));
        rv_sortMoreOther.setAdapter(otherAdapter);
        rv_sortMoreBanner.setAdapter(bannerAdapter);
        rv_two_level_classify.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_two_level_classify.setAdapter(twoLevelClassifyAdapter);
        rv_goods.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_goods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 修改购物车商品数量
     */
    private void changeNumForCart(Map<String, String> params) {
        // Nothing is sent unless checkUserStatus returns true. A false result has already sent the
        // user to login or shown the matching toast or dialog.
        if (!checkUserStatus()) {
            return;
        }
        showLoading();
        // Sends the params map as a JSON body. tag(this) marks the request with this fragment.
        OkGo.<String>post(UrlContent.ADD_CART).tag(this).upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // On success, the first row with the same sku takes goodsNum as
                                // its num, so the row switches between cart icon and stepper
                                // without a reload. MainEvent(0) is then posted on the default
                                // EventBus for any subscriber.
                                for (int i = 0; i < goodsList.size(); i++) {
                                    if (params.get("sku").equals(goodsList.get(i).getSku())) {
                                        ClassifyGoodsListBean.DataItem item = goodsList.get(i);
                                        item.setNum(params.get("goodsNum"));
                                        goodsList.set(i, item);
                                        goodsAdapter.notifyDataSetChanged();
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
                        // The spinner is dismissed after both success and error.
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
     * 检查用户状态
     */
    private boolean checkUserStatus() {
        // Only userStatus "1" returns true. The visitor token goes to login first. Otherwise "0"
        // shows a toast, "2" and "3" offer approval and pass userStatus along, "4" offers to dial
        // the exhibition phone, and any other value just returns false.
        boolean result = false;
        String userStatus = PreferenceManager.instance().getuserStatus();
        if (Constants.visitorsToken.equals(PreferenceManager.instance().getToken())) {
            startActivity(LoginActivity.class, null);
            return result;
        }
        switch (userStatus) {
            case "0":
                //审核中
                T("您的账户正在审核中，请等待审核完成");
                break;
            case "1":
                //审核通过
                result = true;
                break;
            case "2":
            case "3":
                //未认证
                new CommomDialog(getActivity(), "认证后即可查看商品价格及购买\n" + "现在认证？", (dialog, confirm) -> {
                    if (confirm) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userStatus", userStatus);
                        startActivity(ApproveActivity.class, bundle);
                    }
                }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("认证").show();

                break;
            case "4":
                //账户异常
                new CommomDialog(getActivity(), "账户异常，您是否要拨打商家电话？", (dialog, confirm) -> {
                    if (confirm) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                break;
        }
        return result;
    }

    /**
     * 获取品牌列表
     */
    private void requestBanner(Map<String, String> params) {
        // On success bannerList is replaced by the response list, so any earlier brand selections
        // are dropped.
        showLoading();
        OkGo.<String>get(UrlContent.GET_BANNER).tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                BannerListBean result = JsonUtils.parse(response.body(), BannerListBean.class);
                                bannerList.clear();
                                bannerList.addAll(result.getList());
                                bannerAdapter.notifyDataSetChanged();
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
     * 获取二级分类列表
     */
    private void requestTwoLevelClassify() {
        // If building the JSON fails, body stays null and the request is still sent.
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("exhibiNo", PreferenceManager.instance().getexhibiNo());
            jsonObject.put("id", oneLevelClassifyId);
            body = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(UrlContent.TWO_LEVEL_CLASSIFY).tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The list is rebuilt from scratch with the "全部" entry first and
                                // the server entries after it, so each position is one more than
                                // in the response.
                                twoLevelClassifyList.clear();
                                TwoLevelClassifyListBean result = JsonUtils.parse(response.body(), TwoLevelClassifyListBean.class);
                                TwoLevelClassifyListBean.DataList bean = new TwoLevelClassifyListBean.DataList();
                                bean.setName("全部");
                                bean.setId(Integer.parseInt(oneLevelClassifyId));
                                twoLevelClassifyList.add(bean);
                                twoLevelClassifyList.addAll(result.getList());
                                otherList.clear();
                                // The first entry's id is oneLevelClassifyId, so a top category
                                // "0" gets no "清真" option. It also gets no brand request, and its
                                // goods come from GETCLASSIFYTPLOCA.
                                if (twoLevelClassifyList.get(0).getId() != 0) {
                                    otherList.add(new SortOtherBean("清真", false));
                                }
                                if (twoLevelClassifyList.size() > 0) {
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.setVisibility(View.VISIBLE);
                                    }
                                    // The first goods load takes the second-level entry asked for
                                    // (indexId), else entry 0, the whole top category.
                                    selectedTwoLevelClassifyPosition = 0;
                                    // When ids repeat, the last matching position wins.
                                    for (int i = 0; i < twoLevelClassifyList.size(); i++) {
                                        if ((twoLevelClassifyList.get(i).getId() + "").equals(indexId)) {
                                            selectedTwoLevelClassifyPosition = i;
                                        }
                                    }
                                    requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", 1, true);
                                } else {
                                    smartRefreshLayout.setVisibility(View.GONE);
                                }
                                if (twoLevelClassifyAdapter != null) {
                                    twoLevelClassifyAdapter.notifyDataSetChanged();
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
     * Dismisses the loading spinner when its delayed message arrives. requestGoodsList sends this
     * message 600 ms after each request finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            dissMissLoading();

        }
    };

    /**
     * 获取商品列表
     */
    private void requestGoodsList(String id, int pageNum, boolean showLoad) {
        // Load-more and event reloads pass false so no spinner covers the list. The handler still
        // dismisses the spinner 600 ms after the request finishes.
        if (showLoad) {
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("exhibiNo", PreferenceManager.instance().getexhibiNo());
        params.put("classifyId", id);
        // Only active sorts are sent; a value of -1 leaves the key out.
        if (sortSales != -1) {
            params.put("salesSumType", sortSales + "");
        }
        if (sortPrice != -1) {
            params.put("priceType", sortPrice + "");
        }
        if (otherList.size() > 0) {
            if (otherList.get(0).isSelected()) {
                params.put("muslim", "1");
            }
        }
        // Selected brand ids are joined with a trailing comma, for example ids 3 and 7 give
        // "3,7,". With no brand selected, no brandId is sent.
        String brandIds = "";
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).isSelected()) {
                brandIds += bannerList.get(i).getId() + ",";
            }
        }
        if (!StringUtil.isEmpty(brandIds)) {
            params.put("brandId", brandIds);
        }

        params.put("pageNum", pageNum + "");
        params.put("pageSize", "20");

        // An id of "0" uses GETCLASSIFYTPLOCA, and any other id uses GETAPPGOODS.
        OkGo.<String>get("0".equals(id) ? UrlContent.GETCLASSIFYTPLOCA : UrlContent.GETAPPGOODS).tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                ClassifyGoodsListBean result = JsonUtils.parse(response.body(), ClassifyGoodsListBean.class);
                                // page ends one past the page just loaded. For page 1 it is reset
                                // to 1 and then made 2, so load-more asks for page 2 next.
                                // totalPages must parse as an int.
                                totalPages = Integer.parseInt(result.getTotalPages());
                                if (pageNum == 1) {
                                    goodsList.clear();
                                    page = 1;
                                }
                                page++;
                                goodsList.addAll(result.getList());
                                if (goodsAdapter != null) {
                                    goodsAdapter.notifyDataSetChanged();
                                }
                                // A new first page scrolls back to the top, while appended pages
                                // keep the scroll position.
                                if (pageNum == 1 && rv_goods != null) {
                                    rv_goods.scrollToPosition(0);
                                }
                                if (iv_empty != null) {
                                    iv_empty.setVisibility(goodsList.size() == 0 ? View.VISIBLE : View.GONE);
                                }
                                isfriset = true;
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run after success and error alike, which ends the
                        // load-more spinner. The loading dialog closes 600 ms later through
                        // handler.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        handler.sendEmptyMessageDelayed(0, 600);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /**
     * Reloads the left list for another top category, on the entry indexId names (else entry 0).
     * The sorts are kept as they are; the brand list is cleared so it is fetched for the new category.
     */
    public void setData(String oneLevelClassifyId, String indexId) {
        this.oneLevelClassifyId = oneLevelClassifyId;
        this.indexId = indexId;
        // requestGoodsList reads brand selections from bannerList, so clearing it also drops any
        // brand filter from the new category's first load.
        bannerList.clear();
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
        requestTwoLevelClassify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Tag 10003 reloads page 1 of the current entry without the spinner. It only does so after
        // a first load has succeeded, so the left list is known to be non-empty.
        if (event.getTag() == 10003 && isfriset) {
            page = 1;
            requestGoodsList(twoLevelClassifyList.get(selectedTwoLevelClassifyPosition).getId() + "", page, false);
        }

    }
    
}
