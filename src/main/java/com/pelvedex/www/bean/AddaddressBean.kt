/*
 * Mutable address holder whose fields default to empty strings and zero.
 */
package com.pelvedex.www.bean

class AddaddressBean {

    var consignee: String = ""
    var mobile: String = ""
    var province: Int = 0
    var city: Int = 0
    var district: Int = 0
    var fullAddress: String = ""

}
