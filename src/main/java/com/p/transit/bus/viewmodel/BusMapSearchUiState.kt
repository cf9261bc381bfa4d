package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * 公交地图搜索UI状态
 */
data class BusMapSearchUiState(
    val searchKeyword: String = "",
    val currentLocation: LatLng? = null,
    val locationName: String = "",
    val searchResults: List<SearchResult> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String = ""
)
