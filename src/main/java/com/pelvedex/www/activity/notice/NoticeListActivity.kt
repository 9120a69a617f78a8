/*
 * Paged list of notices. Pull-to-refresh calls reload, which resets to page 1. Pull-up increments
 * mPage and calls load. load requests 20 items per page and appends each page to the adapter. An
 * empty page ends paging: it shows the empty view on page 1, or a "no more" footer on later pages,
 * and disables load-more until the next reload. Tapping a row opens NoticeDetailsActivity with
 * that notice's id.
 */
package com.pelvedex.www.activity.notice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvedex.www.R
import com.pelvedex.www.adapter.notice.NoticeAdapter
import com.pelvedex.www.base.BaseActivity
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.bean.notice.NoticeListBean
import com.pelvedex.www.http.UrlContent
import com.pelvedex.www.util.JsonUtils
import com.guoquan.yunpu.util.ComTools
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NoticeListActivity : BaseActivity() {
    /**
     * Built lazily on first use in initView, with the empty view and the click handler attached
     * before any data arrives.
     */
    private val mAdapter by lazy {
        NoticeAdapter().apply {
            setEmptyView(getEmptyView())

            setOnItemClickListener { _, _, i ->
                Intent(this@NoticeListActivity, NoticeDetailsActivity::class.java).run {
                    putExtra("id", this@apply.data[i].id)
                    startActivity(this)
                }
            }
        }
    }
    /**
     * 1-based page sent as pageNum. Incremented before each load-more, decremented on a failed
     * later page, and reset to 1 by reload.
     */
    var mPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        setBackBtn()
        setTitle("公告")


        findViewById<RecyclerView>(R.id.recycleview)?.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }

        findViewById<SmartRefreshLayout>(R.id.coupon_hd_list_srl)?.also {
            it.setOnRefreshListener {
                reload()
            }
        }

        findViewById<SmartRefreshLayout>(R.id.coupon_hd_list_srl)?.also {
            it.setOnLoadMoreListener {
                // Increment first so load asks for the next page; after page 1, pulling up
                // requests pageNum 2, and if that fails onError returns mPage to 1.
                mPage++
                load()
            }
        }

        reload()
    }

    /**
     * Clears the rows and any "no more" footer, and re-enables the load-more that noMoreData may
     * have turned off, so paging starts again from page 1.
     */
    fun reload() {
        mAdapter?.also {
            it.removeAllFooterView()
            it.setList(null)
        }

        findViewById<SmartRefreshLayout>(R.id.coupon_hd_list_srl)?.also {
            it.setEnableLoadMore(true)
        }

        mPage = 1
        load()
    }

    /**
     * 没有更多数据
     */
    fun noMoreData(isNoData: Boolean) {

        // Any existing footer is removed first so repeated calls do not stack footers. In both
        // branches load-more is disabled until reload turns it back on.
        mAdapter?.also {
            if (it.hasFooterLayout()) {
                it.removeAllFooterView()
            }
            if (isNoData) {
                it.setEmptyView(getEmptyView())
            } else {
                it.addFooterView(getFootView())
            }

            findViewById<SmartRefreshLayout>(R.id.coupon_hd_list_srl)?.setEnableLoadMore(false)
        }


    }

    fun load() {
        showLoading()
        val map = mutableMapOf<String, String>().apply {
            put("pageNum", mPage.toString())
            // Page size is fixed at 20 and sent as query parameters.
            put("pageSize", "20")
        }

        OkGo.get<String>(UrlContent.NOTICE_LIST)
            .tag(this)
            .params(map)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val bean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(bean, object : ComTools.OnParsingReturnListener {
                        override fun onParsingSuccess() {
                            val listBean = JsonUtils.parse(response.body(), NoticeListBean::class.java)
                            // Rows are appended before the emptiness check. Only an empty page
                            // ends paging: with 45 notices, page 3 returns 5 rows, and page 4
                            // returns none, which adds the footer.
                            mAdapter.addData(listBean.list)
                            if (listBean.list.isNullOrEmpty()) {
                                // An empty first page means there are no notices at all, so the
                                // empty view is shown instead of a footer.
                                if (mPage == 1) {
                                    noMoreData(true)
                                } else {
                                    noMoreData(false)
                                }
                            }
                        }
                    })
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                    // Both finish calls run because the callback does not know whether a refresh
                    // or a load-more started it; each stops after 100 ms.
                    finishListLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                    // Rolls back only above page 1, so the next pull-up asks for the same page
                    // again and mPage never drops below 1.
                    if (mPage > 1) {
                        mPage--
                    }
                }
            })
    }

    private fun finishListLoading() {
        findViewById<SmartRefreshLayout>(R.id.coupon_hd_list_srl)?.also {
            it.finishRefresh(100)
            it.finishLoadMore(100)
        }
    }


    /**
     * 获取尾部“没有更多数据”
     */
    private fun getFootView(): View {
        // Inflated with no parent; each call creates a new view, so the footer is never added to
        // two places.
        return LayoutInflater.from(this)
            .inflate(R.layout.item_common_nomore_data, null)
    }

    /**
     * 获取空数据View
     */
    private fun getEmptyView(): View {
        // Each call builds a new empty view with a fixed icon and the text "暂无公告~".
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_empty_view, null)
        view.findViewById<ImageView>(R.id.iv_empty).also {
            it.setImageResource(R.mipmap.no_collection)
        }

        view.findViewById<TextView>(R.id.tv_empty).also {
            it.text = "暂无公告~"
        }

        return view
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_notice_list
    }
}
