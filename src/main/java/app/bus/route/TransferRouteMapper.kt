/*
 * Turns a Baidu transit route line into a BusTransferRoute whose step list always opens with a
 * start marker and closes with an end marker. In between, walking steps with a positive distance,
 * bus steps and subway steps each become one TransferStep, in line order. Any other step type is
 * dropped. Durations are shown in whole minutes and the total distance in kilometres.
 */
package app.bus.route

import com.baidu.mapapi.search.route.TransitRouteLine
import com.p.app.bus.model.TransferType

/**
 * 换乘路线映射工具
 * 用于转换 TransitRouteLine 为 BusTransferRoute
 */
object TransferRouteMapper {
fun toTransferRoute(
    line: TransitRouteLine,
    startPoint: String?,
    endPoint: String?
): BusTransferRoute {
    val steps = mutableListOf<TransferStep>()

    // 添加起点
    steps.add(TransferStep(
        type = TransferType.START,
        description = "出发",
        extraInfo = "",
        distance = ""
    ))

    // 处理换乘步骤
    line.allStep?.forEach { step ->
        when (step.stepType) {
            TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING -> {
                // A zero-distance walk adds no step. A 350 m, 250 s walk becomes "步行350米" with
                // "4分钟", because integer division drops the leftover seconds.
                if (step.distance > 0) {
                    steps.add(TransferStep(
                        type = TransferType.WALK,
                        description = "步行${step.distance}米",
                        distance = "${step.distance}米",
                        duration = "${step.duration / 60}分钟"
                    ))
                }
            }
            TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE -> {
                val vehicleInfo = step.vehicleInfo
                // With no vehicle info the stop count falls back to 0, which shows as "0站".
                val busStepsList = vehicleInfo?.passStationNum ?: 0
                steps.add(TransferStep(
                    type = TransferType.BUS,
                    description = vehicleInfo?.title ?: "公交",
                    extraInfo = "${busStepsList}站",
                    expandable = true,
                    passedStations = emptyList()
                ))
            }
            TransitRouteLine.TransitStep.TransitRouteStepType.SUBWAY -> {
                val vehicleInfo = step.vehicleInfo
                val subwayStationCount = vehicleInfo?.passStationNum ?: 0
                steps.add(TransferStep(
                    type = TransferType.SUBWAY,
                    description = vehicleInfo?.title ?: "地铁",
                    extraInfo = "${subwayStationCount}站",
                    expandable = true,
                    passedStations = emptyList()
                ))
            }
            else -> {}
        }
    }

    // 添加终点
    steps.add(TransferStep(
        type = TransferType.END,
        description = "到达终点",
        extraInfo = "",
        distance = ""
    ))

    // The route id comes from the line's hashCode. Distance in metres is divided by 1000 as a
    // Float, so 12340 m gives "12.3km". Missing start or end names become empty strings.
    return BusTransferRoute(
        routeId = line.hashCode().toString(),
        totalDuration = "${line.duration / 60}分钟",
        totalDistance = String.format("%.1fkm", line.distance / 1000f),
        walkingDistance = "步行距离暂无",
        taxiCost = "",
        startPoint = startPoint ?: "",
        endPoint = endPoint ?: "",
        transferSteps = steps
    )
}
}
