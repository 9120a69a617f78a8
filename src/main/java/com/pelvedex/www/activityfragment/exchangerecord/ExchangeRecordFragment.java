/*
 * Shows one tab of points exchange records as a paged list, where each row is an order holding a
 * nested list of its gifts. The order type given to getInstance picks the orderStatus filter.
 * getPointsOrderData fetches ten records per page, appends them to mDatas and advances mPage. The
 * first view setup, pull-to-refresh, load-more and tabSelectRefreshData all go through it. The
 * outer adapter binds each order and builds a new inner adapter over that order's gifts; tapping a
 * gift opens the detail screen with the gift's fields as extras.
 */
package com.pelvedex.www.activityfragment.exchangerecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.exchangerecord.ExchangeRecordDetailActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.PointsOrderBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.BigDecimalUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.widget.NoScrollLinearLayoutManager;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换记录列表  fragment
 */
public class ExchangeRecordFragment extends BaseLazyFragment {

    @BindView(R.id.fragment_exchange_record_rv_list)
    RecyclerView rlvList;
    @BindView(R.id.fragment_exchange_record_srl)
    SmartRefreshLayout smartrefreshlayout;

    private CommentAdapter<PointsOrderBean.ListBean> commentAdapter;
    /**
     * Rebuilt on every outer bind, each instance over that order's own copy in mDatasInner.
     */
    private CommentAdapter<PointsOrderBean.ListBean.PointsOrderGiftListBean> commentAdapterInner;
    /**
     * Orders loaded so far across all fetched pages. It is cleared only when a page-1 response
     * succeeds, so a refresh replaces the rows and load-more appends to them.
     */
    List<PointsOrderBean.ListBean>mDatas = new ArrayList<>();
    /**
     * Reassigned for each bound order rather than cleared, so inner adapters built earlier keep
     * the list they were given.
     */
    List<PointsOrderBean.ListBean.PointsOrderGiftListBean>mDatasInner = new ArrayList<>();
    /**
     * Next page to request, counted from 1. It only goes up after a successful page with a list,
     * so after a failure the same page is asked for again.
     */
    private int mPage = 1;
    private String mPageTag = "";
    /**
     * Total pages from the last successful response. It is 0 until the first response arrives, so
     * a load-more before then ends with no more data.
     */
    private int totalPage;

    // 根据不同的参数来实现同样的订单列表页面
    public  String mOrderType;//兑换记录列表的类型（1 待发货；2 待收货 3 已完成 0 全部 ）
    /**
     * False until the first tabSelectRefreshData call, and that call only flips it.
     */
    private boolean flag = false;
	
