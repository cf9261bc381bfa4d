/*
 * Holds the last driving, biking and walking route lines in process-wide nullable fields so other
 * code can share them until clearRoutes empties all three.
 */
package com.p.navi.bus.utils

import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.WalkingRouteLine

object RouteHolder {
    var drivingRoute: DrivingRouteLine? = null
    var bikingRoute: BikingRouteLine? = null
    var walkingRoute: WalkingRouteLine? = null
    
    /**
     * 清除已保存的路线数据
     */
    fun clearRoutes() {
        // Each field is set back to null, so a reader that checks for null afterwards finds no
        // stale route.
        drivingRoute = null
        bikingRoute = null
        walkingRoute = null
    }
}
