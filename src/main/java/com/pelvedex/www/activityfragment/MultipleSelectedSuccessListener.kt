/*
 * Reloads the cart through requestCarList after several items change selection, so their check
 * icons are redrawn.
 */
package com.pelvedex.www.activityfragment

import com.guoquan.yunpu.util.ComTools

/**
 * 多个商品选中成功
 */
internal class MultipleSelectedSuccessListener(
    private val fragment: DGouWuCarFragment_new
) :
    ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        fragment.requestCarList()
    }
}
