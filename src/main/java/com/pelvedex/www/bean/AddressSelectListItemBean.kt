/*
 * Holds one address record: region codes with matching names, contact details, coordinates and two
 * mutable flags, isDefault and isChose, that can change after creation.
 */
package com.pelvedex.www.bean

/**
 * isChose defaults to false and is in the primary constructor, so toggling it changes equals,
 * hashCode and copy results.
 */
data class AddressSelectListItemBean(
    val address: String,
    val addressId: String,
    val city: Int,
    val cityName: String,
    val consignee: String,
    val country: Int,
    val createBy: String,
    val createTime: String,
    val district: Int,
    val districtName: String,
    val email: String,
    var isDefault: Int,
    var isChose: Boolean = false,
    val latitude: Int,
    val longitude: Int,
    val mobile: String,
    val province: Int,
    val provinceName: String,
    val remark: Any,
    val twon: Int,
    val twonName: Any,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Int,
    val zipcode: String
)
