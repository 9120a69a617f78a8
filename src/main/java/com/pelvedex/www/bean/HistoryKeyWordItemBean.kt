/*
 * One saved search keyword record for a user; only id, keyWord and userId have fixed types, the
 * rest are Any.
 */
package com.pelvedex.www.bean

data class HistoryKeyWordItemBean(
    val createBy: Any,
    val createTime: Any,
    val endTime: Any,
    val exhibitionNo: Any,
    val id: Int,
    val keyWord: String,
    val rank: Any,
    val remark: Any,
    val searchValue: Any,
    val startTime: Any,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Int
)