    private int positionNum;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * @param mOrderType 兑换记录列表的类型（1 待发货；2 待收货 3 已完成 0 全部 ）
     * @return
     */
    public static ExchangeRecordFragment getInstance(String mOrderType) {
        // The type goes into the arguments Bundle, which Android keeps when it recreates the
        // fragment. onCreateView reads it back, so the fragment must be made through this method
        // or getArguments is null.
        ExchangeRecordFragment mFragment=new ExchangeRecordFragment();
        Bundle mBundle=new Bundle();
        mBundle.putString("orderType", mOrderType);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before initView runs, because initView and every request depend on mOrderType.
        mOrderType = getArguments().getString("orderType");
        View view = inflater.inflate(R.layout.fragment_exchange_record_common,container,false);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if ("0".equals(mOrderType)){
            mPageTag = "全部";
        }else {
            mPageTag = "";
        }
        initAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(commentAdapter);

        //上拉刷新下拉加载
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, a page-1 success moves mPage to 2. Pages 2 and 3 then
                // load, after which mPage is 4 and the footer shows no more data.
                if (mPage <= totalPage) {
                    getPointsOrderData();
                } else {
                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed after 1000 ms whatever the request does. Resetting
                // mPage to 1 makes the response clear mDatas before adding the new rows.
                smartrefreshlayout.finishRefresh(1000);
                mPage = 1;
                getPointsOrderData();
            }
        });

        // This tab's first load happens here, not through tabSelectRefreshData. The pager rebuilds
        // the view of a page it had let go, so the load starts again from page 1.
        mPage = 1;
        getPointsOrderData();
    }

    private void initAdapter() {
        commentAdapter = new CommentAdapter<PointsOrderBean.ListBean>(R.layout.item_exchange_record,mDatas) {
            @Override
            public void setViewData(BaseViewHolder holder, PointsOrderBean.ListBean t, int position) {
                holder.setText(R.id.item_exchange_record_tv_time,t.getAddTime());

                String type = "";
                // A switch on a null String throws, so every order needs a status. Any value other
                // than 1, 2 or 3 leaves the label empty.
                switch (t.getOrderStatus()) {
                    case "1": { type = "待发货"; break;}
                    case "2": { type = "待收货"; break;}
                    case "3": { type = "已完成"; break;}
                }
                holder.setText(R.id.item_exchange_record_tv_type,type);

                // The row's price is the record's points total, over all its gifts.
                BigDecimal total = BigDecimal.ZERO;
                for (PointsOrderBean.ListBean.PointsOrderGiftListBean gift : t.getPointsOrderGiftList()) {
                    total = total.add(new BigDecimal(gift.getGiftPrice()));
                }
                // toPlainString keeps the total out of exponent notation before the text is passed
                // to removeInvalidZero and given the points suffix.
                holder.setText(R.id.tv_exchange_record_price, BigDecimalUtils.removeInvalidZero(total.toPlainString()) + "积分");

                RecyclerView rlvTwo = holder.getView(R.id.item_exchange_record_rv_list);
                // A new layout manager is set on every bind because the holder, with its inner
                // RecyclerView, is reused for other orders.
                rlvTwo.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));

                // A new list per order, so each row's inner adapter keeps its own gifts. A null
                // gift list throws, so every order needs a list, even an empty one.
                mDatasInner = new ArrayList<>(t.getPointsOrderGiftList());

                //加载数据前初始化内部adapter
                initInnerAdapter();  //要先初始化adapter 的实例,在加载数据

                // Replacing the adapter on a reused holder drops the gifts of the order that
                // holder showed before.
                rlvTwo.setAdapter(commentAdapterInner);

            }
            @Override
            public void setEvent(BaseViewHolder holder, PointsOrderBean.ListBean t, int position) {
            }
        };
    }

    private void initInnerAdapter() {
        commentAdapterInner = new CommentAdapter<PointsOrderBean.ListBean.PointsOrderGiftListBean>(R.layout.item_exchange_record_child,mDatasInner) {
            @Override
            public void setViewData(BaseViewHolder holder, PointsOrderBean.ListBean.PointsOrderGiftListBean tinner, int position) {
                ImageView imgOrderChild = holder.getView(R.id.img_order_child);
                // icon_loading_fail stands in while the gift image loads.
                Glide.with(getContext()).load(tinner.getGiftImage()).placeholder(R.mipmap.icon_loading_fail).into(imgOrderChild);

                holder.setText(R.id.tv_exchange_record_title,tinner.getGiftName());

            }
            @Override
            public void setEvent(BaseViewHolder holder, PointsOrderBean.ListBean.PointsOrderGiftListBean tinner, int position) {
                // The lambda captures tinner, so a click sends the gift that was bound when this
                // listener was set.
                holder.getView(R.id.ll_exchange_record_item_child).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ExchangeRecordDetailActivity.class);
                    // orderSn and addTime are read from the gift record, not from its parent
                    // order.
                    intent.putExtra("orderSn", tinner.getOrderSn());
                    intent.putExtra("addTime", tinner.getAddTime());
                    intent.putExtra("giftImage", tinner.getGiftImage());
                    intent.putExtra("giftName", tinner.getGiftName());
                    intent.putExtra("giftNum", tinner.getGiftNum());
                    intent.putExtra("giftPrice", tinner.getGiftPrice());
                    intent.putExtra("money", tinner.getMoney());
                    intent.putExtra("useCcondition", tinner.getUseCcondition());
                    intent.putExtra("useType", tinner.getUseType());
                    intent.putExtra("useScene", tinner.getUseScene());
                    intent.putExtra("useLimit", tinner.getUseLimit());
                    intent.putExtra("skyNumber", tinner.getSkyNumber());
                    intent.putExtra("useStartTime", tinner.getUseStartTime());
                    intent.putExtra("useEndTime", tinner.getUseEndTime());
                    startActivity(intent);
                });
            }
        };
    }

    /**
     * 切换tab刷新数据
     */
    public void tabSelectRefreshData(){
        //第一次调用时不刷新
        if(!flag){
            flag=true;
            return;
        }else{
            // Later calls reload from page 1 and scroll back to the top, so a tab that is shown
            // again displays fresh first-page data.
            mPage = 1;
            rlvList.scrollToPosition(0);
            getPointsOrderData();
        }
    }

    /**
     * 获取兑换列表
     */
    private void getPointsOrderData() {

        showLoading();

        // Type 0 means all orders and is sent as an empty orderStatus; the other types are sent as
        // they are.
        String tester = mOrderType;
        if("0".equals(mOrderType))
            tester = "";

        GetRequest<String> mRequest = OkGo.<String>get(UrlContent.POINTSORDER).tag(this);
                mRequest.params("pageNum", mPage);
                mRequest.params("pageSize", 10);
                mRequest.params("orderStatus", tester);

        mRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed first as BaseBean so that comTools.parsingReturnData can
                // judge the result. The full PointsOrderBean parse runs only in its success
                // callback.
                BaseBean baseBean = JsonUtils.parse(response.body(),BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        final PointsOrderBean pointsOrderBean = JsonUtils.parse(response.body(),PointsOrderBean.class);
                        // The bound views are gone once the view is unbound, so a late response is dropped.
                        if (smartrefreshlayout == null || llEmpty == null) {
                            return;
                        }
                        // Clearing happens before the null check, so a page-1 reply with no list
                        // still empties the rows.
                        if (mPage == 1) {
                            mDatas.clear();
                        }

                        // A null list only refreshes the adapter; the empty view, totalPage and
                        // mPage stay as they were.
                        if (pointsOrderBean.getList() == null) {
                            commentAdapter.notifyDataSetChanged();
                        }else{
							
							// An empty page shows the empty view and hides the list only when no
							// rows are loaded.
							if(pointsOrderBean.getList().size()==0 && mDatas.isEmpty()){
								llEmpty.setVisibility(View.VISIBLE);
								smartrefreshlayout.setVisibility(View.GONE);
							}else{
								llEmpty.setVisibility(View.GONE);
								smartrefreshlayout.setVisibility(View.VISIBLE);
							}
							
                            //加载更多
                            totalPage = Integer.parseInt(pointsOrderBean.getTotalPages());
                            mPage++;
                            mDatas.addAll(pointsOrderBean.getList());
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs before the unbound check, so the loading shown by showLoading is closed
                // even when the view is gone.
                dissMissLoading();
                if (smartrefreshlayout == null) {
                    return;
                }
                // Only the load-more footer is finished here; the refresh header closes on the
                // timer set in onRefresh.
                if (smartrefreshlayout.isLoading()) {
                    smartrefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error leaves mPage and the rows unchanged, so the next load-more asks for the
                // same page.
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

}
