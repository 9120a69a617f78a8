/*
 * Shows a points-goods shop screen, with a horizontal category strip on top and a two-column
 * staggered goods grid below, both drawn from lists that the adapters read directly.
 * getListIntegralData loads the points balance and the categories, picks the category to select,
 * and then calls getIntegralGoodsListData for page 1. Tapping a category, pulling to refresh and
 * loading more also go through getIntegralGoodsListData. mPage and categoryId are shared by these
 * calls and by the refresh listener, so each load-more asks for the page after the last one that
 * arrived. An app bar offset listener restyles the title bar once the header is fully collapsed.
 */
package com.pelvedex.www.activity.mine;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.exchangerecord.ExchangeRecordListActivity;
import com.pelvedex.www.activity.integralgoods.IntegralGoodsDetailActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.ShoppingMallGoodsListBean;
import com.pelvedex.www.bean.ShoppingMallListBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.BigDecimalUtils;
import com.pelvedex.www.util.GlideEngine;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.UserDefinedCircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallListBackUpActivity extends BaseActivity {

    @BindView(R.id.img_integral_return)
    ImageView imgIntegralReturn;
    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.tv_integral_rules)
    TextView tvIntegralRules;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.nsv_root)
    NestedScrollView nsvRoot;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private CommentAdapter<ShoppingMallListBean.ListBean> commentAdapterClassify;
    private CommentAdapter<ShoppingMallGoodsListBean.ListBean> commentAdapterGoodsList;
    /**
     * Backing list of the category adapter. It is cleared and refilled on each category response,
     * and the select flag on its items decides which chip is highlighted.
     */
    List<ShoppingMallListBean.ListBean> classifyBean = new ArrayList<>();
    /**
     * Backing list of the goods adapter. It is cleared when page 1 arrives and appended to for
     * later pages.
     */
    List<ShoppingMallGoodsListBean.ListBean> goodsListBean = new ArrayList<>();
    /**
     * Next page to request on load-more. A page-1 response sets it to 2, and each successful
     * response adds one: page 1 loads and it becomes 2, then load-more requests page 2 and it
     * becomes 3.
     */
    private int mPage = 1;
    /**
     * Id of the chosen category. It is null until the first category response, then kept so that a
     * refresh reselects the same category.
     */
    private String categoryId;
    private LinearLayoutManager rvClassifyLayoutManager;
    private int totalPage;
    /**
     * Index of the last category passed to scrollTo; -1 means none yet.
     */
    int scrollPosition = -1;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_shoppingmall_backup;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapterClassify();
        // Kept as a field because scrollTo asks it for the first and last visible positions.
        rvClassifyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvClassify.setLayoutManager(rvClassifyLayoutManager);
        rvClassify.setAdapter(commentAdapterClassify);

        initAdapterGoodsList();
        // Two columns with vertical scrolling, so item heights may differ.
        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        rvGoods.setAdapter(commentAdapterGoodsList);
        // Loads the categories first; the goods list is requested from that response.
        getListIntegralData();

        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses mPage, which the last successful response has already moved past the page
                // it loaded.
                getIntegralGoodsListData(mPage,categoryId,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the requests so paging starts again from the first page.
                mPage = 1;
                // Closes the refresh animation after 1000 ms whenever the requests finish;
                // onFinish of the goods request also calls finishRefresh.
                smartrefreshlayout.finishRefresh(1000);
                getListIntegralData();
                // Requests goods page 1 for the current categoryId. The category callback started
                // on the line above issues its own page-1 request once it has parsed the list.
                getIntegralGoodsListData(mPage,categoryId,false);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is expanded and grows negative as it
                // collapses. With a total scroll range of 300, an offset of -300 counts as fully
                // collapsed and switches to the white bar with dark icon and text; anything short
                // of that keeps the light-on-color style.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    relTitle.setBackground(getResources().getDrawable(R.drawable.bg_jifen_line_white));
                    imgIntegralReturn.setImageDrawable(getResources().getDrawable(R.mipmap.return_black_left));
                    tvTitle.setTextColor(getResources().getColor(R.color.black000));
                    rvClassify.setBackground(getResources().getDrawable(R.drawable.shape_white_top_20dp));
                } else {
                    relTitle.setBackground(getResources().getDrawable(R.drawable.bg_jifen_line));
                    imgIntegralReturn.setImageDrawable(getResources().getDrawable(R.mipmap.return_write));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rvClassify.setBackground(getResources().getDrawable(R.drawable.shape_f8_top_20dp));
                }
            }

        });

    }

    private void initAdapterClassify() {
        commentAdapterClassify = new CommentAdapter<ShoppingMallListBean.ListBean>(R.layout.item_shoppingmall_list2, classifyBean) {
            @Override
            public void setViewData(BaseViewHolder helper, ShoppingMallListBean.ListBean data, int position) {
                helper.setText(R.id.tv_shopping_mall_big,data.getCategoryName());
            }

            @Override
            public void setEvent(BaseViewHolder helper, ShoppingMallListBean.ListBean data, int position) {
                helper.getView(R.id.ll_shopping_mall).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chip that is already selected does nothing, so no repeat
                        // request is sent.
                        if(data.isSelect()) return;
                        if(data != null){
                            // Clears every flag before setting the tapped one so exactly one chip
                            // is selected, then redraws all chips.
                            for (ShoppingMallListBean.ListBean bean : classifyBean){
                                bean.setSelect(false);
                            }
                            classifyBean.get(position).setSelect(true);
                            notifyDataSetChanged();

                            categoryId = data.getId();
                            //商品列表数据
                            getIntegralGoodsListData(1,categoryId,true);
                            // Centers the tapped chip in the strip.
                            scrollTo(position);
                        }
                    }
                });
                if(data != null){
                    helper.getView(R.id.ll_shopping_mall).setSelected(classifyBean.get(position).isSelect());
                }

                TextView tvBig = helper.getView(R.id.tv_shopping_mall_big);
                TextView tvSmall = helper.getView(R.id.tv_shopping_mall_small);
                // The same select flag drives the text colors and the small label's background.
                // The else branch resets them because recycled rows keep the previous item's
                // styling.
                if(data.isSelect()){
                    tvBig.setTextColor(getResources().getColor(R.color.theme_color));
                    tvSmall.setTextColor(getResources().getColor(R.color.white));

                    tvSmall.setBackground(getResources().getDrawable(R.drawable.shape_login_22dp_theme));
                }else {
                    tvBig.setTextColor(getResources().getColor(R.color.black333));
                    tvSmall.setTextColor(getResources().getColor(R.color.black333));
                    tvSmall.setBackground(null);
                }

            }
        };
    }

    private void initAdapterGoodsList() {
        commentAdapterGoodsList = new CommentAdapter<ShoppingMallGoodsListBean.ListBean>(R.layout.item_shopping_mall_list, goodsListBean) {
            @Override
            public void setViewData(BaseViewHolder helper, ShoppingMallGoodsListBean.ListBean data, int position) {
                UserDefinedCircleImageView imgShoppingMallItem = helper.getView(R.id.img_shopping_mall_item);
                // Uses only the first image of the item's image list.
                GlideEngine.createGlideEngine().loadImage(mContext,data.getPointsGoodsImageList().get(0).getImageUri(),imgShoppingMallItem);
                imgShoppingMallItem.setType(1, 5, 3);
                imgShoppingMallItem.setBorderRadius(8);
                helper.setText(R.id.tv_shopping_mall_name,data.getPointsGoodsName());
                helper.setText(R.id.tv_shopping_mall_integral, BigDecimalUtils.removeInvalidZero(data.getPointsPrice()) +"积分");
                helper.setText(R.id.tv_shopping_mall_price, BigDecimalUtils.removeInvalidZero(data.getGoodsPrice()) +"元");

                TextView tvPrice = helper.getView(R.id.tv_shopping_mall_price);
                // setFlags replaces every paint flag with anti-alias plus strike-through, so the
                // original price is shown crossed out.
                tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);

                // A null or empty stock string counts as 0.00, so the sold-out sign shows. "0" or
                // "0.00" also parse to 0 and show it, while "3" hides it. A string that is not a
                // number makes Double.parseDouble throw.
                String stockNum = TextUtils.isEmpty(data.getStockNum()) ? "0.00" : data.getStockNum();
                double dto = Double.parseDouble(stockNum);
                // Both branches set visibility, because recycled rows would otherwise keep the
                // previous item's sign.
                if (dto == 0){
                    helper.getView(R.id.tv_shopping_mall_goods_sign).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_shopping_mall_goods_sign).setVisibility(View.GONE);
                }


            }

            @Override
            public void setEvent(BaseViewHolder helper, ShoppingMallGoodsListBean.ListBean data, int position) {
                helper.getView(R.id.ll_shopping_mall_item).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The goods id is passed to the detail screen under the key "id".
                    bundle.putString("id", data.getId());
                    startActivity(IntegralGoodsDetailActivity.class,bundle);
                });
            }

        };
        // The adapter shows this view in place of rows while goodsListBean is empty, for example
        // before the first goods response or when a category has no goods.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_jifenview, null);
        ImageView  imgEmpty = emptyView.findViewById(R.id.iv_empty);
        imgEmpty.setImageResource(R.drawable.goods_empty);

        commentAdapterGoodsList.setEmptyView(emptyView);

    }


    @OnClick({R.id.img_integral_return, R.id.tv_exchange_record, R.id.tv_integral_rules})
    public void onViewClicked(View view) {
        // Handles the three views bound with @OnClick. Back closes the screen, and the other two
        // open the exchange record and rules screens.
        switch (view.getId()) {
            case R.id.img_integral_return:
                finish();
                break;
            case R.id.tv_exchange_record:
                startActivity(ExchangeRecordListActivity.class);
                break;
            case R.id.tv_integral_rules:
                startActivity(IntegralRulesActivity.class);
                break;
        }
    }

    /**
     * Requests the points balance and the categories. The request is tagged with this activity, so
     * OkGo can cancel it by that tag.
     */
    private void getListIntegralData() {
        OkGo.<String>get(UrlContent.POINTSGOODSCATEGORY)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // The typed bean is parsed only after parsingReturnData reports success on
                        // the generic BaseBean.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                ShoppingMallListBean listBean = JsonUtils.parse(response.body(), ShoppingMallListBean.class);
                                //积分
                                tvIntegralNum.setText(listBean.getIntegral());
                                classifyBean.clear();
                                //一级分类
                                classifyBean.addAll(listBean.getList());

                                // Picks the category to select: the one whose id equals
                                // categoryId, else index 0. If ids repeat, the last match wins.
                                // After the first load categoryId is null, so index 0 is used; on
                                // a refresh with categoryId "7" at index 2, index 2 is selected.
                                int position = 0;
                                if(classifyBean.size() > 0){
                                    if(categoryId != null ){
                                        for (int i = 0; i < classifyBean.size(); i++) {
                                            if(classifyBean.get(i).getId().equals(categoryId)){
                                                position = i;
                                            }
                                        }
                                    }

                                    // The chosen id is stored back into categoryId so that
                                    // load-more and refresh keep using it, and page 1 is fetched
                                    // without scrolling.
                                    if( classifyBean.get(position) != null){
                                        categoryId = classifyBean.get(position).getId();
                                        getIntegralGoodsListData(1,categoryId,false);
                                        classifyBean.get(position).setSelect(true);
                                    }
                                }
                                // Runs even when the list is empty, so the strip is cleared.
                                commentAdapterClassify.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    //根据类型 获取列表数据
    private void getIntegralGoodsListData(int pageNumber,String id,boolean isUp) {
        // Every call shows the loading indicator, and onFinish hides it whether the request
        // succeeds or fails.
        showLoading();
        // Sends categoryId and pageNum with a fixed pageSize of 10.
        OkGo.<String>get(UrlContent.POINTSGOODS)
                .tag(this)
                .params("categoryId",id)
                .params("pageNum", pageNumber)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                ShoppingMallGoodsListBean listBean = JsonUtils.parse(response.body(), ShoppingMallGoodsListBean.class);
                                // Page 1 replaces the list and restarts the counter. Each success
                                // then moves mPage forward by one, so it always names the next
                                // page.
                                if (pageNumber == 1) {
                                    goodsListBean.clear();
                                    mPage = 1;
                                }
                                ++mPage;
                                // A null list adds nothing, but the page counter has already moved
                                // forward.
                                if(listBean.getList() != null){
                                   goodsListBean.addAll(listBean.getList());
                                }
                                commentAdapterGoodsList.notifyDataSetChanged();

                                // Only category taps pass isUp. The nested scroll view jumps so
                                // that the grid's top edge sits at the top, offset by dip2px(…,
                                // 0), which is 0.
                                if(isUp){
                                    nsvRoot.scrollTo(0,rvGoods.getTop()-dip2px(ShoppingMallListBackUpActivity.this,0));
                                }
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // unbind sets the views to null, so a response that lands after the screen
                        // is gone returns before touching the refresh layout.
                        if (smartrefreshlayout == null) {
                            return;
                        }
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /**
     * Converts dp to pixels using the display density, rounding half up by adding 0.5 before the
     * int cast. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(Context context, float dipValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5F);
    }

    //选择item之后 居中点击后的item
    private void scrollTo(int index) {
        //把当前位置记录下来
        scrollPosition = index;
        // RecyclerView child indexes count from the first visible item, so the adapter position is
        // shifted by firstItem. With first 2, last 6 and index 3, the code reads the left edges of
        // child 1 and child 3 and scrolls by half their difference.
        int mIndex = index;
        int firstItem = rvClassifyLayoutManager.findFirstVisibleItemPosition();
        int lastItem = rvClassifyLayoutManager.findLastVisibleItemPosition();
        // Skips the scroll when the tapped item has no attached child view.
        if (rvClassify.getChildAt(mIndex-firstItem) != null) {
            int  left = rvClassify.getChildAt(mIndex-firstItem).getLeft();
            int right =  rvClassify.getChildAt(lastItem - index).getLeft();
            int move =(left - right)/2; //目标item在中间位置
            rvClassify.scrollBy(move, 0);
        }
    }

}
