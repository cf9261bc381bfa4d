/*
 * Drives a bus transfer route detail screen by publishing one BusRouteLineDetailUiState through a
 * StateFlow. Each public entry point launches a coroutine that sets isLoading, clears errorMessage
 * and then either plans routes from addresses or converts Baidu TransitRouteLine results through
 * BusTransferRepository. The resulting Result goes to applyRoutes on success or failWith on
 * failure. New calls do not cancel earlier ones, so overlapping requests update the state in the
 * order they finish.
 */
package com.p.transit.bus.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import route.BusRouteLineDetailUiState
import app.bus.route.BusTransferRoute
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.TransitRouteLine
import com.baidu.mapapi.search.route.TransitRouteResult
import com.p.a_b.bus.repository.BusTransferRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 路线详情页面 ViewModel
 * 负责：
 * - 基于百度地图 TransitRouteLine 生成换乘路线
 * - 或基于地址进行规划
 */
class BusRouteLineDetailViewModel(context: Context) : ViewModel() {

    private val repository = BusTransferRepository(context)

    private val mutableUiState = MutableStateFlow(
        BusRouteLineDetailUiState()
    )
    /**
     * Only this class writes the state, and it always uses copy, so fields left out of an update
     * keep their previous values.
     */
    val uiState: StateFlow<BusRouteLineDetailUiState> = mutableUiState.asStateFlow()

    private var startAddress: String = ""
    private var endAddress: String = ""
    private var city: String = "北京"

    /**
     * 根据地址规划换乘路线
     */
    fun planTransferRoute(startAddress: String, endAddress: String, city: String) {
        // These are stored before the coroutine starts, so planRouteIfReady can repeat the request
        // even when this attempt fails.
        this.startAddress = startAddress
        this.endAddress = endAddress
        this.city = city
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoading = true, errorMessage = null)
            try {
                // The repository can fail in two ways: as a failed Result, handled by onFailure,
                // or as a thrown exception, handled by the catch below. Both end in failWith with
                // the same fallback text.
                val result = repository.planBusTransferRouteByAddress(startAddress, endAddress, city)
                result.onSuccess { routes -> applyRoutes(routes) }
                    .onFailure { e -> failWith(e, "规划路线失败") }
            } catch (e: Exception) {
                failWith(e, "规划路线失败")
            }
        }
    }

    /**
     * 使用之前记录的地址再尝试规划一次
     */
    fun planRouteIfReady() {
        // planTransferRoute stores the addresses only together with a city, so the default city
        // has already been replaced whenever this check passes.
        if (startAddress.isNotEmpty() && endAddress.isNotEmpty()) {
            planTransferRoute(startAddress, endAddress, city)
        }
    }

    /**
     * 使用百度搜索结果中的 TransitRouteLine 列表构造 BusTransferRoute
     * 通过 repository 进行转换
     */
    fun setBusRouteData(transitRouteLines: List<TransitRouteLine>, result: TransitRouteResult?) {
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoading = true, errorMessage = null)
            try {
                // 委托给 Repository 处理数据转换
                val routesResult = repository.mapTransitRouteLines(transitRouteLines, result)
                routesResult.onSuccess { routes -> applyRoutes(routes) }
                    .onFailure { e -> failWith(e, "处理路线数据失败") }
            } catch (e: Exception) {
                failWith(e, "处理路线数据失败")
            }
        }
    }

    /**
     * 根据起终点坐标规划换乘路线
     */
    private fun planTransferRoute(
        startPoint: LatLng,
        endPoint: LatLng,
        startName: String,
        endName: String,
        city: String
    ) {
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoading = true, errorMessage = null)
            try {
                val result = repository.planBusTransferRoute(startPoint, endPoint, startName, endName, city)
                result.onSuccess { routes -> applyRoutes(routes) }
                    .onFailure { e -> failWith(e, "规划路线失败") }
            } catch (e: Exception) {
                failWith(e, "规划路线失败")
            }
        }
    }

    /**
     * Only the first route is shown; for example, three routes yield routes[0]. An empty list sets
     * the not-found message but leaves any route from an earlier success in the state.
     */
    private fun applyRoutes(routes: List<BusTransferRoute>) {
        if (routes.isNotEmpty()) {
            mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                route = routes.first(),
                errorMessage = null
            )
        } else {
            mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                errorMessage = "未找到换乘路线"
            )
        }
    }

    /**
     * The exception's message takes priority, and the fallback text appears only when that message
     * is null. The current route is left unchanged.
     */
    private fun failWith(e: Throwable, fallback: String) {
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            errorMessage = e.message ?: fallback
        )
    }

}
