/*
 * Holds version details in nullable, mutable fields; isForced defaults to 0 when omitted.
 */
package com.pelvedex.www.bean

data class VersionInfoBean(
    var versionOs: String?,
    var versionCode: String?,
    var bigVersion: String?,
    var url: String?,
    var updateTime: String?,
    var content: String?,
    var isForced: Int = 0
)
