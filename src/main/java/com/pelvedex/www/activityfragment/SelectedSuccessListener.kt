/*
 * Reloads the cart through requestCarList after one item's selection changes, so its icon is
 * redrawn.
 */
package com.pelvedex.www.activityfragment

import com.guoquan.yunpu.util.ComTools

/**
 * 选中成功
 */
internal class SelectedSuccessListener(
    private val fragment: DGouWuCarFragment_new
) :
    ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        fragment.requestCarList()
    }
}
