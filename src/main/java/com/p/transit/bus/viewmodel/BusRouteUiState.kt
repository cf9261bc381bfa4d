package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.SuggestionResult

/**
 * 公交路线页面UiState
 */
data class BusRouteUiState(
    // 基本信息
    val fromLocation: String = "我的位置",
    val toLocation: String = "地点名称",
    val selectedTransportMode: Int = 0, // 0:公共交通, 1:驾车, 2:骑行, 3:步行
    val transportModes: List<String> = listOf("公共交通", "驾车", "骑行", "步行"),

    // 路线规划结果
    val busRoutes: List<BusRouteItem> = emptyList(),
    val driveRoutes: List<DriveRouteItem> = emptyList(),
    val rideRoutes: List<RideRouteItem> = emptyList(),
    val walkRoutes: List<WalkRouteItem> = emptyList(),

    // 原始路线结果
    val transitRouteResult: TransitRouteResult? = null,
    val driveRouteResult: DrivingRouteResult? = null,
    val rideRouteResult: BikingRouteResult? = null,
    val walkRouteResult: WalkingRouteResult? = null,

    // 地图相关
    val selectedStartPoint: LatLng? = null,
    val selectedEndPoint: LatLng? = null,
    val currentLocation: LatLng? = null,
    val currentCity: String = "北京",

    // 状态管理
    val isLoading: Boolean = false,
    val errorMessage: String? = null,

    // 搜索建议
    val inputSuggestions: List<SuggestionResult.SuggestionInfo> = emptyList(),
    val showFromSuggestions: Boolean = false,
    val showToSuggestions: Boolean = false,

    // 对话框状态
    val showLocationPermissionDialog: Boolean = false,
    val isSearchMode: Boolean = false,
    val shouldResetLocation: Boolean = false,
    val shouldResetDrag: Boolean = false,
)
