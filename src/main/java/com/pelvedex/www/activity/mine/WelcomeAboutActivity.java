/*
 * Shows a guide of three text pages, built in code from PAGES, in a banner that does not advance
 * on its own. Tapping the last page closes the screen.
 */
package com.pelvedex.www.activity.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide: a few pages swiped through in a banner; a tap on the last one closes it.
 */
public class WelcomeAboutActivity extends BaseActivity {

    BGABanner bannerGuideBackground;

    /**
     * One page per entry. Adding an entry adds a page, and the closing tap moves to whichever
     * entry is last.
     */
    private static final String[] PAGES = {"精选冻品 一站采购", "认证门店 享批发价", "冷链配送 准时到店"};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<View> views = new ArrayList<>();
        for (String text : PAGES) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setTextColor(getResources().getColor(R.color.white));
            page.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            page.setText(text);
            views.add(page);
        }
        // The last page is found by index, so PAGES must not be empty; with no pages, get(-1)
        // would throw.
        views.get(views.size() - 1).setOnClickListener(v -> finish());
        // Autoplay is off, so the user swipes from page to page.
        bannerGuideBackground.setAutoPlayAble(false);
        bannerGuideBackground.setData(views);
    }
}
