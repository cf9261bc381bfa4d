/*
 * Bridges the Baidu route-plan callback to the coroutine suspended in
 * planBusTransferRouteByAddress. Only the transit callback acts. It maps every returned route line
 * through TransferRouteMapper, using the stored start and end names, and resumes with success. If
 * the result is null, carries an error code or has no route lines, it resumes with a failure
 * instead. Each resume is guarded by isActive, so a callback that arrives after cancellation is
 * dropped.
 */
package com.p.a_b.bus.repository

import app.bus.route.BusTransferRoute
import app.bus.route.TransferRouteMapper
import kotlin.coroutines.resume

/**
 * 公交路线规划结果监听器（地址版）
 */
class TransitAddressRouteListener(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Result<List<BusTransferRoute>>>,
    private val startName: String?,
    private val endName: String?
) : com.baidu.mapapi.search.route.OnGetRoutePlanResultListener {
    
    /**
     * Left empty because the repository only starts transit searches with this listener.
     */
    override fun onGetWalkingRouteResult(walkingRouteResult: com.baidu.mapapi.search.route.WalkingRouteResult?) {}
    
    override fun onGetDrivingRouteResult(drivingRouteResult: com.baidu.mapapi.search.route.DrivingRouteResult?) {}
    
    override fun onGetTransitRouteResult(transitRouteResult: com.baidu.mapapi.search.route.TransitRouteResult?) {
        if (transitRouteResult != null && transitRouteResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
            val transitRoutes = transitRouteResult.routeLines
            // A result without errors but with null or empty routeLines still resolves as a
            // failure.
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
                // A null result also lands here; its error is then null, so it gets the generic
                // message.
                val errorMsg = when (transitRouteResult?.error) {
                    com.baidu.mapapi.search.core.SearchResult.ERRORNO.NETWORK_ERROR -> "网络异常，请检查网络连接"
                    else -> "路线规划失败"
                }
                continuation.resume(Result.failure(Exception(errorMsg)))
            }
        }
    }
    
    override fun onGetMassTransitRouteResult(p0: com.baidu.mapapi.search.route.MassTransitRouteResult?) {}
    
    override fun onGetIndoorRouteResult(p0: com.baidu.mapapi.search.route.IndoorRouteResult?) {}
    
    override fun onGetBikingRouteResult(p0: com.baidu.mapapi.search.route.BikingRouteResult?) {}
    
    override fun onGetIntegralRouteResult(p0: com.baidu.mapapi.search.route.IntegralRouteResult?) {}
}
