// Stand-in for MagicIndicator's CommonNavigatorAdapter (…commonnavigator.abs): how many tabs, and the
// view of each (an IPagerTitleView that is a View; its click listener is the navigator user's).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
