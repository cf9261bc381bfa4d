package com.p.transit.bus.viewmodel

import com.baidu.mapapi.search.route.TransitRouteLine
import com.baidu.mapapi.search.route.TransitRouteResult

/**
 * 公交路线项
 */
data class BusRouteItem(
    val duration: String, // 耗时
    val routeNumber: String, // 路线描述
    val distance: String, // 距离
    val walkDistance: String, // 步行距离
    val price: String, // 票价
    val routeIndex: Int, // 路线ID
    val transitRouteLine: TransitRouteLine?, // 路线信息
    val transitRouteResult: TransitRouteResult?, // 搜索结果
)
