/*
 * Converts a Baidu bus line search result into a BusRouteDetail, or returns null when the line has
 * no name or mapping throws.
 */
package app.bus.route

import com.baidu.mapapi.search.busline.BusLineResult

/**
 * 公交线路映射工具
 * 用于转换 BusLineResult 为 BusRouteDetail
 */
object BusRouteMapper {
fun toRouteDetail(result: BusLineResult): BusRouteDetail? {
    return try {
        val busLineName = result.busLineName ?: return null
        // Missing schedule times fall back to fixed defaults, so callers cannot tell them apart
        // from real times.
        val startTime = result.startTime?.toString() ?: "06:00"
        val endTime = result.endTime?.toString() ?: "23:00"

        val stations = result.stations?.mapIndexed { index, station ->
            BusStation2(
                id = station.uid ?: "",
                name = station.title ?: "未知站点",
                latitude = station.location?.latitude ?: 0.0,
                longitude = station.location?.longitude ?: 0.0
            )
        } ?: emptyList()

        // Start and end stations are the first and last mapped stops, and price and company are
        // fixed text. Distance is estimated at 0.5 km per stop, so 12 stops give "约6.0公里".
        BusRouteDetail(
            routeName = busLineName,
            routeId = result.uid ?: "",
            startStation = stations.firstOrNull()?.name ?: "",
            endStation = stations.lastOrNull()?.name ?: "",
            firstTime = startTime,
            lastTime = endTime,
            price = "2元",
            company = "未知公司",
            distance = "约${stations.size * 0.5}公里",
            totalStations = stations.size,
            stations = stations
        )
    } catch (e: Exception) {
        null
    }
}
}
