package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * 周边游UI状态
 */
data class TravelAroundUiState(
    val selectedTab: TravelCategory = TravelCategory.ScenicCategory,
    val hasLocationPermission: Boolean = false,
    val isLocating: Boolean = false,
    val isLoading: Boolean = false,
    val currentLocation: LatLng? = null,
    val currentCity: String = "北京",
    val nearbyScenics: List<ScenicSpot> = emptyList(),
    val surroundingScenics: List<ScenicSpot> = emptyList(),
    val selectedScenic: ScenicSpot? = null,
    val errorMessage: String = ""
)
