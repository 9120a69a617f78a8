/*
 * Shows goods as a two-column staggered grid, loaded page by page from one of three list sources
 * chosen by the "jumpType" intent extra, and lets the user add each item to the cart from its
 * card. initView reads the extras, starts the first fetch for the chosen source and attaches the
 * matching adapter; pull-to-refresh and load-more call the same fetch method again. All three
 * fetch methods share the mPage counter, and each mutates its own backing list in place before
 * telling its adapter. A cart tap builds a parameter map, and the matching cart method posts it,
 * updates that row's in-cart count and posts a MainEvent on EventBus. Mode "3" reuses the mode "0"
 * fetch and adapter, with the "id" extra used as the topic id.
 */
package com.pelvedex.www.activity.goodsgenerallist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.search.SearchActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.GoodsGeneralListBean;
import com.pelvedex.www.bean.GoodsSignListBean;
import com.pelvedex.www.bean.SeeMoreBean;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.LogUtilsApp;
import com.pelvedex.www.util.TextViewHelper;
import com.pelvedex.www.util.UserDefinedCircleImageView;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The three lists, adapters and page counts exist side by side, but initView builds and attaches
 * only the pair for the current jumpType; the other adapters stay null for the life of the screen,
 * and an unknown jumpType leaves the grid with no adapter at all.
 */
public class GoodsGeneralListActivity extends BaseActivity {

    @BindView(R.id.goods_return)
    ImageView goods_return;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Backing list for modes "0" and "3". commentAdapter is built over this same list object, and
     * getData and addCart change it in place (clear, addAll, set) before notifying the adapter, so
     * the field must not be reassigned to a new list.
     */
    List<GoodsGeneralListBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Backing list for mode "1", filled by getSeeMoreData and updated by seeMoreCart in the same
     * in-place way.
     */
    List<SeeMoreBean.ListBean> seeMoreList = new ArrayList<>();
    /**
     * Backing list for mode "2", filled by getFloorListData and updated by floorCart in the same
     * in-place way.
     */
    List<GoodsSignListBean.ListBean> floorBean = new ArrayList<>();

    /**
     * Next page number to request. One counter serves every mode because a screen only ever runs
     * one mode. It is bumped only after a successful parse, so a failed request leaves it alone
     * and the next load-more retries the same page. onRefresh sets it back to 1, which makes the
     * next success clear the list first.
     */
    private int mPage = 1;

    /**
     * Page counts taken from the last successful response of each source. They stay 0 until the
     * first page arrives, so a load-more fired before then sees mPage 1 > 0 and ends with "no more
     * data".
     */
    private int totalPage;
    private int floorTotalPages;
    private int seeMoreTotalPage;

    private CommentAdapter<GoodsGeneralListBean.ListBean> commentAdapter;
    private CommentAdapter<SeeMoreBean.ListBean> commentAdapterSeeMore;
    private CommentAdapter<GoodsSignListBean.ListBean> commentAdapterFloorList;

