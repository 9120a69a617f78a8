/*
 * Reloads the cart through the fragment's requestCarList after a single-item delete, so the list
 * is refreshed.
 */
package com.pelvedex.www.activityfragment

import com.guoquan.yunpu.util.ComTools

/**
 * 删除单个商品
 */
internal class DeleteSingleSuccessListener(
    private val fragment: DGouWuCarFragment_new
) :
    ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        fragment.requestCarList()
    }

}
