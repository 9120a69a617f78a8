/*
 * Holds one page of search keyword entries with paging counts, code and message.
 */
package com.pelvedex.www.bean

data class HistoryKeyWordBean(
    val code: Int,
    val list: List<HistoryKeyWordItemBean>,
    val msg: String,
    val pageNum: Int,
    val totalPages: Int,
    val totalSize: Int
)
