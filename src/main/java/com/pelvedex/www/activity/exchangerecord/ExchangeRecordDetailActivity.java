/*
 * Shows one exchange record, a coupon-style gift redeemed for points, built entirely from String
 * extras on the launching Intent. initView reads every extra once. It writes most of them straight
 * into the bound views and maps the coded ones (useType, useScene, useLimit, skyNumber) to fixed
 * display text. After that, the only interaction is the return image, which finishes the activity.
 */
package com.pelvedex.www.activity.exchangerecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.util.BigDecimalUtils;
import com.pelvedex.www.util.GlideUtils;

/**
 * Description：兑换记录详情页面
 */
public class ExchangeRecordDetailActivity extends BaseActivity {

    @BindView(R.id.exchange_record_detail_img_order_status)
    ImageView mImgOrderStatus;
    @BindView(R.id.exchange_record_detail_tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.exchange_record_detail_tv_orderno)
    TextView mTvOrderno;
    @BindView(R.id.exchange_record_detail_tv_time)
    TextView mTvTime;
    @BindView(R.id.exchange_record_detail_img)
    ImageView mImg;
    @BindView(R.id.exchange_record_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.exchange_record_detail_tv_num)
    TextView mTvNum;
    /**
     * mTvIntegral and mTvIntegralAmount both end up showing the same giftPrice text with the
     * points suffix.
     */
    @BindView(R.id.exchange_record_detail_tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.exchange_record_detail_tv_denomination)
    TextView mTvDenomination;
    @BindView(R.id.exchange_record_detail_tv_using_threshold)
    TextView mTvUsingThreshold;
    @BindView(R.id.exchange_record_detail_tv_using_range)
    TextView mTvUsingRange;
    @BindView(R.id.exchange_record_detail_tv_usage_scenarios)
    TextView mTvUsageScenarios;
    @BindView(R.id.exchange_record_detail_tv_day_limited)
    TextView mTvDayLimited;
    @BindView(R.id.exchange_record_detail_tv_useable_time)
    TextView mTvUseableTime;
    @BindView(R.id.exchange_record_detail_tv_integral_amount)
    TextView mTvIntegralAmount;


    /**
     * The layout must contain every id bound above, because the binding looks each one up as
     * required.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_exchange_record_detail;
    }

    /**
     * Every value is read with getStringExtra, so the sender must put numbers as strings; an extra
     * stored under another type reads back as null here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //显示数据
        String orderSn = getIntent().getStringExtra("orderSn");
        String addTime = getIntent().getStringExtra("addTime");
        String giftImage = getIntent().getStringExtra("giftImage");
        String giftName = getIntent().getStringExtra("giftName");
        String giftNum = getIntent().getStringExtra("giftNum");
        String giftPrice = getIntent().getStringExtra("giftPrice");
        String money = getIntent().getStringExtra("money");
        // The key is spelled useCcondition, and the sender must use that exact spelling.
        String ccondition = getIntent().getStringExtra("useCcondition");
        String useType = getIntent().getStringExtra("useType");
        String useScene = getIntent().getStringExtra("useScene");
        String useLimit = getIntent().getStringExtra("useLimit");
        String skyNumber = getIntent().getStringExtra("skyNumber");
        String useStartTime = getIntent().getStringExtra("useStartTime");
        String useEndTime = getIntent().getStringExtra("useEndTime");

        mTvOrderno.setText(orderSn);
        mTvTime.setText(addTime);
        GlideUtils.showGildeImg(this, giftImage, mImg);
        mTvTitle.setText(giftName);
        // Each amount passes through BigDecimalUtils.removeInvalidZero before its unit is added: x
        // before the count, points after the price, and yuan after the face value and the
        // threshold.
        mTvNum.setText("x" + BigDecimalUtils.removeInvalidZero(giftNum));
        mTvIntegral.setText(BigDecimalUtils.removeInvalidZero(giftPrice) + "积分");
        mTvDenomination.setText(BigDecimalUtils.removeInvalidZero(money) + "元");
        mTvUsingThreshold.setText(BigDecimalUtils.removeInvalidZero(ccondition) + "元");
        //使用范围(0全场通用; 1指定品类; 2指定专题;)
        if ("0".equals(useType)) {
            mTvUsingRange.setText("全场通用(详见优惠券立即使用页面)");
        } else if ("1".equals(useType)) {
            mTvUsingRange.setText("指定品类(详见优惠券立即使用页面)");
        } else {
            // Reached for useType "2" and also for null or any other code, because equals is
            // called on the literal.
            mTvUsingRange.setText("指定专题(详见优惠券立即使用页面)");
        }
        //使用场景(0通用(app/小程序) 1小程序专享)
        if ("0".equals(useScene)) {
            mTvUsageScenarios.setText("APP、小程序");
        } else if ("1".equals(useScene)) {
            mTvUsageScenarios.setText("小程序");
        } else {
            // A null or unrecognised useScene also ends here and shows APP only.
            mTvUsageScenarios.setText("APP");
        }

        // A useLimit of "0" means no daily limit; any other value is printed as-is before 张, so
        // "3" gives 3张.
        if ("0".equals(useLimit)) {
            mTvDayLimited.setText("不限制");
        } else {
            mTvDayLimited.setText(useLimit + "张");
        }

        //使用期限
        if ("0".equals(TextUtils.isEmpty(skyNumber) ? "0" : skyNumber)) {
            // An empty or missing skyNumber counts as "0", which selects a fixed window. Both
            // times are expected as a space-separated date and time, such as Y-M-D h:m:s, and are
            // rebuilt as Y.M.D h:m-Y.M.D h:m, which drops the seconds.
            String surplusStartTime[] = useStartTime.split(" ");
            String startDate[] = surplusStartTime[0].split("-");
            String startTime[] = surplusStartTime[1].split(":");

            String surplusEndTime[] = useEndTime.split(" ");
            String endDate[] = surplusEndTime[0].split("-");
            String endTime[] = surplusEndTime[1].split(":");

            mTvUseableTime.setText(startDate[0] + "." + startDate[1] + "." + startDate[2] + " " + startTime[0] + ":" +
                    startTime[1] + "-" + endDate[0] + "." + endDate[1] + "." + endDate[2] + " " + endTime[0] + ":" + endTime[1]);
        } else {
            // A non-zero skyNumber is a day count after redemption, so "30" shows as 30天 followed
            // by the explanatory note.
            mTvUseableTime.setText(skyNumber + "天(兑换后的有效天数)");
        }

        mTvIntegralAmount.setText(BigDecimalUtils.removeInvalidZero(giftPrice) + "积分");

    }

    /**
     * Only the return image is routed here, and it closes this screen.
     */
    @OnClick(R.id.exchange_record_detail_img_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.exchange_record_detail_img_return:
                finish();
                break;
        }
    }
}
