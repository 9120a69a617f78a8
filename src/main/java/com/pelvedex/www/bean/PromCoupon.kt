/*
 * Immutable data class holding one coupon's amounts, counts and promotion fields, several of them
 * typed Any.
 */
package com.pelvedex.www.bean

import java.io.Serializable

/**
 * Serializing fails unless the values stored in the Any fields are themselves Serializable.
 */
data class PromCoupon(
    val addTime: Any,
    val couponCcondition: Double,
    val couponId: String,
    val couponMoney: Double,
    val couponName: String,
    val couponNum: Int,
    val couponUseType: Int,
    val id: Any,
    val issueNumber: Int,
    val orderId: Any,
    val orderSn: Any,
    val parentSn: Any,
    val promSn: String,
    val promType: String,
    val status: Any,
    val updateTime: Any
):Serializable
