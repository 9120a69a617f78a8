/*
 * Shows one notice. It reads the notice id from the launching intent and posts it as JSON to the
 * notice-details endpoint. On a successful reply it fills the title, the formatted start time and
 * the HTML body. The loading indicator is shown before the request and hidden in onFinish. The
 * reply body is parsed twice: first into BaseBean so comTools can check it, then into
 * NoticeDetailsBean only if that check passes.
 */
package com.pelvedex.www.activity.notice

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import com.pelvedex.www.R
import com.pelvedex.www.base.BaseActivity
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.bean.notice.NoticeDetailsBean
import com.pelvedex.www.http.UrlContent
import com.pelvedex.www.util.HtmlUtils
import com.pelvedex.www.util.JsonUtils
import com.pelvedex.www.util.TTimeUtils
import com.google.gson.Gson
import com.guoquan.yunpu.util.ComTools
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class NoticeDetailsActivity : BaseActivity() {
    /**
     * Empty until initView reads the "id" extra; if the intent lacks it, the request is sent with
     * an empty id.
     */
    private var mId = ""

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        setBackBtn()
        setTitle("公告详情")

        intent?.let {
            mId = it.getStringExtra("id") ?: ""
        }

        // Runs after mId is assigned because getDetail reads it when building the request body.
        getDetail()
    }

    private fun getDetail() {
        showLoading()
        // Serialized below into a JSON body such as {"id":"12"}, not sent as form or query
        // parameters.
        val map = mutableMapOf<String, String>().apply {
            put("id", mId)
        }

        OkGo.post<String>(UrlContent.NOTICE_DETAILS)
            .tag(this)
            .upJson(Gson().toJson(map))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    // The generic parse only lets comTools judge the reply; the detail type is
                    // built from the same body inside onParsingSuccess.
                    val bean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(bean, object : ComTools.OnParsingReturnListener {
                        override fun onParsingSuccess() {
                            val detailBean =
                                JsonUtils.parse(response.body(), NoticeDetailsBean::class.java)
                            detailBean.setData()
                        }

                    })
                }

                // onFinish follows both success and error, so the loading dialog is dismissed
                // either way.
                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    /**
     * Extension on a nullable bean: a null bean or null announcementVo leaves the views as they
     * are. A null title or start time shows empty text.
     */
    fun NoticeDetailsBean?.setData() {
        this?.let {
            it.announcementVo?.also { vo ->
                findViewById<TextView>(R.id.tv_title)?.also { tv ->
                    tv.text = vo.title ?: ""
                }

                findViewById<TextView>(R.id.tv_time)?.also { tv ->
                    tv.text = vo.takeEffectStartTime?.let { TTimeUtils.changeFilterFormat(it) } ?: ""
                }

                // The body is passed through HtmlUtils.loadHTML and loaded as UTF-8 HTML with no
                // base URL.
                findViewById<WebView>(R.id.webView).also { web ->
                    web.loadDataWithBaseURL(null, HtmlUtils.loadHTML(vo.content), "text/html", "utf-8", null)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_notice_details
    }
}
