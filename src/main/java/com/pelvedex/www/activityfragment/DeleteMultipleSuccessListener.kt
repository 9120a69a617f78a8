/*
 * Reloads the cart through the fragment's requestCarList after a multi-item delete, so the list is
 * refreshed.
 */
package com.pelvedex.www.activityfragment

import com.guoquan.yunpu.util.ComTools

/**
 * 删除多个商品成功
 */
internal class DeleteMultipleSuccessListener(private val fragment: DGouWuCarFragment_new) : ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        fragment.requestCarList()
    }
}
