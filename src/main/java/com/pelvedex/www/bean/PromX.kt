/*
 * Holds one promotion record as an immutable value, with lists of PromotionPrm and
 * PromotiongiftCoupon entries, and marks it Serializable.
 */
package com.pelvedex.www.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property. Java serialization
 * succeeds only if both list element types and the runtime values in the Any fields are also
 * serializable.
 */
data class PromX(
    val advance: Int,
    val amount: Int,
    val couponType: Int,
    val createTime: String,
    val createTimeOne: Any,
    val createTimeTwo: Any,
    val endtime: String,
    val exgoods: Any,
    val houseName: String,
    val houseNo: String,
    val houseNum: Any,
    val integral: Int,
    val loginName: String,
    val money: Int,
    val notPromotinId: Any,
    val number: Int,
    val prmTypeNo: Int,
    val prmtype: Int,
    val promotionId: String,
    val promotionName: String,
    val promotionPrms: List<PromotionPrm>,
    val promotiongiftCoupons: List<PromotiongiftCoupon>,
    val roll: Int,
    val scene: Int,
    val skus: String,
    val starttime: String,
    val state: Int,
    val type: Int,
    val useType: Int,
    val userClassify: Any,
    val userSign: Int,
    val whether: Int
) : Serializable
