package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng
import java.io.Serializable

/**
 * 附近地点数据类
 */
data class NearbyPlace(
    val id: String,
    val name: String,
    val description: String,
    val address: String = "",
    val latLng: LatLng,
    val distance: String = ""  // 距离（可选）
) : Serializable
