/*
 * Screen that sets up a toolbar with a back button and a fixed title over its own layout, and
 * holds a selectAll flag that starts false.
 */
package com.pelvedex.www.activity.goods

import android.os.Bundle

import com.pelvedex.www.R
import com.pelvedex.www.base.BaseActivity

class GoodsCoupomSelectActivity : BaseActivity() {

    var selectAll = false

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        setBackBtn()
        setTitle("满赠活动")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_goodscoupom_select
    }
}
