/*
 * Lists refund orders ten per request from DIFF_ORDER_LIST into a list the adapter shares.
 * initView loads page 1, pull to refresh reloads page 1, and load more asks for the page saved by
 * the last success. Each success either replaces or extends the rows, sets the next page and turns
 * load more off on a short page.
 */
package com.pelvedex.www.activity.order.orderdiff;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.orderdiff.DiffOrderListGroupAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.DiffOrderListBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * After-sales: the user's refund orders, paged; a goods row opens the refund order's detail.
 */
public class DiffOrderListActivity extends BaseActivity {

    /**
     * A shorter page ends paging: 10 rows leaves load more on, 4 rows turns it off.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView recycleView;
    SmartRefreshLayout smartrefreshlayout;

    private final List<DiffOrderListBean.ListBean> orders = new ArrayList<>();
    private DiffOrderListGroupAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_diff_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter reads orders directly, so rows are changed in this list and then announced.
        adapter = new DiffOrderListGroupAdapter(this, R.layout.item_diff_order_rv_group, orders, "diff");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadOrders(1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page is pageNum + 1 from the last success; after two pages it is 3.
                loadOrders(page);
            }
        });
        loadOrders(1);
    }

    /**
     * Every click routed here closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }

    private void loadOrders(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        OkGo.<String>post(UrlContent.DIFF_ORDER_LIST)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, pageNum == 1) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                            List<DiffOrderListBean.ListBean> list = JsonUtils.parse(response.body(), DiffOrderListBean.class).getList();
                            // Page 1 replaces the rows; later pages append.
                            if (pageNum == 1) orders.clear();
                            orders.addAll(list);
                            adapter.notifyDataSetChanged();
                            page = pageNum + 1;
                            // E.g. page 3 bringing 6 rows stops further load more, while page 1
                            // with 10 rows leaves it on.
                            smartrefreshlayout.setNoMoreData(list.size() < PAGE_SIZE);
                            // The empty text follows the merged list, so it shows only when no
                            // refund orders are held at all.
                            findViewById(R.id.diff_order_list_tv_empty).setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops both spinners after success or error; a null layout field ends it
                        // early.
                        if (smartrefreshlayout == null) return;
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }
                });
    }
}
