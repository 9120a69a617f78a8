/*
 * Carries a Double Sum and CopyPlan text beside a status code and message.
 */
package com.pelvedex.www.bean

data class GoodsSubtotalBean(
    val CopyPlan: String,
    val Sum: Double,
    val code: Int,
    val msg: String
)