    /**
     * 0: topic goods list, 1: see-more list, 2: floor goods list, 3: topic goods list keyed by id
     */
    private String jumpType,type,floorId;
    /**
     * Read from the intent extras in initView. Because getStringExtra returns null when an extra
     * is absent, the "" initial values do not survive that call. Both values go into every cart
     * request, and into detail-screen bundles only when the stored user status is "1".
     */
    String channelType="",modularType="";
    @BindView(R.id.img_goodslist_return)
    ImageView imgGoodslistReturn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlerelative)
    RelativeLayout titlerelative;
    @BindView(R.id.topline)
    LinearLayout topline;
    /**
     * Path segment for getData and a query parameter for getFloorListData. Mode "3" overwrites it
     * with the "id" extra.
     */
    private String specialTopicId;
    private String id;
    /**
     * Reads all extras first, because the fetch methods started below read the fields they fill:
     * jumpType, id, type, floorId and specialTopicId.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        String titleText = getIntent().getStringExtra("title");
        jumpType = getIntent().getStringExtra("jumpType");
        specialTopicId=getIntent().getStringExtra("specialTopicId");
        id=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        floorId=getIntent().getStringExtra("floorId");
        channelType=getIntent().getStringExtra("channelType");
        modularType=getIntent().getStringExtra("modularType");

        LogUtilsApp.d("kkkkk   jumptype:"+jumpType+"    id:"+id);

        // A non-empty "title" extra switches on the titled header and hides the list's own back
        // icon, so only one back control is visible.
        if(titleText!=null && !"".equals(titleText)){
            titlerelative.setVisibility(View.VISIBLE);
            imgGoodslistReturn.setVisibility(View.GONE);
            title.setText(""+titleText);
            topline.setPadding(0,5,0,15);
        }

        // The request is only started here, and its callback arrives later. By then the adapter
        // assigned a few lines below is in place for onParsingSuccess to notify.
        if ("0".equals(jumpType)) {
            getData();

            initAdapter();
            recycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recycleview.setAdapter(commentAdapter);
        } else if ("1".equals(jumpType)) {
            getSeeMoreData();

            initSeeMoreAdapter();
            recycleview.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            recycleview.setAdapter(commentAdapterSeeMore);
        } else if ("2".equals(jumpType)) {
            getFloorListData();

            initAdapterFloorList();
            recycleview.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            recycleview.setAdapter(commentAdapterFloorList);
        }else if ("3".equals(jumpType)){
            // The only difference from mode "0": the "id" extra becomes the topic id that getData
            // puts into the URL path.
            specialTopicId=id;
            getData();
            initAdapter();
            recycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recycleview.setAdapter(commentAdapter);
        }

        // Refresh and load-more dispatch on jumpType, using the same mode-to-method mapping as the
        // initial load above.
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each fetch leaves mPage one past the page it loaded. For example, with totalPage
                // 3 the first load leaves mPage at 2, so load-more fetches pages 2 and 3. After
                // that mPage is 4 > 3, and the layout is told there is no more data.
                if ("0".equals(jumpType) || "3".equals(jumpType)) {
                    if (mPage <= totalPage) {
                        getData();
                    } else {
                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else if ("1".equals(jumpType)) {
                    if (mPage <= seeMoreTotalPage) {
                        getSeeMoreData();
                    } else {
                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else if ("2".equals(jumpType)) {
                    if (mPage <= floorTotalPages) {
                        getFloorListData();
                    } else {
                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting mPage before fetching is what makes the success handler clear the old
                // rows before adding page 1.
                mPage = 1;
                if ("0".equals(jumpType) || "3".equals(jumpType)) {
                    getData();
                } else if ("1".equals(jumpType)) {
                    getSeeMoreData();
                } else if ("2".equals(jumpType)) {
                    getFloorListData();
                }
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_general_list;
    }

    /**
     * Both back icons close the screen, since the title bar shows one or the other. The search bar
     * opens SearchActivity.
     */
    @OnClick({R.id.goods_return, R.id.ll_search,R.id.img_goodslist_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_return:
                finish();
                break;
            case R.id.img_goodslist_return:
                finish();
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * Builds the card binding and the click handling for modes "0" and "3" over listBeans. Its
     * cart taps end in addCart.
     */
    private void initAdapter() {
        commentAdapter = new CommentAdapter<GoodsGeneralListBean.ListBean>(R.layout.item_home_goods_sign_item_list, listBeans) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsGeneralListBean.ListBean item, int position) {
                ImageView imageButton = helper.getView(R.id.img_goods_sign_item_gouwuche);
                UserDefinedCircleImageView circleImageView = helper.getView(R.id.img_goods_sign_item);
                circleImageView.setType(1, 5, 3);
                circleImageView.setBorderRadius(6);

                String prmtype = "0";

                // An empty conditions value counts as "1", which selects the shop-price branch
                // further down.
                String condition = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();

                // The counts arrive as strings and are parsed as doubles, then truncated: "3.0"
                // becomes 3 and "2.7" becomes 2. Empty becomes 0, and text that is not a number
                // throws NumberFormatException while binding.
                int stocks = new Double(TextUtils.isEmpty(item.getStocks()) ? "0" : item.getStocks()).intValue();
                int num = new Double(TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum()).intValue();
                // Zero stock greys the cart icon and hides the count badge. The num check just
                // below still sets the badge's final visibility, so an out-of-stock item with num
                // 4 shows its badge again.
                if (stocks == 0){
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                }else{
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                // The badge shows the in-cart count, capped as text: 100 or more shows "99+".
                helper.setText(R.id.tv_goods_sign_item_goods_num, num>=100?"99+":num+"");
                if (num == 0){
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                }else{
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                GlideUtils.showGildeImg(GoodsGeneralListActivity.this,item.getImageUrl(), (ImageView) helper.getView(R.id.img_goods_sign_item));
                helper.setText(R.id.tv_goods_sign_item_sell, "/"+item.getSellingUnitName());
                helper.setText(R.id.tv_goods_sign_item_specifications, item.getExGoodsItem());

                TextView textView = helper.getView(R.id.tv_goods_sign_item_name);
                // Price choice: when condition is "1", prmtype "8" shows the straights value and
                // any other prmtype shows the shop price. The prmtype passed to the name label is
                // then forced to "1". Otherwise the label keeps "0" and the price is straights for
                // "8" or the stocks price. For example, condition "0" with prmtype "8" shows
                // straights with a "0" label.
                if ("1".equals(condition)){
                    prmtype = TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype();
                    if ("8".equals(prmtype)){
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    }else{
                        helper.setText(R.id.tv_goods_sign_item_price, item.getShopPrice());
                    }
                    prmtype = "1";
                }else{
                    if ("8".equals(TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype())){
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    }else{
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStocksPrice());
                    }
                }
                textView.setText(TextViewHelper.setLeftImage(GoodsGeneralListActivity.this,prmtype,item.getExGoodsName()));

            }

            // Binds two click listeners per row, one on the cart icon and one on the whole card.
            // Each listener captures this row's item.
            @Override
            public void setEvent(BaseViewHolder helper, GoodsGeneralListBean.ListBean item, int position) {
                helper.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userStatus()){
                            // Items with prmtype "8" are never added from the list. Tapping their
                            // cart icon opens the detail screen instead, and channel and modular
                            // types are added only when the stored user status is "1".
                            String prmtype = TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype();
                            if ("8".equals(prmtype)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoodsId() + "");
                                bundle.putString("sku", item.getSku());
                                if("1".equals(PreferenceManager.instance().getuserStatus())){
                                    bundle.putString("channelType", channelType);
                                    bundle.putString("modularType", modularType);
                                }
                                startActivity(GoodsDetailActivity.class, bundle);
                            } else {
                                // The same truncating parse as in setViewData. A minBuy of 0 is
                                // allowed, and it changes both quantity rules below.
                                int num = new Double(TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum()).intValue();
                                int stocks = new Double(TextUtils.isEmpty(item.getStocks()) ? "0" : item.getStocks()).intValue();
                                int minBuy = new Double(TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy()).intValue();
                                String isCopyCode = TextUtils.isEmpty(item.getIsCopyCode()) ? "0" : item.getIsCopyCode();

                                String isCloudStatus = "";

                                // isCloudStatus flips the conditions value: "0" sends "1", any
                                // other non-empty value sends "0", and an empty value sends "".
                                if (!TextUtils.isEmpty(item.getConditions())) {
                                    if ("0".equals(item.getConditions())) {
                                        isCloudStatus = "1";
                                    } else {
                                        isCloudStatus = "0";
                                    }
                                } else {
                                    isCloudStatus = "";
                                }

                                // The requested quantity is the current in-cart count plus one
                                // minimum-buy step. When that exceeds stock, only items whose
                                // isCopyCode is "1" are still sent, with the quantity recomputed
                                // below. All other items show a stock-shortage message and send no
                                // request.
                                if (num + minBuy > stocks) {
                                    if ("1".equals(isCopyCode)) {
                                        // Rounds stock down to a whole number of minBuy steps,
                                        // then adds one step. With stocks 7 and minBuy 3 that is
                                        // 7/3=2, 2*3=6, and 6+3=9. With stocks 6 it is also 9. The
                                        // result can go past stock. When minBuy is 0 the count
                                        // stays at num, which avoids dividing by zero.
                                        int goodsNUm = minBuy > 0 ? stocks /minBuy *minBuy+minBuy : num;
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("sku", item.getSku());
                                        params.put("isCopyCode", isCopyCode);
                                        params.put("goodsNum", String.valueOf(goodsNUm));
                                        params.put("minBuy", minBuy+"");
                                        params.put("isCloudStatus", isCloudStatus);
                                        params.put("channelType", channelType);
                                        params.put("modularType", modularType);
                                        addCart(params);

                                    } else {
                                        T("库存不足");
                                        return;
                                    }
                                } else {
                                    // Within stock, the new count is num + minBuy. For example,
                                    // num 2 with minBuy 1 sends 3. With minBuy 0 the sent count
                                    // equals the current one.
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("sku", item.getSku());
                                    params.put("isCopyCode", isCopyCode);
                                    params.put("goodsNum", String.valueOf(num + minBuy));
                                    params.put("minBuy", minBuy+"");
                                    params.put("isCloudStatus", isCloudStatus);
                                    params.put("channelType", channelType);
                                    params.put("modularType", modularType);
                                    addCart(params);
                                }
                            }
                        }

                    }
                });

                // A tap on the card always opens the detail screen, whatever the stock or prmtype.
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        if("1".equals(PreferenceManager.instance().getuserStatus())){
                            bundle.putString("channelType", channelType);
                            bundle.putString("modularType", modularType);
                        }
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
            }
        };
    }

    /**
     * Same card layout and rules as initAdapter, but for SeeMoreBean rows. useCount stands in for
     * stocks, the image comes from the thumbnail URL, getPrice stands in for the shop price, and
     * cart taps go to seeMoreCart.
     */
    private void initSeeMoreAdapter() {
        commentAdapterSeeMore = new CommentAdapter<SeeMoreBean.ListBean>(R.layout.item_home_goods_sign_item_list, seeMoreList) {
            @Override
            public void setViewData(BaseViewHolder helper, SeeMoreBean.ListBean item, int position) {
                ImageView imageButton = helper.getView(R.id.img_goods_sign_item_gouwuche);
                UserDefinedCircleImageView circleImageView = helper.getView(R.id.img_goods_sign_item);
                circleImageView.setType(1, 5, 3);
                circleImageView.setBorderRadius(6);

                String prmtype = "0";

                String condition = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();

                // useCount drives the grey cart icon and the badge exactly as stocks does in the
                // other two adapters.
                int useCount = new Double(TextUtils.isEmpty(item.getUseCount()) ? "0" : item.getUseCount()).intValue();
                int num = new Double(TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum()).intValue();
                if (useCount == 0){
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                }else{
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                helper.setText(R.id.tv_goods_sign_item_goods_num, num>=100?"99+":num+"");
                if (num == 0){
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                }else{
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                GlideUtils.showGildeImg(GoodsGeneralListActivity.this,item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_goods_sign_item));
                helper.setText(R.id.tv_goods_sign_item_sell, "/"+item.getSellingUnitName());
                helper.setText(R.id.tv_goods_sign_item_specifications, item.getExgoodsItem());

                TextView textView = helper.getView(R.id.tv_goods_sign_item_name);
                if ("1".equals(condition)){
                    prmtype = TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype();
                    if ("8".equals(prmtype)){
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    }else{
                        helper.setText(R.id.tv_goods_sign_item_price, item.getPrice());
                    }
                    prmtype = "1";
                }else{
                    if ("8".equals(TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype())){
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    }else{
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStocksPrice());
                    }
                }
                textView.setText(TextViewHelper.setLeftImage(GoodsGeneralListActivity.this,prmtype,item.getGoodsName()));
            }

            @Override
            public void setEvent(BaseViewHolder helper, SeeMoreBean.ListBean item, int position) {
                helper.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userStatus()){
                            String prmtype = TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype();
                            if ("8".equals(prmtype)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoodsId() + "");
                                bundle.putString("sku", item.getSku());
                                if("1".equals(PreferenceManager.instance().getuserStatus())){
                                    bundle.putString("channelType", channelType);
                                    bundle.putString("modularType", modularType);
                                }
                                startActivity(GoodsDetailActivity.class, bundle);
                            } else {
                                // The same quantity rules as the topic list, checked against
                                // useCount instead of stocks.
                                int num = new Double(TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum()).intValue();
                                int useCount = new Double(TextUtils.isEmpty(item.getUseCount()) ? "0" : item.getUseCount()).intValue();
                                int minBuy = new Double(TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy()).intValue();
                                String isCopyCode = TextUtils.isEmpty(item.getIsCopyCode()) ? "0" : item.getIsCopyCode();

                                String isCloudStatus = "";

                                if (!TextUtils.isEmpty(item.getConditions())) {
                                    if ("0".equals(item.getConditions())) {
                                        isCloudStatus = "1";
                                    } else {
                                        isCloudStatus = "0";
                                    }
                                } else {
                                    isCloudStatus = "";
                                }

                                // For example, num 4, minBuy 2 and useCount 5 gives 6 > 5. A
                                // copy-code item then sends 5/2*2+2 = 6, and any other item gets
                                // the stock message.
                                if (num + minBuy > useCount) {
                                    if ("1".equals(isCopyCode)) {
                                        int goodsNUm = minBuy > 0 ? useCount / minBuy *minBuy+minBuy : num;
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("sku", item.getSku());
                                        params.put("isCopyCode", isCopyCode);
                                        params.put("goodsNum", String.valueOf(goodsNUm));
                                        params.put("minBuy", minBuy+"");
                                        params.put("isCloudStatus", isCloudStatus);
                                        params.put("channelType", channelType);
                                        params.put("modularType", modularType);
                                        seeMoreCart(params);
                                    } else {
                                        T("库存不足");
                                        return;
                                    }
                                } else {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("sku", item.getSku());
                                    params.put("isCopyCode", isCopyCode);
                                    params.put("goodsNum", String.valueOf(num + minBuy));
                                    params.put("minBuy", minBuy+"");
                                    params.put("isCloudStatus", isCloudStatus);
                                    params.put("channelType", channelType);
                                    params.put("modularType", modularType);
                                    seeMoreCart(params);
                                }
                            }
                        }
                    }
                });

                // A tap on the card opens the detail screen with the row's goods id and sku.
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        if("1".equals(PreferenceManager.instance().getuserStatus())){
                            bundle.putString("channelType", channelType);
                            bundle.putString("modularType", modularType);
                        }
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
            }
        };
    }


    /**
     * Floor-list adapter over floorBean. Its binding matches initAdapter, but its prmtype "8"
     * detail bundle carries only id and sku. Its cart maps send the item's raw isCopyCode instead
     * of the "0"-defaulted value the checks use, and its taps go to floorCart.
     */
    private void initAdapterFloorList() {
        commentAdapterFloorList = new CommentAdapter<GoodsSignListBean.ListBean>(R.layout.item_home_goods_sign_item_list, floorBean) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSignListBean.ListBean item, int position) {
                ImageView imageButton = helper.getView(R.id.img_goods_sign_item_gouwuche);
                UserDefinedCircleImageView circleImageView = helper.getView(R.id.img_goods_sign_item);
                circleImageView.setType(1, 5, 3);
                circleImageView.setBorderRadius(6);
                String prmtype = "0";
                // As in the other adapters, an empty conditions value falls into the "1" branch.
                String condition = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();
                int stocks = new Double(TextUtils.isEmpty(item.getStocks()) ? "0" : item.getStocks()).intValue();
                int num = new Double(TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum()).intValue();
                // As elsewhere, the num check below decides the badge's final visibility, even
                // when stock is zero.
                if (stocks == 0){
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                }else{
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                helper.setText(R.id.tv_goods_sign_item_goods_num, num>=100?"99+":num+"");
                if (num == 0){
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                }else{
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                GlideUtils.showGildeImg(GoodsGeneralListActivity.this,item.getImageUrl(), (ImageView) helper.getView(R.id.img_goods_sign_item));
                helper.setText(R.id.tv_goods_sign_item_sell, "/"+item.getSellingUnitName());
                helper.setText(R.id.tv_goods_sign_item_specifications, item.getExGoodsItem());

                TextView textView = helper.getView(R.id.tv_goods_sign_item_name);
                // The same price and label choice as in initAdapter: shop price or straights under
                // condition "1", and stocks price or straights otherwise.
                if ("1".equals(condition)){
                    prmtype = TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype();
                    if ("8".equals(prmtype)){
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    }else{
                        helper.setText(R.id.tv_goods_sign_item_price, item.getShopPrice());
                    }
                    prmtype = "1";
                }else{
                    if ("8".equals(TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype())){
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    }else{
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStocksPrice());
                    }
                }
                textView.setText(TextViewHelper.setLeftImage(GoodsGeneralListActivity.this,prmtype,item.getGoodsName()));
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSignListBean.ListBean item, int position) {
                // The card tap is registered before the cart tap here. Each listener is set on its
                // own view, so the order has no effect.
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        if("1".equals(PreferenceManager.instance().getuserStatus())){
                            bundle.putString("channelType", channelType);
                            bundle.putString("modularType", modularType);
                        }
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });

                helper.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userStatus()){
                            // For prmtype "8" this list opens the detail screen with only id and
                            // sku, whether or not the user status is "1".
                            String prmtype = TextUtils.isEmpty(item.getPrmtype())?"0":item.getPrmtype();
                            if ("8".equals(prmtype)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoodsId() + "");
                                bundle.putString("sku", item.getSku());
                                startActivity(GoodsDetailActivity.class, bundle);
                            } else {
                                int num = new Double(TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum()).intValue();
                                int stocks = new Double(TextUtils.isEmpty(item.getStocks()) ? "0" : item.getStocks()).intValue();
                                int minBuy = new Double(TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy()).intValue();
                                String isCopyCode = TextUtils.isEmpty(item.getIsCopyCode()) ? "0" : item.getIsCopyCode();

                                String isCloudStatus = "";

                                if (!TextUtils.isEmpty(item.getConditions())) {
                                    if ("0".equals(item.getConditions())) {
                                        isCloudStatus = "1";
                                    } else {
                                        isCloudStatus = "0";
                                    }
                                } else {
                                    isCloudStatus = "";
                                }

                                // The same stock rule as the other lists. For example, stocks 10,
                                // minBuy 4 and num 8 gives 12 > 10, so a copy-code item sends
                                // 10/4*4+4 = 12.
                                if (num + minBuy > stocks) {
                                    if ("1".equals(isCopyCode)) {
                                        int goodsNUm = minBuy > 0 ? stocks / minBuy *minBuy+minBuy : num;
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("sku", item.getSku());
                                        // Here the map takes the item's own isCopyCode. When it is
                                        // empty, the request carries that empty value, even though
                                        // the branch was chosen using the "0" default.
                                        params.put("isCopyCode", item.getIsCopyCode());
                                        params.put("goodsNum", String.valueOf(goodsNUm));
                                        params.put("minBuy", minBuy+"");
                                        params.put("isCloudStatus", isCloudStatus);
                                        params.put("channelType", channelType);
                                        params.put("modularType", modularType);
                                        floorCart(params);
                                    } else {
                                        T("库存不足");
                                        return;
                                    }
                                } else {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("sku", item.getSku());
                                    params.put("isCopyCode", item.getIsCopyCode());
                                    params.put("goodsNum", String.valueOf(num + minBuy));
                                    params.put("minBuy", minBuy+"");
                                    params.put("isCloudStatus", isCloudStatus);
                                    params.put("channelType", channelType);
                                    params.put("modularType", modularType);
                                    floorCart(params);
                                }
                            }
                        }
                    }
                });

            }
        };
    }


    /**
     * Loads one page of the topic list: a GET to the list URL with the topic id appended, sending
     * pageNum mPage and pageSize 10. The body is parsed twice, first as the BaseBean envelope
     * passed to comTools.parsingReturnData, then as GoodsGeneralListBean inside onParsingSuccess.
     * The list update runs only when that callback fires. There is no onError override, so a
     * failed request just ends the spinners and leaves mPage unchanged.
     */
    private void getData() {
        showLoading();
        OkGo.<String>get(UrlContent.GOODSGENERALLIST+ "/"+specialTopicId)
                .tag(this)
                .params("pageNum", mPage)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                GoodsGeneralListBean   baseBean = JsonUtils.parse(response.body(), GoodsGeneralListBean.class);
                                // totalPages comes as a string, and Integer.parseInt throws on
                                // null or on text that is not a number. The clear runs only for
                                // page 1, before mPage moves on, so refresh replaces the rows
                                // while load-more appends to them.
                                totalPage = Integer.parseInt(baseBean.getTotalPages());
                                if (mPage == 1) {
                                    listBeans.clear();
                                }
                                mPage++;
                                listBeans.addAll(baseBean.getList());
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    // Runs after success or failure. It hides the loading view and ends both the
                    // refresh and the load-more animation, since either one may have started the
                    // request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // Returns early when the bound layout reference is null, so the two finish
                        // calls are not made on a null field.
                        if (smartrefreshlayout==null){
                            return;
                        }
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }
                });
    }
    /**
     * Same paging flow as getData, but the see-more source takes the "id" extra as a query
     * parameter and fills seeMoreList and seeMoreTotalPage.
     */
    private void getSeeMoreData() {
        showLoading();
        OkGo.<String>get(UrlContent.SEEMORELIST)
                .tag(this)
                .params("id", id)
                .params("pageNum", mPage)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                SeeMoreBean baseBean = JsonUtils.parse(response.body(), SeeMoreBean.class);
                                seeMoreTotalPage = Integer.parseInt(baseBean.getTotalPages());
                                if (mPage == 1) {
                                    seeMoreList.clear();
                                }
                                mPage++;
                                seeMoreList.addAll(baseBean.getList());
                                commentAdapterSeeMore.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        if (smartrefreshlayout==null){
                            return;
                        }
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }
                });
    }
    /**
     * Same paging flow for the floor source. It sends type, topic id and floor id from the extras,
     * and fills floorBean and floorTotalPages.
     */
    private void getFloorListData() {
        showLoading();
        OkGo.<String>get(UrlContent.GOODSSIGNLISTFLOOR)
                .tag(this)
                .params("type", type)
                .params("specialTopicId", specialTopicId)
                .params("floorId", floorId)
                .params("pageNum", mPage)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                GoodsSignListBean baseBean = JsonUtils.parse(response.body(), GoodsSignListBean.class);
                                floorTotalPages = Integer.parseInt(baseBean.getTotalPages());
                                if (mPage == 1) {
                                    floorBean.clear();
                                }
                                mPage++;
                                floorBean.addAll(baseBean.getList());
                                commentAdapterFloorList.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        if (smartrefreshlayout==null){
                            return;
                        }
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }
                });
    }

    /**
     * Sends the parameter map as a JSON request body to the cart URL. On success it updates the
     * in-cart count of the matching row, so its badge redraws without a list reload. Errors show a
     * network-retry message. onFinish hides the loading view in both cases.
     */
    private void addCart(Map<String, Object> map) {
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Compares each row's sku with the one that was sent and stops at
                                // the first match, so only that row's count is updated when a sku
                                // appears twice. The new count is the goodsNum this screen sent,
                                // not a value read from the response.
                                for (int i = 0; i < listBeans.size(); i++) {
                                    if (map.get("sku").equals(listBeans.get(i).getSku())) {
                                        GoodsGeneralListBean.ListBean bean = listBeans.get(i);
                                        // The cast holds because every caller stores goodsNum
                                        // using String.valueOf.
                                        bean.setNum((String) map.get("goodsNum"));
                                        listBeans.set(i, bean);
                                        // Redraws just the changed row instead of the whole grid.
                                        // setViewData then recomputes the badge text and
                                        // visibility from the new num.
                                        commentAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }

                                // Posted only after the server has accepted the add. MainEvent(0)
                                // is handled by EventBus subscribers outside this class.
                                EventBus.getDefault().post(new MainEvent(0));
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    // Only the cart requests override onError. The list fetches rely on onFinish
                    // alone.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /**
     * Same as addCart, but it updates the matching row in seeMoreList and refreshes it through
     * commentAdapterSeeMore.
     */
    private void seeMoreCart(Map<String, Object> map) {
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Matches on sku and stops at the first hit, as in addCart. The
                                // badge then shows the goodsNum that was sent.
                                for (int i = 0; i < seeMoreList.size(); i++) {
                                    if (map.get("sku").equals(seeMoreList.get(i).getSku())) {
                                        SeeMoreBean.ListBean bean = seeMoreList.get(i);
                                        bean.setNum((String) map.get("goodsNum"));
                                        seeMoreList.set(i, bean);
                                        commentAdapterSeeMore.notifyItemChanged(i);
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

    /**
     * Same as addCart, but it updates the matching row in floorBean and refreshes it through
     * commentAdapterFloorList.
     */
    private void floorCart(Map<String, Object> map) {
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Matches on sku and stops at the first hit. The cast to String
                                // holds because floor cart maps also build goodsNum with
                                // String.valueOf.
                                for (int i = 0; i < floorBean.size(); i++) {
                                    if (map.get("sku").equals(floorBean.get(i).getSku())) {
                                        GoodsSignListBean.ListBean bean = floorBean.get(i);
                                        bean.setNum((String) map.get("goodsNum"));
                                        floorBean.set(i, bean);
                                        commentAdapterFloorList.notifyItemChanged(i);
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

}
