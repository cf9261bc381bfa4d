package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

// 常用地址数据类
data class CommonAddress(
    val label: String,        // 类型标识
    val displayName: String,        // 显示名称
    val detailAddress: String = "", // 详细地址
    val location: LatLng? = null, // 地址坐标
    val iconRes: Int = 0     // 图标资源ID
)
