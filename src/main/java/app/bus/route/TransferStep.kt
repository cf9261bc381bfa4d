package app.bus.route

import com.p.app.bus.model.TransferType

/**
 * 换乘步骤：TransferRouteMapper 生成，线路详情页逐条展示
 */
data class TransferStep(
    val type: TransferType,
    val description: String = "", // 步骤说明
    val extraInfo: String = "", // 右侧附加信息（如站数）
    val distance: String = "",
    val duration: String = "",
    val expandable: Boolean = false, // 可展开显示途经站点
    val passedStations: List<String> = emptyList()
)
