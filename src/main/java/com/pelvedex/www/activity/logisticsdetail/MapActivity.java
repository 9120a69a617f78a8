/*
 * Shows the delivery track of one order: driver name and phone, the consignee address, a list of
 * the places on the track, and a map. initView creates the map and builds an adapter over tmsList,
 * then calls getLogisticsInfo. That method posts the order number, and on success it stores the
 * raw body in json and calls showDetail. showDetail parses json, fills the texts, appends the
 * track points to tmsList and refreshes the list. It then places consignor and consignee markers,
 * centres the camera on the consignee and draws the track as a polyline. The lifecycle overrides
 * forward each callback to the MapView, which needs them to work.
 */
package com.pelvedex.www.activity.logisticsdetail;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.LogisticsInfoBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * initView and getLayoutResId are this activity's hooks into BaseActivity; the fields below use
 * the same view ids as LogisticsDetailActivity's binding, looked up in activity_map.
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.logistics_detail_tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.logistics_detail_tv_driver_tel)
    TextView tvDriverTel;
    @BindView(R.id.logistics_detail_rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.logistics_detail_tv_receiver_address)
    TextView tv_receiver;
    @BindView(R.id.logistics_detail_ll_top)
    LinearLayout llTop;
    @BindView(R.id.logistics_detail_rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.logistics_detail_iv)
    ImageView iv;
    @BindView(R.id.logistics_detail_tv_no_data)
    TextView tvNoData;
    /**
     * Rows of the track list; it is handed to the adapter when the adapter is built, and
     * showDetail adds to it before notifying that adapter.
     */
    private ArrayList<LogisticsInfoBean.TmsCarTrackList> tmsList = new ArrayList<>();
    private CommentAdapter<LogisticsInfoBean.TmsCarTrackList> commentAdapter;
    /**
     * Set by showDetail from json; null until a successful response has been rendered.
     */
    private LogisticsInfoBean infoBean;

    /**
     * Receives the lifecycle calls forwarded by the overrides below; aMap is taken from it.
     */
    @BindView(R.id.map)
    public MapView mapView;
    /**
     * Obtained from mapView in initView and used by showDetail to add markers, move the camera and
     * draw the line.
     */
    private AMap aMap;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The saved state goes to the map view before getMap is called, and before the forwarded
        // onResume can run.
        mapView.onCreate(savedInstanceState);// 创建地图
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Each row shows only the track point's place name; setEvent attaches no handlers, so rows
        // do nothing on tap.
        commentAdapter = new CommentAdapter<LogisticsInfoBean.TmsCarTrackList>(R.layout.item_logistics_detail, tmsList) {
            @Override
            public void setViewData(BaseViewHolder holder, LogisticsInfoBean.TmsCarTrackList item, int position) throws JSONException {
                holder.setText(R.id.item_logistics_detail_rv_list_tv_location, item.getPlaceName());
            }

            @Override
            public void setEvent(BaseViewHolder viewHolder, LogisticsInfoBean.TmsCarTrackList item, int position) {

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this));
        recyclerView.setAdapter(commentAdapter);
        // The request is sent only after the adapter is attached, because showDetail notifies that
        // adapter when the response arrives.
        getLogisticsInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view write its own state into the same bundle that onCreate gives back to
        // initView.
        mapView.onSaveInstanceState(outState);
        // 方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view together with the activity.
        mapView.onDestroy();
        // 方法必须重写
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes map rendering together with the activity.
        mapView.onResume();
        // 方法必须重写
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering together with the activity.
        mapView.onPause();
        // 方法必须重写
    }

    /**
     * The response body that showDetail parses, set by getLogisticsInfo from the gateway; the
     * text below shows its shape. Coordinates are decimal strings, and the order holds both the
     * consignor and consignee positions.
     */
    private String json = "{\n" +
            "    \"code\": 200,\n" +
            "    \"success\": true,\n" +
            "    \"data\": {\n" +
            "        \"tmsCarTrackList\": [\n" +
            "            {\n" +
            "                \"id\": 8731201595161,\n" +
            "                \"lon\": \"118.561445\",\n" +
            "                \"lat\": \"31.982795\",\n" +
            "                \"placeName\": \"江苏省南京市浦口区桥林街道双浦路\",\n" +
            "                \"power\": null,\n" +
            "                \"tmp1\": \"-17.8\",\n" +
            "                \"gpsTime\": \"2021-05-31 14:56:07\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 8731201595112,\n" +
            "                \"lon\": \"118.543238\",\n" +
            "                \"lat\": \"31.971458\",\n" +
            "                \"placeName\": \"江苏省南京市浦口区桥林街道秋韵路雨润集团(南京)食品工业园\",\n" +
            "                \"power\": null,\n" +
            "                \"tmp1\": \"-16.5\",\n" +
            "                \"gpsTime\": \"2021-05-31 14:57:07\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 8731201595065,\n" +
            "                \"lon\": \"118.542682\",\n" +
            "                \"lat\": \"31.970795\",\n" +
            "                \"placeName\": \"江苏省南京市浦口区桥林街道南京润悦雨润集团(南京)食品工业园\",\n" +
            "                \"power\": null,\n" +
            "                \"tmp1\": \"-14.5\",\n" +
            "                \"gpsTime\": \"2021-05-31 14:58:07\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 8731201594591,\n" +
            "                \"lon\": \"118.535818\",\n" +
            "                \"lat\": \"31.98202\",\n" +
            "                \"placeName\": \"江苏省南京市浦口区桥林街道双峰路\",\n" +
            "                \"power\": null,\n" +
            "                \"tmp1\": \"-17.4\",\n" +
            "                \"gpsTime\": \"2021-05-31 14:59:07\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": 8731201594699,\n" +
            "                \"lon\": \"118.542705\",\n" +
            "                \"lat\": \"31.970787\",\n" +
            "                \"placeName\": \"江苏省南京市浦口区桥林街道南京润悦雨润集团(南京)食品工业园\",\n" +
            "                \"power\": null,\n" +
            "                \"tmp1\": \"-12.1\",\n" +
            "                \"gpsTime\": \"2021-05-31 15:01:07\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"driver\": {\n" +
            "            \"address\": \"江苏省南京市浦口区桥林街道双浦路\",\n" +
            "            \"deliveryAddress\": \"示例省示例市示例区示例路1号1单元101室\",\n" +
            "            \"name\": \"客户自提\",\n" +
            "            \"tel\": \"13800000000\"\n" +
            "        },\n" +
            "        \"list\": [],\n" +
            "        \"order\": {\n" +
            "            \"id\": \"1387059032120278520\",\n" +
            "            \"invoiceNo\": \"HDYS20210430114341\",\n" +
            "            \"customerNo\": \"OCK2021042900002\",\n" +
            "            \"orderStatus\": 4,\n" +
            "            \"consignee\": \"张三\",\n" +
            "            \"consigneePhone\": \"13800000000\",\n" +
            "            \"consigneeAddress\": \"示例省示例市示例区示例路1号1单元101室\",\n" +
            "            \"consigneeLon\": \"113.679500\",\n" +
            "            \"consigneeLat\": \"34.865155\",\n" +
            "            \"warehouse\": \"郑州仓\",\n" +
            "            \"openDate\": \"2021-04-29 08:11:12\",\n" +
            "            \"consignor\": null,\n" +
            "            \"consignorPhone\": null,\n" +
            "            \"consignorAddress\": \"示例省示例市示例区示例路2号\",\n" +
            "            \"consignorDetailedAddress\": null,\n" +
            "            \"consignorLon\": \"113.588254\",\n" +
            "            \"consignorLat\": \"34.885534\",\n" +
            "            \"customerName\": \"示例公司\",\n" +
            "            \"orderRemark\": \"早上10点自提\",\n" +
            "            \"assignDriver\": \"客户自提\",\n" +
            "            \"assignDriverPhone\": \"13800000000\",\n" +
            "            \"assignCarNumber\": \"示A12345\",\n" +
            "            \"realCount\": 40,\n" +
            "            \"homoeothermy\": 0,\n" +
            "            \"frozenProducts\": 40,\n" +
            "            \"freshKeeping\": 0\n" +
            "        }\n" +
            "    },\n" +
            "    \"msg\": \"操作成功\"\n" +
            "}";

    /**
     * Fetches the track of the order given as "orderSn", then calls showDetail.
     */
    private void getLogisticsInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The order number comes from the launching intent's "orderSn" extra; if the extra is
        // absent, the value is null.
        map.put("orderSn", getIntent().getStringExtra("orderSn"));
        // The request body is the map as JSON, and tag(this) lets requests from this activity be
        // found by tag through OkGo.
        OkGo.<String>post(UrlContent.GET_LOGISTICS_INFO).tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is first parsed as BaseBean for parsingReturnData; json is
                        // replaced and the screen filled only when the lambda passed to it runs.
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                            json = response.body();
                            showDetail();
                        });
                    }
                });
    }

    private void showDetail() {
        // data, order, driver and tmsCarTrackList are each dereferenced directly, so all of them
        // must be present in the body.
        infoBean = JsonUtils.parse(json, LogisticsInfoBean.class);
        tv_receiver.setText(infoBean.getData().getOrder().getConsigneeAddress());
        tvDriverName.setText("司机姓名: " + infoBean.getData().getDriver().getName());
        tvDriverTel.setText("手机号码: " + infoBean.getData().getDriver().getTel());
        // The track points are appended to the list the adapter was built with, and the refresh
        // then shows them as rows.
        tmsList.addAll(infoBean.getData().getTmsCarTrackList());
        commentAdapter.notifyDataSetChanged();
        //收货Marker
        LatLng endLatLng = new LatLng(new Double(infoBean.getData().getOrder().getConsigneeLat()), new Double(infoBean.getData().getOrder().getConsigneeLon()));
        MarkerOptions endOptions = new MarkerOptions().position(endLatLng).title("收货").snippet("DefaultMarker");
        endOptions.draggable(true);
        // The consignee marker uses the target drawable and the consignor marker uses the start
        // drawable, so the two ends can be told apart.
        endOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.target)));
        //发货marker
        LatLng startLatLng = new LatLng(new Double(infoBean.getData().getOrder().getConsignorLat()), new Double(infoBean.getData().getOrder().getConsignorLon()));
        MarkerOptions startOptions = new MarkerOptions().position(startLatLng).title("发货").snippet("DefaultMarker");
        startOptions.draggable(true);
        startOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start)));
        // Both markers are added before the camera moves, and neither is kept for later removal.
        aMap.addMarker(endOptions);
        aMap.addMarker(startOptions);
//高德地图初始缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        // The zoom is set first and the centre second, so the map opens at level 13 over the
        // delivery point; the consignor and the track may lie outside that view.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(new Double(infoBean.getData().getOrder().getConsigneeLat()), new Double(infoBean.getData().getOrder().getConsigneeLon()))));

        // Points are joined in the order the response lists them, not sorted by gpsTime; an empty
        // track adds a line with no points.
        List<LatLng> latLngs = new ArrayList<>();
        for (LogisticsInfoBean.TmsCarTrackList ins : infoBean.getData().getTmsCarTrackList()) {
            latLngs.add(new LatLng(new Double(ins.getLat()), new Double(ins.getLon())));
        }
        // The line is 10 wide in an opaque near-black colour (alpha 255, red, green and blue 1).
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)));
    }

    @Override
    public int getLayoutResId() {
        // The layout holding the map view and the views bound above.
        return R.layout.activity_map;
    }
}
