/*
 * After a quantity change, posts a DiffOrderDetailEvent tagged 1001 with the new goodsNum and sku
 * on the default EventBus, then asks the fragment to reload the cart list.
 */
package com.pelvedex.www.activityfragment

import com.pelvedex.www.eventbus.DiffOrderDetailEvent
import com.guoquan.yunpu.util.ComTools
import org.greenrobot.eventbus.EventBus

/**
 * 修改购买数量成功
 */
internal class ChangeNumSuccessListener(private val params: HashMap<String, String>?,
                                        private val fragment: DGouWuCarFragment_new
) : ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        val event = DiffOrderDetailEvent()
        event.setTag(1001)
        val map = HashMap<String, String>()
        // If params is null or a key is missing, the + "" concatenation stores the text "null"
        // instead of failing.
        map["goodsNum"] = params?.get("goodsNum") + ""
        map["sku"] = params?.get("sku") + ""
        event.setObject(map)
        EventBus.getDefault().post(event)
        fragment.requestCarList()
    }
}
