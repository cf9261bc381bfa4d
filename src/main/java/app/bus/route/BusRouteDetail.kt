package app.bus.route

/**
 * Defaults allow an empty instance; the mapper keeps totalStations equal to stations.size.
 */
data class BusRouteDetail(
    val routeName: String = "", // 线路名称
    val routeId: String = "", // 线路ID
    val startStation: String = "", // 起点站
    val endStation: String = "", // 终点站
    val firstTime: String = "", // 首班车时间
    val lastTime: String = "", // 末班车时间
    val price: String = "", // 票价
    val company: String = "", // 运营公司
    val distance: String = "", // 全程距离
    val totalStations: Int = 0, // 站点总数
    val stations: List<BusStation2> = emptyList() // 站点列表
)
