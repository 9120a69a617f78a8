/*
 * Carries one page of notices with a status code, message and page totals.
 */
package com.pelvedex.www.bean.notice

data class NoticeListBean(
    var code: Int,
    var msg: String,
    var totalSize: Int,
    var totalPages: Int,
    var list: MutableList<NoticeItemInfo>
)
