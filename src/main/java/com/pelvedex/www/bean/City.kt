/*
 * Holds a city's name together with its list of districts as immutable data.
 */
package com.pelvedex.www.bean

data class City(val cityName: String, val districtList: List<District>)
