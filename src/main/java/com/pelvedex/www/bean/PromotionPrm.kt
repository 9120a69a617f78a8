/*
 * Holds one promotion record's values in read-only properties, with generated equals, hashCode,
 * copy and toString.
 */
package com.pelvedex.www.bean

import java.io.Serializable

/**
 * Java serialization succeeds only if params and each Any value are Serializable at runtime.
 */
data class PromotionPrm(
    val createBy: Any,
    val createTime: Any,
    val endTime: Any,
    val id: Int,
    val minus: Int,
    val money: Int,
    val number: Int,
    val params: ParamsX,
    val promotionId: String,
    val rank: Any,
    val remark: Any,
    val searchValue: Any,
    val startTime: Any,
    val updateBy: Any,
    val updateTime: Any
):Serializable
