/*
 * Hosts ExchangeRecordListFragment in a single frame container and lets later intents choose which
 * page it shows. initView adjusts the status bar icons through StatusBarUtils, then adds the
 * fragment only if the container does not already hold one. onNewIntent forwards the requested
 * page index to the fragment.
 */
package com.pelvedex.www.activity.exchangerecord;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelvedex.www.R;
import com.pelvedex.www.activityfragment.exchangerecord.ExchangeRecordListFragment;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.util.StatusBarUtils;

/**
 * Description：兑换记录列表页面
 */
public class ExchangeRecordListActivity extends BaseActivity {

    private ExchangeRecordListFragment exchangeRecordListFragment;
    private FragmentManager mFragmentManager;
    @BindView(R.id.exchange_record_list_frame_layout)
    FrameLayout frameLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exchange_record_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.changStatusIconCollor(ExchangeRecordListActivity.this, false);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        // After a recreation, the fragment manager can already hold the restored fragment in this
        // container; reusing it avoids stacking a second copy.
        exchangeRecordListFragment = (ExchangeRecordListFragment) mFragmentManager.findFragmentById(R.id.exchange_record_list_frame_layout);
        if (exchangeRecordListFragment == null) {
            exchangeRecordListFragment = new ExchangeRecordListFragment();
            beginTransaction.add(R.id.exchange_record_list_frame_layout, exchangeRecordListFragment);
        }
        // The transaction is committed even when nothing was added, in which case it is empty.
        beginTransaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the targetExchangePageIndex extra is missing, index 0 is used.
        if (exchangeRecordListFragment != null) {
            int index = intent.getIntExtra("targetExchangePageIndex", 0);
            exchangeRecordListFragment.setViewPagerCurrentItem(index);
        }
    }
}
