package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * 附近信息UI状态
 */
data class MapNearbyUiState(
    /**
    搜索关键词
     */
    val searchKeyword: String = "",
    /**
     * 当前定位
     */
    val currentLocation: LatLng? = null,
    /**
     * 当前位置名称
     */
    val locationName: String = "",
    /**
     * 搜索结果列表
     */
    val searchResults: List<NearbyPlace> = emptyList(),
    /**
     * 是否正在搜索
     */
    val isLoading: Boolean = false,
    /**
     * 错误信息
     */
    val errorMessage: String = "",
    /**
     * 是否拥有定位权限
     */
    val hasLocationPermission: Boolean = true
)
