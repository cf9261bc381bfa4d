package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * 公交定位详情UI状态
 */
data class BusLocationDetailUiState(
    val searchResult: SearchResult? = null,
    val locationName: String = "",
    val locationDescription: String = "",
    val targetLocation: LatLng? = null,
    val currentLocation: LatLng? = null,
    val currentLocationName: String = "",
    val nearbyPOIs: List<SearchResult> = emptyList(),
    val isLoading: Boolean = false,  // 是否正在加载
    val isSearching: Boolean = false, // 是否正在搜索
    val errorMessage: String = "",
    val shouldResetDrag: Boolean = false,  // 是否需要重置拖动位置
    val shouldResetLocation: Boolean = false, // 是否需要重置定位
    val isNavigating: Boolean = false
)
