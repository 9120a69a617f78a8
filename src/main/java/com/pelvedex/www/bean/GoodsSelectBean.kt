/*
 * One page of GoodsSelectBeanItem results, with a status code, a message and paging counts.
 */
package com.pelvedex.www.bean

data class GoodsSelectBean(
    val code: Int,
    val exNo: String,
    val list: List<GoodsSelectBeanItem>,
    val msg: String,
    val pageNum: Int,
    val totalPages: Int,
    val totalSize: Int
)
