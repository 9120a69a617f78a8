/*
 * Shows the goods that one coupon applies to in a two-column staggered grid, with pull-to-refresh,
 * paged loading, add-to-cart and a coupon subtotal. initView reads the coupon's fields from the
 * intent extras and fills the usage and validity text. It then builds the adapter, sets the
 * refresh listener, loads page 1 from one of three endpoints chosen by useType ("0", "1" or any
 * other value) and fetches the subtotal. The three loaders share mPage, totalPages and mDatas: a
 * response for page 1 clears the list, and each successful response appends its goods and advances
 * mPage. Tapping a cart icon posts the new quantity, then refetches the subtotal, updates the
 * matching row and posts MainEvent(0).
 */
package com.pelvedex.www.activity.coupons;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CouponGoodsListBean;
import com.pelvedex.www.bean.CouponSubtotalBean;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.TextViewHelper;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠活动活动列表
 */
public class CouponsHDActivity extends BaseActivity {

    //SmartRefreshLayout
    @BindView(R.id.coupon_hd_list_srl)
    SmartRefreshLayout couponHdListSrl;
    //空数据时显示的布局
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    //商品列表
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    //优惠券的id
    private String cpId;
    //优惠券使用的商品的状态  0 是所有的商品    1 是来自app活动的    其他是专题活动的
    private String useType;

    /**
     * Shows the subtotal amount, set from CouponSubtotalBean.getSum() in getCouponNum.
     */
    @BindView(R.id.tv_coupon_hd_price)
    TextView tvCouponHdPrice;
    /**
     * Shows the text from CouponSubtotalBean.getCopyPlan(), refreshed together with the subtotal.
     */
    @BindView(R.id.tv_coupon_hd_state)
    TextView tvCouponHdState;
    /**
     * Button bound to onClick, which opens MainActivity and posts MainEvent(3).
     */
    @BindView(R.id.tv_coupon_hd_go_car)
    TextView tvCouponHdGoCar;
    /**
     * Filled once in initView with the threshold and discount amounts of the coupon.
     */
    @BindView(R.id.tv_usable_goods)
    TextView tvUsableGoods;
    /**
     * Filled once in initView with addTime and skyTime exactly as they arrived in the extras.
     */
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    //列表的adapter
    CommentAdapter<CouponGoodsListBean.ListBean> commentAdapter;
    //存数据的集合
    public List<CouponGoodsListBean.ListBean> mDatas = new ArrayList<>();

    /**
     * Threshold amount of the coupon ("满" part), read from the extras as a string; it must be a
     * numeric string because initView wraps it in a BigDecimal.
     */
    private String ccondition;
    /**
     * Discount amount of the coupon ("减" part); it must be a numeric string for the same
     * BigDecimal formatting as ccondition.
     */
    private String money;
    /**
     * Start of the validity period, shown as received without any parsing.
     */
    private String addTime;
    /**
     * End of the validity period, shown as received without any parsing.
     */
    private String skyTime;


