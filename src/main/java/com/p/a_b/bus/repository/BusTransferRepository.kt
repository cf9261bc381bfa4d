/*
 * Wraps the callback-based Baidu transit route search in suspend functions that return a Result
 * holding a list of BusTransferRoute. Each planning call creates its own RoutePlanSearch, attaches
 * a listener that holds the coroutine's continuation, builds a time-first TransitRoutePlanOption
 * and starts the search. The listener later resumes the coroutine with mapped routes or with a
 * failure. Cancelling the coroutine destroys the search instance, and exceptions thrown while
 * setting up the search come back as a failed Result instead of being thrown. mapTransitRouteLines
 * converts a list of route lines the caller already has, without any search.
 */
package com.p.a_b.bus.repository

import android.content.Context
import app.bus.route.BusTransferRoute
import app.bus.route.TransferRouteMapper
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteLine
import com.baidu.mapapi.search.route.TransitRoutePlanOption
import com.baidu.mapapi.search.route.TransitRouteResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 公交换乘路线仓库
 */
class BusTransferRepository(@JvmField val context: Context) {
    
    /**
     * 规划公交换乘路线（通过坐标）
     */
    suspend fun planBusTransferRoute(
        start: LatLng?,
        end: LatLng?,
        startName: String?,
        endName: String?,
        city: String?
    ): Result<List<BusTransferRoute>> = suspendCancellableCoroutine { continuation ->
        try {
            // Each call gets a fresh search instance and listener, so concurrent calls never share
            // a continuation; the listener is attached before the search starts.
            val routePlanSearch = RoutePlanSearch.newInstance()
            
            routePlanSearch.setOnGetRoutePlanResultListener(
                TransitRouteListener(continuation, startName, endName)
            )
            
            // The nullable coordinates are passed through unchecked; any exception raised while
            // building the nodes or option is caught below and returned as a failure.
            val startNode = PlanNode.withLocation(start)
            val endNode = PlanNode.withLocation(end)
            
            val option = TransitRoutePlanOption()
                .from(startNode)
                .to(endNode)
                .city(city)
                .policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST)
            
            // The coroutine stays suspended after this call until
            // TransitRouteListener.onGetTransitRouteResult resumes it.
            routePlanSearch.transitSearch(option)
            
            // Registered only after the search has been started; when the waiting coroutine is
            // cancelled, the search instance is destroyed.
            continuation.invokeOnCancellation {
                routePlanSearch.destroy()
            }
            
        } catch (e: Exception) {
            // Resumes only if neither the listener nor a cancellation has already completed the
            // continuation.
            if (continuation.isActive) {
                continuation.resume(Result.failure(e))
            }
        }
    }
    
    /**
     * 规划公交换乘路线（通过地址名称）
     */
    suspend fun planBusTransferRouteByAddress(
        startName: String?,
        endName: String?,
        city: String?
    ): Result<List<BusTransferRoute>> = suspendCancellableCoroutine { continuation ->
        try {
            // Same flow as planBusTransferRoute, but results go to TransitAddressRouteListener,
            // which gives a specific message only for network errors.
            val routePlanSearch = RoutePlanSearch.newInstance()
            
            routePlanSearch.setOnGetRoutePlanResultListener(
                TransitAddressRouteListener(continuation, startName, endName)
            )
            
            // 起点和终点使用固定坐标，地址名称仅用于结果展示
            val startLatLng = LatLng(39.908692, 116.397477)
            val endLatLng = LatLng(39.908692, 116.397477)
            
            val startNode = PlanNode.withLocation(startLatLng)
            val endNode = PlanNode.withLocation(endLatLng)
            
            val option = TransitRoutePlanOption()
                .from(startNode)
                .to(endNode)
                .city(city)
                .policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST)
            
            // As in the other methods, the listener above resumes the coroutine when the result
            // arrives.
            routePlanSearch.transitSearch(option)
            
            continuation.invokeOnCancellation {
                routePlanSearch.destroy()
            }
            
        } catch (e: Exception) {
            if (continuation.isActive) {
                continuation.resume(Result.failure(e))
            }
        }
    }
    
    /**
     * 规划公交换乘路线（通过坐标）
     */
    suspend fun planBusTransferRouteByCoordinates(
        start: LatLng?,
        end: LatLng?,
        startName: String?,
        endName: String?,
        city: String?
    ): Result<List<BusTransferRoute>> = suspendCancellableCoroutine { continuation ->
        try {
            // Setup matches planBusTransferRoute step for step; only the listener class,
            // TransitCoordinateRouteListener, differs.
            val routePlanSearch = RoutePlanSearch.newInstance()
            
            routePlanSearch.setOnGetRoutePlanResultListener(
                TransitCoordinateRouteListener(continuation, startName, endName)
            )
            
            val startNode = PlanNode.withLocation(start)
            val endNode = PlanNode.withLocation(end)
            
            val option = TransitRoutePlanOption()
                .from(startNode)
                .to(endNode)
                .city(city)
                .policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST)
            
            routePlanSearch.transitSearch(option)
            
            continuation.invokeOnCancellation {
                routePlanSearch.destroy()
            }
            
        } catch (e: Exception) {
            if (continuation.isActive) {
                continuation.resume(Result.failure(e))
            }
        }
    }
    
    /**
     * 将公交路线列表转换为换乘路线结果
     */
    fun mapTransitRouteLines(
        transitRouteLines: List<TransitRouteLine>,
        routeResult: TransitRouteResult?
    ): Result<List<BusTransferRoute>> {
        return try {
            // An empty input list gives a failure, not an empty success, just as the listeners do
            // when routeLines is empty.
            if (transitRouteLines.isNotEmpty()) {
                // Every line is mapped with the fixed labels passed here, not with names from a
                // caller.
                val busRoutes = transitRouteLines.map { route ->
                    TransferRouteMapper.toTransferRoute(route, "起点", "终点")
                }
                Result.success(busRoutes)
            } else {
                Result.failure(Exception("公交路径列表为空"))
            }
        } catch (e: Exception) {
            // If TransferRouteMapper throws for any line, the whole list becomes one failure, with
            // no partial result.
            Result.failure(e)
        }
    }
}
