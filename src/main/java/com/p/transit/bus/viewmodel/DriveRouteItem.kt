package com.p.transit.bus.viewmodel

import com.baidu.mapapi.search.route.DrivingRouteLine

// 自驾路线数据类
data class DriveRouteItem(
    val duration: String,
    val distance: String,
    val trafficLights: String,
    val tollCost: String,
    val routeIndex: Int,
    val drivingRouteLine: DrivingRouteLine?
)
