package com.pelvedex.www.activity.integralgoods;

import android.os.Bundle;

import com.pelvedex.www.R;
import com.pelvedex.www.activity.exchangerecord.ExchangeRecordListActivity;
import com.pelvedex.www.base.BaseActivity;

/**
 * The exchange-success screen, opened after a gift was exchanged for points: the exchange
 * records, or back to the gift (whose detail then reloads).
 */
public class ExchangeSuccessfulActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exchange_successful;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("兑换成功");
        findViewById(R.id.tv_exchange_record).setOnClickListener(v -> {
            startActivity(ExchangeRecordListActivity.class);
            finish();
        });
        findViewById(R.id.tv_continue_exchange).setOnClickListener(v -> finish());
    }
}
