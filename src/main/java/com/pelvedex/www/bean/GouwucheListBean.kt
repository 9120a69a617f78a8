/*
 * Holds one cart response with valid and failed carts, promotions, coupons and totals; being
 * Serializable, its nested types must be serializable too.
 */
package com.pelvedex.www.bean

import java.io.Serializable

data class GouwucheListBean(
    val cartList: List<Cart>,
    val code: Int,
    val failCart: List<Cart>,
    val msg: String,
    val promCouponList: List<PromCoupon>,
    val promList: List<Prom>,
    val totalCount: Int,
    val totalPrice: Double
):Serializable
