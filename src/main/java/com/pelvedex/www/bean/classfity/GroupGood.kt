/*
 * Envelope pairing one GroupGoodInfo payload with a numeric code and message.
 */
package com.pelvedex.www.bean.classfity

data class GroupGood(
    var data : GroupGoodInfo,
    var code : Int,
    var msg : String)
