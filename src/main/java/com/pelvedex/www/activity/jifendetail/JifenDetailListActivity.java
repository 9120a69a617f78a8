/*
 * Shows a paged points history list split across two tabs, along with the current points balance.
 * initView sets up the adapter and the refresh/load-more listener, then loads page 1. Every load
 * goes through getListIntegralData, which sends the tab type, the page number and a page size of
 * 10. On a successful parse it updates the balance, the page counters and the shared listBean that
 * the adapter renders. Once a response is handled, mPage holds the next page to request and
 * totalPage holds the server's page count, so load-more stops when mPage passes totalPage. Tab
 * clicks and pull-to-refresh both restart at page 1, which clears listBean when a non-empty
 * response arrives.
 */
package com.pelvedex.www.activity.jifendetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.mine.IntegralRulesActivity;
import com.pelvedex.www.activity.mine.ShoppingMallListBackUpActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.JifenDetailListBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JifenDetailListActivity extends BaseActivity {

    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.ll_shouru)
    LinearLayout llShouru;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.view_shouru)
    View viewShouru;
    @BindView(R.id.ll_zhichu)
    LinearLayout llZhichu;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.view_zhichu)
    View viewZhichu;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Shared with the adapter, which renders this list directly; it is changed in place and then
     * followed by notifyDataSetChanged.
     */
    List<JifenDetailListBean.ListBean> listBean = new ArrayList<>();
    private CommentAdapter<JifenDetailListBean.ListBean> commentAdapter;
    //0：收入，1：支出
    private int type = 0;
    /**
     * Next page to request; it starts at 1 and is advanced by the response handler, not by the
     * caller.
     */
    private int mPage = 1;
    /**
     * Page count reported by the server, zero until the first response is parsed.
     */
    private int totalPage;

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("积分明细");
        initAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(commentAdapter);
        //刷新控件
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with totalPage 3: after page 1 loads, mPage is 2, and pages 2 and 3
                // raise it to 4, so the next pull takes the else branch and shows no more data.
                if (mPage <= totalPage) {
                    getListIntegralData(mPage, type);
                } else {
                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 1000 ms whatever the request does; onFinish
                // also ends it when the request completes.
                smartrefreshlayout.finishRefresh(1000);
                // Reset before the call; the response handler resets it again for page 1 and then
                // advances it to 2.
                mPage = 1;
                getListIntegralData(mPage, type);
            }
        });
        // Loads the first page of the default tab.
        getListIntegralData(1, type);
    }

    private void initAdapter() {
        // The item layout and listBean are bound once here, so later changes to listBean appear
        // only after notifyDataSetChanged.
        commentAdapter = new CommentAdapter<JifenDetailListBean.ListBean>(R.layout.item_jifendetail_list, listBean) {
            @Override
            public void setViewData(BaseViewHolder helper, JifenDetailListBean.ListBean item, int position) {
                String title = "";
                // A change type outside 0 to 3 leaves the title empty.
                switch (item.getChangeType()) {
                    case "0":
                        title = "购物送积分";
                        break;
                    case "1":
                        title = "补偿积分";
                        break;
                    case "2":
                        title = "积分扣减";
                        break;
                    case "3":
                        title = "兑换礼品";
                        break;
                }
                helper.setText(R.id.tv_jifen_title, title);
                helper.setText(R.id.tv_jifen_time, item.getCreateTime());
                String num = "";
                // Type 0 gets a plus sign, for example "+20" for a change number of 20; type 1 and
                // any other value show the number as received.
                switch (item.getType()) {
                    case "0":
                        num = "+";
                        break;
                    case "1":
                        num = "";
                        break;
                }
                helper.setText(R.id.tv_jifen_num, num + item.getChangeNum());
            }

            @Override
            public void setEvent(BaseViewHolder holder, JifenDetailListBean.ListBean item, int position) {

            }
        };
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jifen_detail;
    }

    /**
     * These flags track the selected tab so that tapping the current tab again does nothing; the
     * handlers keep exactly one of them true.
     */
    private boolean shouruChoose = true;
    private boolean zhichuChoose = false;

    @OnClick({R.id.ll_jifenstore, R.id.ll_shouru, R.id.ll_zhichu, R.id.tv_integral_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jifenstore:
                //跳转积分商城
                startActivity(ShoppingMallListBackUpActivity.class);
                break;
            case R.id.ll_shouru:
                // Returning early skips the reload and scroll when the income tab is already
                // active.
                if (shouruChoose) {
                    return;
                }
                shouruChoose = true;
                zhichuChoose = false;
                type = 0;
                tvShouru.setTextColor(getResources().getColor(R.color.theme_color));
                viewShouru.setVisibility(View.VISIBLE);
                tvZhichu.setTextColor(getResources().getColor(R.color.black333));
                viewZhichu.setVisibility(View.INVISIBLE);
                // Requests page 1 for the new tab; the old rows stay until the response clears
                // them.
                getListIntegralData(1, type);
                // Scrolls to the top because the list is about to be replaced from page 1.
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.ll_zhichu:
                if (zhichuChoose) {
                    return;
                }
                zhichuChoose = true;
                shouruChoose = false;
                type = 1;
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_color));
                viewZhichu.setVisibility(View.VISIBLE);
                tvShouru.setTextColor(getResources().getColor(R.color.black333));
                viewShouru.setVisibility(View.INVISIBLE);
                getListIntegralData(1, type);
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.tv_integral_rules:
                startActivity(IntegralRulesActivity.class);
                break;
            default:
                break;
        }
    }


    //分页获取积分明细列表
    private void getListIntegralData(final int page, int type) {
        // Shows the loading indicator, which onFinish hides on both success and error.
        showLoading();
        OkGo.<String>get(UrlContent.LISTINTEGRAL)
                .tag(this)
                .params("type", type)
                .params("pageNum", page)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as BaseBean so comTools can check the
                        // common result, then as the page bean inside onParsingSuccess.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                JifenDetailListBean jifenBean = JsonUtils.parse(response.body(), JifenDetailListBean.class);
                                // Integer.parseInt throws NumberFormatException if the total pages
                                // string is null or not a number.
                                totalPage = Integer.parseInt(jifenBean.getTotalPages());
                                tvIntegralNum.setText(jifenBean.getIntegral());
                                // An empty page hides the list pane and shows the empty view; this
                                // branch leaves listBean and mPage unchanged.
                                if (jifenBean.getList() == null || jifenBean.getList().size() == 0) {
                                    llContent.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    llContent.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                    // Page 1 replaces the list rather than appending to it, so
                                    // refreshes and tab switches do not duplicate rows.
                                    if (page == 1) {
                                        listBean.clear();
                                        mPage = 1;
                                    }
                                    // Example: a response for page 2 moves mPage to 3, which is
                                    // the page that load-more asks for next.
                                    mPage++;
                                    if (jifenBean.getList() != null) {
                                        listBean.addAll(jifenBean.getList());
                                    }
                                }
                                // Runs for both branches so the adapter reflects whatever listBean
                                // now holds.
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // The binding's unbind sets this field to null, and the callback can still
                        // arrive after that, so the method stops here.
                        if (smartrefreshlayout == null)
                            return;
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }

                    // onFinish still runs after this, so the loading indicator and the refresh
                    // state are also cleaned up on errors.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

}
