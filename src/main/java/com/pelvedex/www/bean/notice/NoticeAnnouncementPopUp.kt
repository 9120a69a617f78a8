/*
 * Pop-up announcement whose popUpSecond is 15 unless given, and may be null.
 */
package com.pelvedex.www.bean.notice

data class NoticeAnnouncementPopUp(
    var id : String,
    var title : String,
    var content : String,
    var createTime : String,
    var htmlText : String,
    var popUpSecond : Int?=15
)
