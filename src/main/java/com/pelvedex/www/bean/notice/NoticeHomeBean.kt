/*
 * Envelope with announcement list; the pop-up is null unless supplied.
 */
package com.pelvedex.www.bean.notice

data class NoticeHomeBean(
    var code :Int,
    var msg : String,
    var announcementList : List<NoticeItemInfo>,
    var announcementPopUp : NoticeAnnouncementPopUp?=null)
