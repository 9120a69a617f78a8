package com.pelvedex.www.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelvedex.www.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The tab row of a ViewPager page set: one title per page, the current one in the theme colour;
 * tapping a title opens its page. With {@code adjustMode} the titles share the width equally.
 */
public class MagicIndicatorCommNavigator extends CommonNavigator {

    public MagicIndicatorCommNavigator(Context context, String[] titles, ViewPager viewPager, boolean adjustMode) {
        super(context);
        setAdjustMode(adjustMode);
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles[index]);
                title.setTextSize(15);
                title.setNormalColor(ContextCompat.getColor(context, R.color.black666));
                title.setSelectedColor(ContextCompat.getColor(context, R.color.theme_color));
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }
        });
    }
}