    /**
     * Layout inflated by BaseActivity; it must contain every view id that the binding class looks
     * up.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_hd;
    }

    /**
     * Order matters here: the adapter must exist before setAdapter, and the refresh listener is
     * attached before the first load so that later pull and load-more gestures reuse the same
     * paging state.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化toolbar
        initToolbar();
        //左边返回按钮显示
        setBackBtn();
        //设置标题
        setTitle("优惠活动");

        //获取传过来的参数
        Bundle extras = getIntent().getExtras();
        // All six values are read as strings under these keys, so the starting screen has to put
        // each of them into the extras.
        cpId = extras.getString("cpId");
        ccondition = extras.getString("ccondition");
        money = extras.getString("money");
        addTime = extras.getString("addTime");
        skyTime = extras.getString("skyTime");
        // The next line formats ccondition and money with stripTrailingZeros().toPlainString(), so
        // "100.00" becomes 100 and "10.50" becomes 10.5, giving "满100减10.5"; plain string
        // formatting keeps "1E+2" from appearing for round values.
        useType = extras.getString("useType");

        //使用范围
        tvUsableGoods.setText("以下商品可使用满" + new BigDecimal(ccondition).stripTrailingZeros().toPlainString() + "减" + new BigDecimal(money).stripTrailingZeros().toPlainString() + "的优惠券");

        //使用的时间
        tvValidTime.setText("有效时间:" + addTime + "至" + skyTime);

        //初始化列表的adapter
        initAdapter();
        //设置瀑布流布局
        recycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The adapter holds the same mDatas instance that the loaders fill, so each change to the
        // list plus a notify call redraws the grid.
        recycleview.setAdapter(commentAdapter);
        //设置刷新数据和加载更多数据
        couponHdListSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more goes through the same loader as the first load and does not reset mPage,
            // so it requests the page number stored after the last successful response.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once every page is loaded. Example: with totalPages 3, the response for
                // page 3 moves mPage to 4, and 4 > 3 ends load-more without a request. Before the
                // first response totalPages is 0, so this check never blocks.
                if (totalPages > 0 && mPage > totalPages) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                //加载更多来自全部的优惠券活动 或者指定的app活动  或者指定的专题活动
                if ("0".equals(useType)) {
                    // Same useType dispatch as the first load, so paging keeps using the endpoint
                    // chosen in initView.
                    getCouponGoodData();
                } else if ("1".equals(useType)) {
                    getCouponAppGoodData();
                } else {
                    getCouponSpecialGoodSData();
                }
            }

            // Refresh sets mPage back to 1 before calling the loader, so the success handler sees
            // page 1 and clears mDatas before it appends.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset has to come before the request, because the loader sends the current
                // mPage and the clear test reads it when the response arrives.
                mPage = 1;
                //刷新来自全部的优惠券活动 或者指定的app活动  或者指定的专题活动
                if ("0".equals(useType)) {
                    getCouponGoodData();
                } else if ("1".equals(useType)) {
                    getCouponAppGoodData();
                } else {
                    getCouponSpecialGoodSData();
                }
            }
        });

        //根据不同的使用范围来获取数据
        if ("0".equals(useType)) {
            //获取指定活动的商品数据
            getCouponGoodData();
        } else if ("1".equals(useType)) {
            //这个是来自于app活动的
            getCouponAppGoodData();
        } else {
            //来自专题的商品活动
            getCouponSpecialGoodSData();
        }

        //获取优惠券商品的小计
        getCouponNum();
    }

    //当前请求的页数
    private int mPage = 1;
    //总的页数多少页
    private int totalPages;

    /*
     * 初始化列表的adapter
     */
    private void initAdapter() {
        // Each row uses the shared home-goods item layout; the adapter reads rows from mDatas,
        // which the three loaders and changeCartGoodsNum change.
        commentAdapter = new CommentAdapter<CouponGoodsListBean.ListBean>(R.layout.item_home_goods_sign_item_list, mDatas) {
            // Binds one row. The price shown depends on prmtype and conditions, and the cart badge
            // depends on goodsNum and storeCount.
            @Override
            public void setViewData(BaseViewHolder holder, CouponGoodsListBean.ListBean dataBean, int position) {
                //购物车的图标
                ImageView img_goods_sign_item_gouwuche = holder.getView(R.id.img_goods_sign_item_gouwuche);
                //已经加购的商品数量
                int goodsNum = new Double(TextUtils.isEmpty(dataBean.getGoodsNum()) ? "0" : dataBean.getGoodsNum()).intValue();
                //安全库存
                int storeCount = new Double(TextUtils.isEmpty(dataBean.getStoreCount()) ? "0" : dataBean.getStoreCount()).intValue();

                // goodsNum and storeCount are parsed through Double and then truncated to int, so
                // "5.0" gives 5 and an empty value gives 0. A stock of 0 switches the cart icon to
                // its gray drawable.
                if (storeCount == 0) {
                    //没有库存
                    img_goods_sign_item_gouwuche.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    //加购的数量隐藏
                    holder.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    //有库存
                    img_goods_sign_item_gouwuche.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                //设置加购的数量
                holder.setText(R.id.tv_goods_sign_item_goods_num, goodsNum >= 100 ? "99+" : "" + goodsNum + "");
                //显示或隐藏加购的数量
                if (goodsNum == 0) {
                    // The badge hides when nothing has been added. The text set just above caps at
                    // "99+", so a goodsNum of 120 shows "99+" and 7 shows "7".
                    holder.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    // Any goodsNum above zero makes the badge visible, and this check runs after
                    // the stock branch.
                    holder.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                //把首位隐藏
                holder.getView(R.id.img_first).setVisibility(View.GONE);
                //显示内容
                holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                //加载图片
                GlideUtils.showRoundImgCenterCrop(CouponsHDActivity.this, dataBean.getThumbnailImageUrl(), (ImageView) holder.getView(R.id.img_goods_sign_item));
                //规格
                holder.setText(R.id.tv_goods_sign_item_specifications, dataBean.getKeyName());
                //设置商品名
                TextView tv_goods_sign_item_name = holder.getView(R.id.tv_goods_sign_item_name);
                //商品名左边的标签类型
                String labelType = "1".equals(TextUtils.isEmpty(dataBean.getConditions()) ? "1" : dataBean.getConditions()) ? "1" : "0";
                //活动类型
                String type = TextUtils.isEmpty(dataBean.getPrmtype()) ? "0" : dataBean.getPrmtype();
                // Chooses the price. When prmtype is "8", straights is shown. Otherwise, when
                // labelType is "1" (conditions is empty or "1"), shopPrice is shown, and in every
                // other case stocksPrice. Example: prmtype "2" and conditions "0" give labelType
                // "0", so stocksPrice appears.
                if ("8".equals(type)) {
                    holder.setText(R.id.tv_goods_sign_item_price, dataBean.getStraights());
                } else if ("1".equals(labelType)) {
                    holder.setText(R.id.tv_goods_sign_item_price, dataBean.getShopPrice());
                } else {
                    holder.setText(R.id.tv_goods_sign_item_price, dataBean.getStocksPrice());
                }
                // The same labelType that chose the price is passed to TextViewHelper.setLeftImage
                // together with the goods name.
                tv_goods_sign_item_name.setText(TextViewHelper.setLeftImage(CouponsHDActivity.this, labelType, dataBean.getGoodsName()));
                //销售单位
                holder.setText(R.id.tv_goods_sign_item_sell, "/" + dataBean.getSellingUnitName());
            }

            // Sets the click handlers for one row: tapping the whole item opens the goods detail,
            // and the cart icon either opens the detail or adds to the cart.
            @Override
            public void setEvent(BaseViewHolder holder, CouponGoodsListBean.ListBean item, int pos) {
                // Opens GoodsDetailActivity with the row's goods id and sku under the keys "id"
                // and "sku".
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转用
                        Bundle bundle = new Bundle();
                        //设置商品的id
                        bundle.putString("id", item.getGoodsId());
                        //设置商品的sku
                        bundle.putString("sku", item.getSku());

                        //跳转商品详情界面
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                //这里是加减购物车
                holder.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(v -> {
                    // Does nothing more when userStatus() from BaseActivity returns false.
                    if (!userStatus()) {
                        return;
                    }
                    // An empty prmtype is treated as "0", so only an explicit "8" takes the
                    // detail-page path.
                    boolean prmtype = "8".equals(TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype());
                    // Goods with prmtype "8" open the detail screen, the same as a row click,
                    // instead of changing the cart directly.
                    if (prmtype) {
                        //跳转商品详情界面
                        Bundle bundle = new Bundle();
                        //设置商品的id
                        bundle.putString("id", String.valueOf(item.getGoodsId()) + "");
                        //设置商品的sku
                        bundle.putString("sku", item.getSku());

                        //跳转商品详情界面
                        startActivity(GoodsDetailActivity.class, bundle);
                    } else {
                        //已经加购的数量
                        int itemGoodsNum = new Double(TextUtils.isEmpty(item.getGoodsNum()) ? "0" : item.getGoodsNum()).intValue();
                        //安全库存
                        int storeCount = new Double(TextUtils.isEmpty(item.getStoreCount()) ? "0" : item.getStoreCount()).intValue();
                        //最少购买多少件数
                        int minBuy = new Double(TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy()).intValue();
                        item.getIsCopyCode();
                        //是否云卖场
                        String isCloudStatus = TextUtils.isEmpty(item.getConditions()) ? "" : "0".equals(item.getConditions()) ? "1" : "0";

                        // Each tap adds minBuy on top of the current count, and the tap is refused
                        // when that total would exceed stock. Example: 4 in cart, minBuy 2, stock
                        // 5 gives 6 > 5, so a toast appears and no request is sent. An empty
                        // minBuy counts as 0. In the request below, isCloudStatus is "1" when
                        // conditions is "0", "0" for any other non-empty value and empty when
                        // conditions is empty.
                        if ((itemGoodsNum + minBuy) > storeCount) {
                            com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                            return;
                        }

                        //请求参数
                        Map<String, Object> params = new HashMap<>();
                        //商品款型编码
                        params.put("sku", item.getSku());
                        //是否复制码
                        params.put("isCopyCode", item.getIsCopyCode());
                        //商品数量
                        params.put("goodsNum", String.valueOf(itemGoodsNum + minBuy));
                        //最少购买多少件数
                        params.put("minBuy", minBuy + "");
                        //是否云卖场
                        params.put("isCloudStatus", isCloudStatus);
                        //修改购物车数量
                        changeCartGoodsNum(params);
                    }
                });
            }
        };
    }

    /**
     * Handles the button bound by the ViewBinding class; only tv_coupon_hd_go_car is routed here.
     */
    @OnClick({R.id.tv_coupon_hd_go_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_hd_go_car:
                //跳转到购物车的页面
                startActivity(MainActivity.class, null);
                // Posted to the default EventBus right after MainActivity is started, so it
                // reaches any subscriber of MainEvent.
                EventBus.getDefault().post(new MainEvent(3));
                break;
        }
    }


    /*
     * 获取指定优惠券活动的详情列表的数据
     */
    private void getCouponGoodData() {
        // Loader used when useType is "0". It sends only pageNum and pageSize (20), and like the
        // other two loaders it shows the loading dialog, which onFinish dismisses.
        showLoading();
        // Tagging with this activity groups the request under the activity for OkGo.
        OkGo.<String>get(UrlContent.COUPONGOODSLIST).tag(this)
                .params("pageNum", mPage)
                .params("pageSize", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed first as BaseBean so that comTools.parsingReturnData
                        // can judge the response. Only its onParsingSuccess callback parses the
                        // body a second time as the list bean.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CouponGoodsListBean couponGoodsListBean = JsonUtils.parse(response.body(), CouponGoodsListBean.class);
                                //第一页进来的时候 清空集合数据
                                if (mPage == 1) {
                                    // The test reads mPage before the increment below, so it
                                    // refers to the page this response answers; only a page-1
                                    // response replaces the list.
                                    mDatas.clear();
                                }
                                //总页数的变化
                                totalPages = couponGoodsListBean.getTotalPages();
                                //下一次的页数变化
                                mPage++;
                                //添加新的数据
                                mDatas.addAll(couponGoodsListBean.getList());
                                // Chooses between the list and the empty layout after appending.
                                // The empty layout appears only when the accumulated list is still
                                // empty, for example when page 1 returns no goods.
                                if (mDatas.size() == 0) {
                                    couponHdListSrl.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    couponHdListSrl.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                }
                                //刷新状态改变
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    // Runs after both success and error. It finishes both refresh and load-more
                    // because either gesture, or the first load, may have started this request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // Binding fields are set to null by unbind, so a response that arrives
                        // after the screen is torn down stops here.
                        if (couponHdListSrl == null) {
                            return;
                        }
                        couponHdListSrl.finishRefresh();
                        couponHdListSrl.finishLoadMore();
                    }

                    // On a network error mPage and mDatas stay unchanged, so the next refresh or
                    // load-more retries the same page.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");

                    }
                });
    }

    /*
     * 获取指定优惠券活动的详情列表的数据  这个是来自于专题的优惠
     */
    private void getCouponSpecialGoodSData() {
        // Loader used for any useType other than "0" and "1". It sends cpId along with the paging
        // parameters and otherwise updates mPage, totalPages and mDatas exactly as
        // getCouponGoodData does.
        showLoading();
        OkGo.<String>get(UrlContent.COUPONSPECIALGOODS).tag(this)
                .params("cpId", cpId)
                .params("pageNum", mPage)
                .params("pageSize", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Same clear, append and empty-state steps as the other loaders,
                                // keyed on the page this response answers.
                                CouponGoodsListBean couponGoodsListBean = JsonUtils.parse(response.body(), CouponGoodsListBean.class);
                                //第一页进来的时候 清空集合数据
                                if (mPage == 1) {
                                    mDatas.clear();
                                }
                                //总页数的变化
                                totalPages = couponGoodsListBean.getTotalPages();
                                //下一次的页数变化
                                mPage++;
                                //添加新的数据
                                mDatas.addAll(couponGoodsListBean.getList());
                                if (mDatas.size() == 0) {
                                    couponHdListSrl.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    couponHdListSrl.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                }
                                //刷新状态改变
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // Same teardown guard as in the other loaders.
                        if (couponHdListSrl == null) {
                            return;
                        }
                        couponHdListSrl.finishRefresh();
                        couponHdListSrl.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");

                    }
                });
    }

    /*
     * 获取指定优惠券活动的详情列表的数据  这个是来自于app活动的优惠
     */
    private void getCouponAppGoodData() {
        // Loader used when useType is "1". It sends cpId with the paging parameters and shares the
        // same list and paging state.
        showLoading();
        OkGo.<String>get(UrlContent.COUPONAPPGOODSLIST).tag(this)
                .params("cpId", cpId)
                .params("pageNum", mPage)
                .params("pageSize", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Same clear, append and empty-state steps as the other loaders.
                                CouponGoodsListBean couponGoodsListBean = JsonUtils.parse(response.body(), CouponGoodsListBean.class);
                                //第一页进来的时候 清空集合数据
                                if (mPage == 1) {
                                    mDatas.clear();
                                }
                                //总页数的变化
                                totalPages = couponGoodsListBean.getTotalPages();
                                //下一次的页数变化
                                mPage++;
                                //添加新的数据
                                mDatas.addAll(couponGoodsListBean.getList());
                                if (mDatas.size() == 0) {
                                    couponHdListSrl.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    couponHdListSrl.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                }
                                //刷新状态改变
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // Same teardown guard as in the other loaders.
                        if (couponHdListSrl == null) {
                            return;
                        }
                        couponHdListSrl.finishRefresh();
                        couponHdListSrl.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");

                    }
                });
    }

    /*
     * 添加修改购物车
     *
     * @param params
     */
    private void changeCartGoodsNum(final Map<String, Object> params) {
        // Posts the cart change as a JSON body. goodsNum in params is the new total quantity
        // (current count plus minBuy), not an increment, and is stored in the row as given.
        showLoading();
        // The map is serialized with JsonUtils and sent with the UrlContent.JSON media type.
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params));
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Refetches the subtotal so the price and state text show the new
                                // cart contents.
                                getCouponNum();
                                //已经加购的商品数量
                                for (int i = 0; i < mDatas.size(); i++) {
                                    // Finds the row by sku. Only the first matching row is
                                    // updated, and the loop stops there.
                                    if (params.get("sku").equals(mDatas.get(i).getSku())) {
                                        CouponGoodsListBean.ListBean goodBean = mDatas.get(i);
                                        //修改购物车的数量
                                        goodBean.setGoodsNum((String) params.get("goodsNum"));
                                        //替换掉原来的数据
                                        mDatas.set(i, goodBean);
                                        //刷新列表里面的状态
                                        commentAdapter.notifyItemChanged(i);
                                        //修改完成  没必要循环了
                                        break;
                                    }
                                }
                                //修改购物车的数量
                                EventBus.getDefault().post(new MainEvent(0));
                            }
                        });
                    }

                    // Only dismisses the loading dialog; no refresh layout is involved in a cart
                    // change.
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

    /*
     * 获取优惠券商品的小计
     */

    private void getCouponNum() {
        // Called from initView and after each successful cart change. It shows no loading dialog,
        // and its result sets the two subtotal text views.
        OkGo.<String>get(UrlContent.COUPONNUM).tag(this)
                .params("cpId", cpId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // sum and copyPlan are set as text exactly as the server returns
                                // them, with no formatting.
                                CouponSubtotalBean couponSubtotalBean = JsonUtils.parse(response.body(), CouponSubtotalBean.class);
                                //小计金额
                                tvCouponHdPrice.setText(couponSubtotalBean.getSum());
                                //状态的设置
                                tvCouponHdState.setText(couponSubtotalBean.getCopyPlan());

                            }
                        });
                    }

                    // Adds nothing beyond the base callback; no refresh layout or loading dialog
                    // depends on this request.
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
}
