/*
 * Pairs a numeric code and message with a list of Province entries.
 */
package com.pelvedex.www.bean

data class AddressThreBean(
    val code: Int,
    val msg: String,
    val provinceList: List<Province>
)
