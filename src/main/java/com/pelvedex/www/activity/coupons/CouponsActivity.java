/*
 * Shows the user's coupons in three tabs: unused (type 0), used (type 1) and expired (type 2).
 * initView starts a fetch for the current type and sets up the list and refresh layout, and each
 * tab click recolours the tabs, sets type and fetches again. getCouponData posts an empty request
 * and checks the reply through comTools. It then fills the list that matches the type, or shows
 * the empty view when that list has no entries. The type field is shared between the click handler
 * and the response callback, which compares against it to ignore replies for a tab that is no
 * longer selected.
 */
package com.pelvedex.www.activity.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvedex.www.R;
import com.pelvedex.www.adapter.coupon.CouponListOneAdapter;
import com.pelvedex.www.adapter.coupon.CouponListThreeAdapter;
import com.pelvedex.www.adapter.coupon.CouponListTwoAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CouponBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.coupon_iv_return)
    ImageView couponIvReturn;
    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.view_unused)
    View viewUnused;
    @BindView(R.id.tv_haveBeenUsed)
    TextView tvHaveBeenUsed;
    @BindView(R.id.view_haveBeenUsed)
    View viewHaveBeenUsed;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.view_expired)
    View viewExpired;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    /**
     * 未使用
     */
    public List<CouponBean.Couponselect1Bean> couponSelectOneList = new ArrayList<>();
    /**
     * 已使用
     */
    public List<CouponBean.Couponselect2Bean> couponSelectTwoList = new ArrayList<>();
    /**
     * 已过期
     */
    public List<CouponBean.Couponselect3Bean> couponSelectThreeList = new ArrayList<>();

    /**
     * 未使用
     */
    private CouponListOneAdapter couponListOneAdapter;
    /**
     * 已使用
     */
    private CouponListTwoAdapter couponListTwoAdapter;
    /**
     * 已过期
     */
    private CouponListThreeAdapter couponListThreeAdapter;

    /**
     * Page counter for load-more; it is read only against totalPage and reset to 1 on refresh.
     */
    private int mPage = 1;
    /**
     * Selected tab: 0, 1 or 2, matching couponselect1, couponselect2 and couponselect3 in the
     * response.
     */
    private int type = 0;

    /**
     * 总页数
     */
    private int totalPage;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // This only starts the request; its reply is handled in a callback, and by then the layout
        // manager below has been set.
        getCouponData(type);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are turned off here, so the listener below fires only when the matching
        // gesture is enabled.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage at its default 0 and mPage at 1, the check is false and the
                // footer reports that there is no more data.
                if (mPage <= totalPage) {
                    getCouponData(type);
                } else {
                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks the layout to end the refresh animation after 1000 ms, whatever the outcome
                // of the request started next.
                smartrefreshlayout.finishRefresh(1000);
                mPage = 1;
                getCouponData(type);
            }
        });
    }


    @OnClick({R.id.ll_unused_coupon, R.id.ll_haveBeenUsed_coupon, R.id.ll_expired_coupon, R.id.coupon_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_unused_coupon:
                // type is set before the fetch so the callback's stale-reply check matches this
                // tab. mPage is not reset when tabs switch.
                type = 0;
                // The selected tab gets the accent colour and a visible indicator. The others get
                // black333 and an INVISIBLE indicator, which keeps its layout space so the tab row
                // does not shift.
                tvUnused.setTextColor(getResources().getColor(R.color.colorAccent));
                viewUnused.setVisibility(View.VISIBLE);
                tvHaveBeenUsed.setTextColor(getResources().getColor(R.color.black333));
                viewHaveBeenUsed.setVisibility(View.INVISIBLE);
                tvExpired.setTextColor(getResources().getColor(R.color.black333));
                viewExpired.setVisibility(View.INVISIBLE);
                getCouponData(type);
                break;
            case R.id.ll_haveBeenUsed_coupon:
                type = 1;
                tvHaveBeenUsed.setTextColor(getResources().getColor(R.color.colorAccent));
                viewHaveBeenUsed.setVisibility(View.VISIBLE);
                tvUnused.setTextColor(getResources().getColor(R.color.black333));
                viewUnused.setVisibility(View.INVISIBLE);
                tvExpired.setTextColor(getResources().getColor(R.color.black333));
                viewExpired.setVisibility(View.INVISIBLE);
                getCouponData(type);
                break;
            case R.id.ll_expired_coupon:
                type = 2;
                tvExpired.setTextColor(getResources().getColor(R.color.colorAccent));
                viewExpired.setVisibility(View.VISIBLE);
                tvUnused.setTextColor(getResources().getColor(R.color.black333));
                viewUnused.setVisibility(View.INVISIBLE);
                tvHaveBeenUsed.setTextColor(getResources().getColor(R.color.black333));
                viewHaveBeenUsed.setVisibility(View.INVISIBLE);
                getCouponData(type);
                break;
            case R.id.coupon_iv_return:
                finish();
                break;
        }

    }

    /**
     * Posts an empty map: the response carries all three lists, and type only picks which one is
     * shown. The parameter shadows the field; the callback drops a reply whose type is no longer
     * the selected tab when it returns.
     */
    private void getCouponData(int type) {
        // Paired with dissMissLoading in onFinish, so the indicator closes whether the request
        // succeeds or fails.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Tagged with this activity so the request can be cancelled by tag.
        OkGo.<String>post(UrlContent.COUPONLIST)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is first read as a BaseBean, and only the success callback is
                        // given to comTools.parsingReturnData.
                        BaseBean baseBean = JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Example: the user taps expired (type 2) while the unused request
                                // (type 0) is pending. When that reply arrives, 0 differs from 2,
                                // so it returns without touching the list or views.
                                if (type != CouponsActivity.this.type) {
                                    return;
                                }
                                // The same body is parsed a second time, now as CouponBean, to get
                                // the three lists.
                                CouponBean couponBean = JsonUtils.parse(response.body(), CouponBean.class);
                                if (type == 0) {
                                    // An empty list hides the refresh layout and shows llEmpty.
                                    // The tab's stored list and the adapter currently on rvCoupon
                                    // are left as they were.
                                    if (couponBean.getCouponselect1().size()==0){
                                        smartrefreshlayout.setVisibility(View.GONE);
                                        llEmpty.setVisibility(View.VISIBLE);
                                    }else {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                        llEmpty.setVisibility(View.GONE);
                                        // clear then addAll replaces the contents instead of
                                        // appending, so each fetch shows only the latest reply.
                                        couponSelectOneList.clear();
                                        couponSelectOneList.addAll(couponBean.getCouponselect1());
                                        // A new adapter is built and set each time, which also
                                        // replaces an adapter left on rvCoupon by another tab.
                                        couponListOneAdapter = new CouponListOneAdapter(CouponsActivity.this, couponSelectOneList);
                                        rvCoupon.setAdapter(couponListOneAdapter);
                                        couponListOneAdapter.notifyDataSetChanged();
                                    }
                                } else if (type == 1) {
                                    if (couponBean.getCouponselect2().size()==0){
                                        smartrefreshlayout.setVisibility(View.GONE);
                                        llEmpty.setVisibility(View.VISIBLE);
                                    }else {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                        llEmpty.setVisibility(View.GONE);
                                        couponSelectTwoList.clear();
                                        couponSelectTwoList.addAll(couponBean.getCouponselect2());
                                        couponListTwoAdapter = new CouponListTwoAdapter(CouponsActivity.this, couponSelectTwoList);
                                        rvCoupon.setAdapter(couponListTwoAdapter);
                                        couponListTwoAdapter.notifyDataSetChanged();
                                    }
                                } else if (type == 2) {
                                    if (couponBean.getCouponselect3().size()==0){
                                        smartrefreshlayout.setVisibility(View.GONE);
                                        llEmpty.setVisibility(View.VISIBLE);
                                    }else {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                        llEmpty.setVisibility(View.GONE);
                                        couponSelectThreeList.clear();
                                        couponSelectThreeList.addAll(couponBean.getCouponselect3());
                                        couponListThreeAdapter = new CouponListThreeAdapter(CouponsActivity.this, couponSelectThreeList);
                                        rvCoupon.setAdapter(couponListThreeAdapter);
                                        couponListThreeAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs after onSuccess or onError, so loading is dismissed on both paths.
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Any request failure shows a toast asking the user to try again later;
                        // the list and empty view stay as they were.
                        T("网络开小差，请稍后重试 ~");
                    }
                });


    }
}
