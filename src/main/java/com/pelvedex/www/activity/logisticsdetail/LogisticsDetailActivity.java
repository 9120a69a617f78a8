/*
 * Shows the delivery of one order: the driver's name and phone, the receiving address and the
 * places on the vehicle's track. initView builds the adapter over the shared places list and wires
 * the map image to open MapActivity with the same order number. It then posts that order number
 * and passes the parsed reply to showTrack. showTrack is the one place that switches between the
 * content and the no-data view, and it refills places in place so the adapter sees the new rows.
 */
package com.pelvedex.www.activity.logisticsdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.LogisticsInfoBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The delivery of one order (extra "orderSn"): driver, receiving address and the places the van
 * passed; the map picture opens the track on a map (MapActivity).
 */
public class LogisticsDetailActivity extends BaseActivity {

    /**
     * These view fields must be set before initView, which uses rvList and iv directly. llTop is
     * never read in this class.
     */
    TextView tvDriverName;
    TextView tvDriverTel;
    RecyclerView rvList;
    TextView tvReceiverAddress;
    LinearLayout llTop;
    RelativeLayout rlContent;
    ImageView iv;
    TextView tvNoData;

    /**
     * The adapter holds this very list, so the list is cleared and refilled, never replaced, and a
     * refill needs notifyDataSetChanged.
     */
    private final List<LogisticsInfoBean.TmsCarTrackList> places = new ArrayList<>();
    private CommentAdapter<LogisticsInfoBean.TmsCarTrackList> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("配送信息");
        setToolbarBgColor(getResources().getColor(R.color.white), false);
        adapter = new CommentAdapter<LogisticsInfoBean.TmsCarTrackList>(R.layout.item_logistics_detail, places) {
            @Override
            public void setViewData(BaseViewHolder holder, LogisticsInfoBean.TmsCarTrackList item, int position) {
                // Each row shows only the place name of one track point.
                holder.setText(R.id.item_logistics_detail_rv_list_tv_location, item.getPlaceName());
            }

            // Rows have no click handling.
            @Override
            public void setEvent(BaseViewHolder holder, LogisticsInfoBean.TmsCarTrackList item, int position) {
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The order number is read once and captured by the click listener, so the map always
        // opens for the order this screen was started with. A missing extra leaves it null for
        // both the request and the map.
        String orderSn = getIntent().getStringExtra("orderSn");
        iv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", orderSn);
            startActivity(MapActivity.class, bundle);
        });
        Map<String, String> map = new HashMap<>();
        map.put("orderSn", orderSn);
        OkGo.<String>post(UrlContent.GET_LOGISTICS_INFO)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // The reply is parsed twice: first as BaseBean for its status code, then
                        // as LogisticsInfoBean only when that code is 200. A null bean or any
                        // other code shows the no-data view.
                        showTrack(baseBean != null && baseBean.getCode() == 200
                                ? JsonUtils.parse(response.body(), LogisticsInfoBean.class) : null);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure is shown the same way as an empty answer.
                        showTrack(null);
                    }
                });
    }

    /** The track, or "no logistics yet" in place of the content when there is none. */
    private void showTrack(LogisticsInfoBean info) {
        // Both visibilities are set before the early return, so a null info hides the content and
        // shows the no-data text.
        rlContent.setVisibility(info == null ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(info == null ? View.VISIBLE : View.GONE);
        if (info == null) return;
        // A code of 200 is taken to mean that data, driver, order and the track list are all
        // present.
        tvDriverName.setText("司机姓名: " + info.getData().getDriver().getName());
        tvDriverTel.setText("手机号码: " + info.getData().getDriver().getTel());
        tvReceiverAddress.setText(info.getData().getOrder().getConsigneeAddress());
        // The old rows are dropped first, so a second reply replaces the track instead of adding
        // to it.
        places.clear();
        places.addAll(info.getData().getTmsCarTrackList());
        adapter.notifyDataSetChanged();
    }
}
