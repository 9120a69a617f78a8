/*
 * Holds one promotion gift coupon record as a data class, so equality, hashing and copy compare
 * every constructor field.
 */
package com.pelvedex.www.bean

import java.io.Serializable

/**
 * Only sTime and eTime are var and can be reassigned; Java serialization succeeds only if params
 * and each non-null Any field are serializable too.
 */
data class PromotiongiftCoupon(
    var sTime: String,
    var eTime: String,
    val ccondition: Double,
    val createBy: Any,
    val createTime: Any,
    val createnum: Int,
    val endTime: Any,
    val goodsName: Any,
    val grantStatus: Int,
    val houseName: Any,
    val id: Int,
    val imgUrl: Any,
    val item: Any,
    val money: Double,
    val name: String,
    val num: Int,
    val number: Int,
    val params: ParamsXX,
    val price: Any,
    val promotionId: String,
    val promotiongiftCouponid: String,
    val rank: Any,
    val remark: Any,
    val searchValue: Any,
    val startTime: Any,
    val storeCount: Int,
    val sum: Int,
    val unit: Any,
    val updateBy: Any,
    val updateTime: Any,
    val useType: String,
    val scene : String
): Serializable
