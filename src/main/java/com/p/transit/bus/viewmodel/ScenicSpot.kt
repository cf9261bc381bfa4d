package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * 景点项
 */
data class ScenicSpot(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val location: LatLng,
    val distance: String, // 距离描述
    val rating: Float,
    val category: String  // 景点分类
)
