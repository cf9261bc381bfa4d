/*
 * Holds one snapshot of the bus stops screen state; loading progress is loadingStationsCount out
 * of totalStationsCount, and both start at zero.
 */
package com.p.a_b.viewmodel

import com.baidu.location.BDLocation

data class BusStopsUiState(
    val isLoading: Boolean = false,
    val busStations: List<BusStation> = emptyList(),
    val currentLocation: BDLocation? = null,
    val hasLocationPermission: Boolean = false,
    val errorMessage: String? = null,
    val currentCity: String = "",       // 当前城市名称
    val currentCityCode: String = "",   // 当前城市代码
    val loadingStationsCount: Int = 0,  // 正在加载的站点数量
    val totalStationsCount: Int = 0     // 总站点数量
)
