/*
 * Pairs a province name with its list of city entries.
 */
package com.pelvedex.www.bean

data class Province(
    val cityList: List<City>,
    val provinceName: String
)
