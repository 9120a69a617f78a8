/*
 * Parses the stored response body into a GouwucheListBean and passes it to the fragment's showData
 * when onParsingSuccess runs, so the cart screen is drawn from the returned list.
 */
package com.pelvedex.www.activityfragment

import com.pelvedex.www.bean.GouwucheListBean
import com.pelvedex.www.util.JsonUtils
import com.guoquan.yunpu.util.ComTools
import com.lzy.okgo.model.Response

/**
 * 购物车列表请求成功
 */
internal class CarListSuccessListener(private val response: Response<String>,
                                      private val fragment: DGouWuCarFragment_new
) : ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        val carListBean = JsonUtils.parse(response.body(), GouwucheListBean::class.java)
        fragment.showData(carListBean)
    }
}
