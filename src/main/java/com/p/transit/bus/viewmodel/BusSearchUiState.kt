package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.sug.SuggestionResult

// UI 状态数据类
data class BusSearchUiState(
    val searchText: String = "",
    val searchHistory: List<String> = emptyList(),
    val poiResults: List<PoiInfo> = emptyList(),
    val inputSuggestions: List<SuggestionResult.SuggestionInfo> = emptyList(),
    val transitRouteResult: TransitRouteResult? = null,
    val isLoading: Boolean = false,
    val isLoadingSuggestions: Boolean = false,
    val errorMessage: String? = null,
    val selectedStartPoint: LatLng? = null,
    val selectedEndPoint: LatLng? = null,
    val currentLocation: LatLng? = null,
    val showSuggestions: Boolean = false,
    val currentCity: String = "北京",
    val isLocating: Boolean = false,
    val showLocationPermissionDialog: Boolean = false
)
