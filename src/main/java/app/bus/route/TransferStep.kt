package app.bus.route

import com.p.app.bus.model.TransferType

/**
 * 换乘步骤：起点、步行、公交/地铁（可展开途经站点）、终点。
 */
data class TransferStep(
    val type: TransferType,
    val description: String = "", // 步骤说明，如线路名或"步行300米"
    val extraInfo: String = "", // 附加信息，如"5站"
    val distance: String = "",
    val duration: String = "",
    val expandable: Boolean = false, // 可展开查看途经站点
    val stations: List<String> = emptyList() // 途经站点
)
