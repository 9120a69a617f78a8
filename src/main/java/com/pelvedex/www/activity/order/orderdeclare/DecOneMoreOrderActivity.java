/*
 * Hosts a DecOneMoreOrderFragment inside the activity_dec_one_more_order layout and adds it to the
 * frame container only when the activity is first created.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvedex.www.R;
import com.pelvedex.www.activityfragment.orderdeclare.DecOneMoreOrderFragment;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.util.StatusBarUtils;

public class DecOneMoreOrderActivity extends BaseActivity {

    private FragmentManager mFragmentManager;
    private DecOneMoreOrderFragment oneMoreOrderFragment = new DecOneMoreOrderFragment();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dec_one_more_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.changStatusIconCollor(DecOneMoreOrderActivity.this, false);
        mFragmentManager = getSupportFragmentManager();
        // Runs only on a fresh start. After recreation the FragmentManager restores the previously
        // added fragment itself, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
            getIntent().getExtras();
            beginTransaction.add(R.id.dec_one_more_order_frame_layout,oneMoreOrderFragment);
            beginTransaction.commit();
        }
    }
}
