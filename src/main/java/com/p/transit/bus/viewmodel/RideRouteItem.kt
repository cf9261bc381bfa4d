/*
 * Pairs a biking route's display duration and distance with its index and nullable route line.
 */
package com.p.transit.bus.viewmodel

import com.baidu.mapapi.search.route.BikingRouteLine

data class RideRouteItem(val duration: String,
                         val distance: String,
                         val routeIndex: Int,
                         val bikingRouteLine: BikingRouteLine?)
