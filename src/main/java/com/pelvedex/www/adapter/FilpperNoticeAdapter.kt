/*
 * Builds one bulletin row per notice for BulletinAdapter. It inflates item_filpper_notice and
 * fills the row's title and formatted start time.
 */
package com.pelvedex.www.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.pelvedex.www.R
import com.pelvedex.www.bean.notice.NoticeItemInfo
import com.pelvedex.www.util.TTimeUtils
import com.pelvedex.www.widget.bulletinView.BulletinAdapter

/**
 * 类描述：公告
 */
class FilpperNoticeAdapter(context: Context, datas: List<NoticeItemInfo>) : BulletinAdapter<NoticeItemInfo>(context, datas) {
    /**
     * Inflates a new row on every call and reads the notice from mData by position. A missing
     * title or start time shows as empty text.
     */
    override fun getView(position: Int): View {
        val inflate = getRootView(R.layout.item_filpper_notice)
        val mTvNoticeTime = inflate.findViewById<TextView>(R.id.tv_notice_time)
        val mTvNoticeTitle = inflate.findViewById<TextView>(R.id.tv_notice_title)
        mTvNoticeTitle.text = mData[position].title ?: ""
        mTvNoticeTime.text = mData[position].takeEffectStartTime?.let { TTimeUtils.changeFilterFormat(it) } ?: ""
        return inflate
    }
}
