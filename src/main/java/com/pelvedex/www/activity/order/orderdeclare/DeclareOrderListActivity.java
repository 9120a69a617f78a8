/*
 * Shows the user's orders one status tab at a time, paged ten rows per request from
 * BUSAPP_ORDER_LIST. selectTab empties the shared orders list, builds a fresh adapter tagged with
 * the tab index and loads page 1. Pull to refresh reloads page 1, and load more asks for the next
 * page stored by the last success. A response is dropped when the tab changed while it was in
 * flight. Row buttons arrive through leftTvClick and rightTvClick, keyed by the row's orderStatus.
 * Actions that change an order go through DeclareOrderPuclicRequest and end in done, which reloads
 * page 1 of the current tab.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.logisticsdetail.LogisticsDetailActivity;
import com.pelvedex.www.activity.order.CommonFunUtils;
import com.pelvedex.www.activity.order.ordercommit.PayOderActivity;
import com.pelvedex.www.adapter.orderdeclare.DeclareOrderListGroupAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.OrderListBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.DeclareOrderDetailEvent;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * My orders, in tabs: all, awaiting payment, awaiting shipment, awaiting receipt, completed
 * ("targetDeclarePageIndex" 0-4 picks the tab opened). The rows' buttons act on the order as the
 * order detail does; a change made on the detail page (DeclareOrderDetailEvent) reloads the tab.
 */
public class DeclareOrderListActivity extends BaseActivity implements DeclareOrderListGroupAdapter.DeclareOrderBottomTvClickImpl {

    /** The order statuses each tab asks for (BUSAPP_ORDER_LIST orderStatus, a comma list). */
    private static final String[] TAB_STATUSES = {"", "0", "1,7", "2,5", "3"};
    /**
     * A page with fewer rows than this marks the end: 10 rows leaves load more on, 7 rows turns it
     * off.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Holds the refresh layout, the list and the empty text, which initView looks up inside it.
     */
    FrameLayout frameLayout;

