package com.pelvedex.www.bean

import java.io.Serializable

/**
 * describe：Coupon
 */
data class Coupon (
    var sTime: String,
    var eTime: String,
    val addTime: Any,
    val couponCcondition: Double,
    val couponId: String,
    val couponMoney: Double,
    val couponName: String,
    val couponNum: Int,
    val couponUseType: String,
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
