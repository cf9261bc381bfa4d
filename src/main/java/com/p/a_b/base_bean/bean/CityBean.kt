package com.p.a_b.base_bean.bean

import java.io.Serializable

/**
 * A saved city: areaCode is the city id, isLocal marks the located city.
 */
data class CityBean(val areaCode: String, val cityName: String, val isLocal: Boolean) : Serializable
