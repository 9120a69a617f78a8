/*
 * Binds each notice to an item_notice row, filling title, formatted start time and htmlText.
 */
package com.pelvedex.www.adapter.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvedex.www.R
import com.pelvedex.www.bean.notice.NoticeItemInfo
import com.pelvedex.www.util.TTimeUtils

/**
 * 类描述：公告
 */
class NoticeAdapter : BaseQuickAdapter<NoticeItemInfo, BaseViewHolder>(R.layout.item_notice) {
    /**
     * Null fields become empty strings, so a recycled row never keeps text from an earlier notice.
     */
    override fun convert(holder: BaseViewHolder, item: NoticeItemInfo) {
        holder.setText(R.id.tv_notice_title, item.title ?: "")  //标题
        holder.setText(R.id.tv_notice_time, item.takeEffectStartTime?.let { TTimeUtils.changeFilterFormat(it) } ?: "") //生效时间
        holder.setText(R.id.tv_content, item.htmlText ?: "")    //内容
    }


}
