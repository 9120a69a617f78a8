/*
 * Gives one entry an id and name; level is typed Any, so its shape goes unchecked.
 */
package com.pelvedex.www.bean

data class addressNewItemBean(
    val id: Int,
    val name: String,
    val level: Any
)
