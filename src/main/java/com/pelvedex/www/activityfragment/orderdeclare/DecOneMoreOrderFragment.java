/*
 * Loads one order from BUSAPP_ORDER_DETAILS with the parentSn and orderSn extras of the host
 * activity and shows its goods. The buy button then posts the same order to BUSAPP_ORDER_AGAIN and
 * moves to the main screen. Both calls go through post, which shows the loading view and hides it
 * when the request ends. In between, post hands the raw body to the given action as ComTools'
 * action for the answer.
 */
package com.pelvedex.www.activityfragment.orderdeclare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.adapter.orderdeclare.DeclareOrderDetailChildAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.OrderDetailBean;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * "One more order": the goods of the order named by the hosting activity's extras ("parentSn",
 * "orderSn"), with a button that puts them into the cart again and shows the cart tab.
 */
public class DecOneMoreOrderFragment extends BaseLazyFragment {

    /**
     * Goods shown by the adapter; refilled in place once the detail loads.
     */
    private final List<OrderDetailBean.OrderBean.OrderGoodsListBean> goods = new ArrayList<>();
    /**
     * Null until the detail load succeeds; the buy button does nothing before then.
     */
    private OrderDetailBean.OrderBean order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dec_one_more_order, container, false);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        RecyclerView rvGoods = rootView.findViewById(R.id.dec_one_more_order_rv_goods);
        DeclareOrderDetailChildAdapter adapter = new DeclareOrderDetailChildAdapter(getContext(), R.layout.item_declare_order_detail_rv_list_child, goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(adapter);
        // Back closes the host activity, not just this fragment.
        rootView.findViewById(R.id.dec_one_more_order_iv_back).setOnClickListener(v -> requireActivity().finish());
        rootView.findViewById(R.id.dec_one_more_order_tv_buy).setOnClickListener(v -> {
            // A tap is ignored while order is null or when isFastClick() returns true.
            if (order != null && !isFastClick()) buyAgain();
        });
        Bundle extras = requireActivity().getIntent().getExtras();
        Map<String, String> map = new HashMap<>();
        // Missing extras or keys send empty strings instead of null.
        map.put("parentSn", extras == null ? "" : extras.getString("parentSn", ""));
        map.put("orderSn", extras == null ? "" : extras.getString("orderSn", ""));
        post(UrlContent.BUSAPP_ORDER_DETAILS, map, body -> {
            // The order is kept for buyAgain, which reuses its numbers, cloud flag and status.
            order = JsonUtils.parse(body, OrderDetailBean.class).getOrder();
            goods.clear();
            goods.addAll(order.getOrderGoodsList());
            adapter.notifyDataSetChanged();
        });
    }

    private void buyAgain() {
        Map<String, String> map = new HashMap<>();
        map.put("orderSn", order.getOrderSn());
        map.put("parentSn", order.getParentSn());
        map.put("isCloudOrder", order.getIsCloudOrder());
        map.put("orderStatus", order.getOrderStatus());
        post(UrlContent.BUSAPP_ORDER_AGAIN, map, body -> {
            startActivity(MainActivity.class);
            EventBus.getDefault().post(new MainEvent(3));
        });
    }

    /**
     * Receives the raw response body, so each caller parses the bean it needs.
     */
    private interface OnAnswer {
        void onAnswer(String body);
    }

    private void post(String url, Map<String, String> map, OnAnswer onAnswer) {
        // Loading is shown before the request; onFinish hides it after success or error alike.
        showLoading();
        OkGo.<String>post(url).tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onAnswer is not called directly; it runs as the action ComTools is given
                        // for this response.
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> onAnswer.onAnswer(response.body()));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }
}
