package com.pelvedex.www.activity;

import com.pelvedex.www.activity.goods.GoodsCoupomSelectActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.pelvedex.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 满赠 twin screen nothing starts opens on its layout with its title and back button, and no more. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCoupomSelectTest {

    @Test
    public void opensWithItsTitleAndGoesBack() {
        GoodsCoupomSelectActivity page = Robolectric.buildActivity(GoodsCoupomSelectActivity.class).setup().get();
        assertEquals("满赠活动", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertNull(page.findViewById(R.id.tv_chakan)); // no 查看赠品 or 结算 that nothing handles
        assertNull(page.findViewById(R.id.tv_jiesuan));
        page.findViewById(R.id.img_back).performClick();
        assertEquals(true, page.isFinishing());
    }
}
