/*
 * Holds one resolved position with its city, district and address text, and converts it to the
 * Baidu map LatLng type with latitude first, then longitude.
 */
package com.p.a_b.bus.repository

import com.baidu.mapapi.model.LatLng

/**
 * 位置数据类，包含地址信息和经纬度
 */
data class LocationData(
    val latitude: Double,  // 纬度
    val longitude: Double, // 经度
    val city: String,     // 城市
    val address: String,  // 地址
    val district: String  // 区域
) {
    /**
     * 转换为百度地图的LatLng对象
     */
    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }
}
