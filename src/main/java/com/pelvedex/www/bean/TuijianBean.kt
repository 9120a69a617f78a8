/*
 * Carries a status code, a message and a list of TuijianBeanItem entries.
 */
package com.pelvedex.www.bean

data class TuijianBean(
    val code: Int,
    val list: List<TuijianBeanItem>,
    val msg: String
)