    private LinearLayout llTabs;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * Rows of the current tab. The adapter reads this same list, so it is changed in place and
     * then notifyDataSetChanged is called.
     */
    private final List<OrderListBean.ListBean> orders = new ArrayList<>();
    private DeclareOrderListGroupAdapter adapter;
    /**
     * Index of the current tab, 0 to 4. It picks the entry of TAB_STATUSES, becomes the adapter's
     * pageTag and lets a late response tell whether it still belongs on screen.
     */
    private int tab;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_declare_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("我的订单");
        setToolbarBgColor(getResources().getColor(R.color.white), false);
        llTabs = findViewById(R.id.declare_order_list_tabs);
        refreshLayout = frameLayout.findViewById(R.id.declare_order_list_srl);
        rvList = frameLayout.findViewById(R.id.declare_order_list_rv);
        tvEmpty = frameLayout.findViewById(R.id.declare_order_list_tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Child i of llTabs is tab i, so the layout's children must match TAB_STATUSES one for
        // one; index is a final copy of i for the lambda.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            int index = i;
            llTabs.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadOrders(1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page holds the next page number set by the last successful load, e.g. 3 after
                // page 2 arrived.
                loadOrders(page);
            }
        });
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle or a missing key opens tab 0, all orders.
        selectTab(bundle == null ? 0 : bundle.getInt("targetDeclarePageIndex", 0));
    }

    /** Shows tab {@code index} with a list of its own (its pageTag is the index) from page 1. */
    private void selectTab(int index) {
        // Clamps the index, so 7 opens tab 4 and -1 opens tab 0.
        tab = Math.max(0, Math.min(index, TAB_STATUSES.length - 1));
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            // Every child of llTabs is cast to TextView; only the chosen tab is selected and gets
            // the theme colour.
            TextView tv = (TextView) llTabs.getChildAt(i);
            tv.setSelected(i == tab);
            tv.setTextColor(getResources().getColor(i == tab ? R.color.theme_color : R.color.black333));
        }
        // The list is emptied before the new adapter is set, so rows of the previous tab never
        // show under the new one.
        orders.clear();
        // The pageTag is the tab index as a string, the value onEvent compares with the event's
        // pageTag.
        adapter = new DeclareOrderListGroupAdapter(this, R.layout.item_declare_order_rv_group, orders, String.valueOf(tab));
        adapter.setOrderBottomTvClick(this);
        rvList.setAdapter(adapter);
        loadOrders(1);
    }

    private void loadOrders(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderStatus", TAB_STATUSES[tab]);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // Captures the tab this request is for; the callback compares it with tab when the answer
        // arrives.
        int asked = tab;
        OkGo.<String>post(UrlContent.BUSAPP_ORDER_LIST)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, pageNum == 1) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the user switched tabs meanwhile, e.g. asked for tab 1 while tab is
                        // now 3, the answer is ignored, so rows of one status never land in
                        // another tab's list.
                        if (asked != tab) return;
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                            List<OrderListBean.ListBean> list = JsonUtils.parse(response.body(), OrderListBean.class).getList();
                            // Page 1 replaces the rows; any later page appends to them.
                            if (pageNum == 1) orders.clear();
                            orders.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Next page for load more: after page 1 this is 2.
                            page = pageNum + 1;
                            refreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
                            // The empty text follows the merged list, so a short last page after
                            // full ones keeps it hidden.
                            tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error alike, so both spinners stop either
                        // way; a null layout field ends it early.
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void leftTvClick(Bundle bundle) {
        // The row's orderStatus picks the left button's action: 0 cancels, 2 shows logistics, 4
        // deletes, 5 calls the merchant; any other status does nothing.
        switch (bundle.getInt("orderStatus")) {
            case 0:
                new CommomDialog(mContext, "确定取消此订单？", (dialog, confirm) -> {
                    if (confirm) {
                        // Cancel and delete act on the parent order number, not on orderSn; done
                        // reloads the list when the request succeeds.
                        DeclareOrderPuclicRequest.cancelDeclareOrder(mContext, bundle.getString("parentSn"), this::done);
                    }
                }).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case 2:
                Bundle track = new Bundle();
                track.putString("orderSn", bundle.getString("orderSn"));
                // Logistics are looked up by the single order's orderSn.
                startActivity(LogisticsDetailActivity.class, track);
                break;
            case 4:
                new CommomDialog(mContext, "确定删除此订单？", (dialog, confirm) -> {
                    if (confirm) {
                        DeclareOrderPuclicRequest.deleteDeclareOrder(mContext, bundle.getString("parentSn"), this::done);
                    }
                }).setTitle("删除订单").setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case 5:
                new CommonFunUtils(this).callMerchant(bundle.getString("exhibiPhone"));
                break;
        }
    }

    @Override
    public void rightTvClick(Bundle bundle) {
        // Right button by status: 0 pays, 1 and 7 call the merchant, 2 and 5 confirm receipt or
        // pickup, 3 and 4 buy again.
        switch (bundle.getInt("orderStatus")) {
            case 0:
                Bundle pay = new Bundle();
                // Payment is made for the whole parent order, with its total amount passed on as
                // the amount.
                pay.putString("payOrderId", bundle.getString("parentSn"));
                pay.putString("amount", bundle.getString("totalAmount"));
                startActivity(PayOderActivity.class, pay);
                break;
            case 1:
            case 7:
                new CommonFunUtils(this).callMerchant(bundle.getString("exhibiPhone"));
                break;
            case 2:
            case 5:
                // One confirm for both statuses; only the question differs: 2 asks to confirm
                // receipt, 5 to confirm pickup.
                new CommomDialog(mContext, bundle.getInt("orderStatus") == 2 ? "确定收货？" : "确定提货？", (dialog, confirm) -> {
                    if (confirm) {
                        // Both move the order to status "3", the status the completed tab asks
                        // for.
                        DeclareOrderPuclicRequest.UpdateDeclareOrder(mContext, bundle.getString("orderSn"), "3", this::done);
                    }
                }).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case 3:
            case 4:
                reBuyOrder(bundle);
                break;
        }
    }

    @Override
    public void expandMore(int index) {
        // Called by the adapter with a row position; the list scrolls so that row is shown.
        rvList.scrollToPosition(index);
    }

    private void done() {
        com.pelvedex.www.util.T.showToastyCenter(mContext, "操作成功");
        // Reloads page 1 of the current tab, so a changed order updates in or leaves the list.
        loadOrders(1);
    }

    /** Puts the order's goods back into the cart and shows the cart tab. */
    private void reBuyOrder(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        // The request names both the order and its parent, and sends the status as text, e.g. 4
        // becomes "4".
        map.put("orderSn", bundle.getString("orderSn"));
        map.put("parentSn", bundle.getString("parentSn"));
        map.put("isCloudOrder", bundle.getString("isCloudOrder"));
        map.put("orderStatus", String.valueOf(bundle.getInt("orderStatus")));
        OkGo.<String>post(UrlContent.BUSAPP_ORDER_AGAIN)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                            startActivity(MainActivity.class);
                            EventBus.getDefault().post(new MainEvent(3));
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /** An order changed on its detail page: the tab it was opened from is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeclareOrderDetailEvent event) {
        // pageTag is read only from a HashMap payload; any other payload or a missing key gives
        // null, which never equals a tab index string, so nothing reloads.
        Object tag = event.getObject() instanceof HashMap ? ((HashMap<?, ?>) event.getObject()).get("pageTag") : null;
        // String.valueOf(tab) matches the tag given to the adapter in selectTab, e.g. "2" reloads
        // only while tab 2 is shown.
        if (String.valueOf(tab).equals(tag)) {
            loadOrders(1);
        }
    }
}
