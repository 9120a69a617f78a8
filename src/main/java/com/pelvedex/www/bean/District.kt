/*
 * Area record pairing numeric province, city and district codes with their names; isDefault is
 * kept as a String.
 */
package com.pelvedex.www.bean

data class District(
    val areaId: Int,
    val province: Int,
    val city: Int,
    val district: Int,
    val cityName: String,
    val districtName: String,
    val exhibiId: Int,
    val isDefault: String,
    val provinceName: String
)
