/*
 * Loads one refund order from DIFF_ORDER_DETAILS by the refundOrderSn extra and fills two parts
 * from the same answer. The goods list goes through the adapter, and the header and footer texts
 * come from the first refund order in it. The footer layout is moved out of the root view into the
 * adapter, so it is drawn after the goods. A click on the mobile text opens the dialler, and every
 * other click handled here closes the screen.
 */
package com.pelvedex.www.activity.order.orderdiff;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.orderdiff.DiffOrderDetailGroupAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.DiffOrderDetailBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * One refund order (extra "refundOrderSn"): its state, amount and dates, the goods returned, the
 * reason given and, when refused, why; the merchant's phone can be dialled.
 */
public class DiffOrderDetailActivity extends BaseActivity {

    /**
     * View fields of this screen; loadDetail writes only the status, amount, apply time, refund
     * type, reason, description, order number, mobile and refusal ones.
     */
    ImageView imgSaleOrderDetailReturn;
    RelativeLayout relSaleOrderDetailTitleBar;
    ImageView diffOrderDetailIvDiffType;
    TextView tvSaleOrderDetailType;
    LinearLayout llSaleOrderDetailCommon;
    TextView tvSaleOrderDetailPrice;
    TextView tvSaleOrderDetailApplytime;
    LinearLayout orderDetailCommonRlAddress;
    RecyclerView diffOrderDetailRvList;
    TextView tvSaleOrderDetailSaletype;
    TextView tvSaleOrderDetailReason;
    TextView tvSaleOrderDetailDes;
    LinearLayout llFooterView;
    RelativeLayout rlRootView;
    TextView tvSaleOrderDetailRefusereason;
    RelativeLayout relSaleOrderDetailRefusereason;
    TextView orderDetailDiffMobile;
    TextView tvSaleOrderDetailOrdernum;

    /**
     * Refund orders shown by the adapter; it reads this list, so the list is refilled in place.
     */
    private final List<DiffOrderDetailBean.OrderListBean> orders = new ArrayList<>();
    private DiffOrderDetailGroupAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_diff_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new DiffOrderDetailGroupAdapter(this, R.layout.item_diff_order_detail_rv_list_group, orders);
        diffOrderDetailRvList.setLayoutManager(new LinearLayoutManager(this));
        diffOrderDetailRvList.setAdapter(adapter);
        // The reason and contact part scrolls with the goods, below them.
        rlRootView.removeView(llFooterView);
        llFooterView.setVisibility(View.VISIBLE);
        // llFooterView was detached from rlRootView just before this, since a view that still has
        // a parent can't be added elsewhere.
        adapter.addFooterView(llFooterView);
        loadDetail(getIntent().getStringExtra("refundOrderSn"));
    }

    /**
     * ACTION_DIAL only opens the dialler with the shown number filled in and does not place the
     * call. Any other view routed here, such as the back image, closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.order_detail_diff_mobile) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailDiffMobile.getText())));
        } else {
            finish();
        }
    }

    private void loadDetail(String refundOrderSn) {
        Map<String, String> map = new HashMap<>();
        // A missing extra puts null into the map.
        map.put("refundOrderSn", refundOrderSn);
        OkGo.<String>post(UrlContent.DIFF_ORDER_DETAILS)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                            // Clearing first makes a repeated load replace the rows instead of
                            // doubling them.
                            orders.clear();
                            orders.addAll(JsonUtils.parse(response.body(), DiffOrderDetailBean.class).getOrderList());
                            adapter.notifyDataSetChanged();
                            // The header is read from the first refund order, so the answer must
                            // hold at least one; any later ones appear only in the list.
                            DiffOrderDetailBean.OrderListBean order = orders.get(0);
                            tvSaleOrderDetailType.setText(order.getStatus());
                            // The amount gets a yuan sign in front, e.g. 12.50 shows as ¥12.50.
                            tvSaleOrderDetailPrice.setText("¥" + order.getRefundAmount());
                            tvSaleOrderDetailApplytime.setText(order.getApplyTime());
                            tvSaleOrderDetailSaletype.setText(order.getRefundType());
                            tvSaleOrderDetailReason.setText(order.getReason());
                            tvSaleOrderDetailDes.setText(order.getDescription());
                            tvSaleOrderDetailOrdernum.setText(order.getOrderSn());
                            orderDetailDiffMobile.setText(order.getMobile());
                            tvSaleOrderDetailRefusereason.setText(order.getRefuseReason());
                            // The refusal row shows only when a reason is present; both null and
                            // empty hide it.
                            relSaleOrderDetailRefusereason.setVisibility(TextUtils.isEmpty(order.getRefuseReason()) ? View.GONE : View.VISIBLE);
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }
}
