/*
 * Walking counterpart of RideRouteItem, with duration, distance, index and nullable
 * WalkingRouteLine.
 */
package com.p.transit.bus.viewmodel

import com.baidu.mapapi.search.route.WalkingRouteLine

data class WalkRouteItem(
    val duration: String,
    val distance: String,
    val routeIndex: Int,
    val walkingRouteLine: WalkingRouteLine?
)
