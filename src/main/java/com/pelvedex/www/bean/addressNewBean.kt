/*
 * Wraps one page of addressNewItemBean entries with status, message and paging totals.
 */
package com.pelvedex.www.bean

data class addressNewBean(
    val code: Int,
    val list: List<addressNewItemBean>,
    val msg: String,
    val pageNum: Int,
    val totalPages: Int,
    val totalSize: Int
)
