/*
 * Cart data where msg and totalPrice have defaults, and code and supplier may be null.
 */
package com.pelvedex.www.bean

data class ShoppingCarBean(
    var msg: String = "",
    var code: Int?,
    var totalPrice: Double = 0.0,
    var supplier: List<SupplierBean>?
)
