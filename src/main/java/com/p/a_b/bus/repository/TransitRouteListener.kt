/*
 * Completes the coroutine suspended in planBusTransferRoute once the Baidu transit search reports
 * back. When the search succeeds and returns route lines, it maps each one through
 * TransferRouteMapper with the stored start and end names and resumes with success. A null result,
 * an error code or an empty route list resumes with a failure instead. Each resume is guarded by
 * isActive, so a callback that arrives after cancellation changes nothing.
 */
package com.p.a_b.bus.repository

import app.bus.route.BusTransferRoute
import app.bus.route.TransferRouteMapper
import kotlin.coroutines.resume

/**
 * 公交路线规划结果监听器
 */
class TransitRouteListener(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Result<List<BusTransferRoute>>>,
    private val startName: String?,
    private val endName: String?
) : com.baidu.mapapi.search.route.OnGetRoutePlanResultListener {
    
    override fun onGetWalkingRouteResult(walkingRouteResult: com.baidu.mapapi.search.route.WalkingRouteResult?) {
        // 不处理步行结果，仅处理公交结果
    }
    
    override fun onGetDrivingRouteResult(drivingRouteResult: com.baidu.mapapi.search.route.DrivingRouteResult?) {
        // 不处理驾车结果，仅处理公交结果
    }
    
    override fun onGetTransitRouteResult(transitRouteResult: com.baidu.mapapi.search.route.TransitRouteResult?) {
        if (transitRouteResult != null && transitRouteResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
            val transitRoutes = transitRouteResult.routeLines
            // A result without errors but with null or empty routeLines is treated as "no transfer
            // route found" rather than as an empty success.
            if (transitRoutes != null && transitRoutes.isNotEmpty()) {
                val transferRoutes = transitRoutes.map { route ->
                    TransferRouteMapper.toTransferRoute(route, startName, endName)
                }
                if (continuation.isActive) {
                    continuation.resume(Result.success(transferRoutes))
                }
            } else {
                if (continuation.isActive) {
                    continuation.resume(Result.failure(Exception("未找到换乘路线")))
                }
            }
        } else {
            if (continuation.isActive) {
                // Three codes get their own messages: key check failure, network failure and
                // unfinished permission. A null result has a null error and falls to the generic
                // message.
                val errorMsg = when (transitRouteResult?.error) {
                    com.baidu.mapapi.search.core.SearchResult.ERRORNO.KEY_ERROR -> "Key验证失败"
                    com.baidu.mapapi.search.core.SearchResult.ERRORNO.NETWORK_ERROR -> "网络异常，请检查网络连接"
                    com.baidu.mapapi.search.core.SearchResult.ERRORNO.PERMISSION_UNFINISHED -> "权限未开启"
                    else -> "路线规划失败"
                }
                continuation.resume(Result.failure(Exception(errorMsg)))
            }
        }
    }
    
    /**
     * The mass-transit, indoor, biking and integral callbacks are no-ops, since only transit
     * results complete the continuation.
     */
    override fun onGetMassTransitRouteResult(p0: com.baidu.mapapi.search.route.MassTransitRouteResult?) {}
    
    override fun onGetIndoorRouteResult(p0: com.baidu.mapapi.search.route.IndoorRouteResult?) {}
    
    override fun onGetBikingRouteResult(p0: com.baidu.mapapi.search.route.BikingRouteResult?) {}
    
    override fun onGetIntegralRouteResult(p0: com.baidu.mapapi.search.route.IntegralRouteResult?) {}
}
