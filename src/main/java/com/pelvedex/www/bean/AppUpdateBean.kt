/*
 * Wraps a code, a message and a VersionInfoBean, all nullable and reassignable.
 */
package com.pelvedex.www.bean

data class AppUpdateBean(
    var msg: String?,
    var code:Int?,
    var versionInfo: VersionInfoBean?
)
