/*
 * Sends the shared address changes as JSON POST bodies through one private helper; setmoren and
 * deleteaddress only choose the endpoint and the body fields. The helper tags each request with
 * the given context. It hands DialogCallback that context as an Activity, or null when it is not
 * one. Transport errors show the generic toast with that context.
 */
package com.pelvedex.www.activity.addresslist

import android.app.Activity
import android.content.Context
import com.guoquan.yunpu.util.ComTools
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.callback.DialogCallback
import com.pelvedex.www.http.UrlContent
import com.pelvedex.www.util.JsonUtils
import com.pelvedex.www.util.T
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The address requests the address screens share: make an address the default (1) or not (0),
 * delete one. `onSuccess` runs only when the gateway accepted; otherwise its message is shown.
 */
object AddressPuclicRequest {

    /**
     * One ComTools serves every request from this object; it keeps no state of its own.
     */
    val comTools = ComTools()

    fun setmoren(context: Context, addressId: String, isDefault: Int, onSuccess: () -> Unit) {
        post(context, UrlContent.UPTDEFA, mapOf("addressId" to addressId, "isDefault" to isDefault), onSuccess)
    }

    fun deleteaddress(context: Context, addressId: String, onSuccess: () -> Unit) {
        post(context, UrlContent.DELADDRESS, mapOf("addressId" to addressId), onSuccess)
    }

    private fun post(context: Context, url: String, params: Map<String, Any>, onSuccess: () -> Unit) {
        OkGo.post<String>(url).tag(context)
            .upRequestBody(JsonUtils.toJsonString(params).toRequestBody(UrlContent.JSON))
            .execute(object : DialogCallback(context as? Activity, true) {
                override fun onSuccess(response: Response<String>) {
                    comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean::class.java)) { onSuccess() }
                }

                override fun onError(response: Response<String>) {
                    T.showToastyCenter(context, "网络开小差，请稍后重试 ~")
                }
            })
    }
}
