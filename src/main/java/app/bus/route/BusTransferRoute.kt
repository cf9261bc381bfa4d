package app.bus.route

/**
 * 换乘线路数据模型
 */
data class BusTransferRoute(
    val routeId: String = "", // 线路ID
    val totalDuration: String = "", // 总用时
    val totalDistance: String = "", // 总距离
    val walkingDistance: String = "", // 步行距离
    val taxiCost: String = "", // 打车费用
    val startPoint: String = "", // 起点
    val endPoint: String = "", // 终点
    val transferSteps: List<TransferStep> = emptyList() // 换乘步骤
)
