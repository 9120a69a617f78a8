/*
 * Envelope pairing a code and message with one announcement's details.
 */
package com.pelvedex.www.bean.notice

data class NoticeDetailsBean(
    var code : Int,
    var msg : String,
    var announcementVo : NoticeItemInfo
)
