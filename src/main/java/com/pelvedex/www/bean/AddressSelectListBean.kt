/*
 * Immutable holder of a code, a message and an AddressSelectListItemBean list.
 */
package com.pelvedex.www.bean

data class AddressSelectListBean(
		val code: Int,
		val list: List<AddressSelectListItemBean>,
		val msg: String
)
