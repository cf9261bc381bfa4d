/*
 * Opens the bus route screen toward the tapped POI, passing its coordinates and name along with
 * the fixed values true and 0.
 */
package com.p.transit.bus

import android.content.Context
import com.baidu.mapapi.search.core.PoiInfo
import com.p.a_b.bus.BusRouteActivity

/** POI 路线点击回调 */
class PoiRouteClickAction(
    private val context: Context,
    private val poi: PoiInfo
) : () -> Unit {
    override fun invoke() {
        val location = poi.location
        // A missing location falls back to 0.0.
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        val name = poi.name
        BusRouteActivity.start(
            context,
            lat,
            lng,
            name ?: "",
            true,
            0
        )
    }
}
