/*
 * Holds one notice as strings, including its HTML body and the time it takes effect.
 */
package com.pelvedex.www.bean.notice

data class NoticeItemInfo(
    var id: String,
    var title: String,
    var content: String,
    var createTime: String,
    var htmlText: String,
    var takeEffectStartTime: String
)
