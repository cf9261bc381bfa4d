/*
 * Holds the navigation screen's state as an immutable data class; by default it has no location
 * permission, a locating placeholder city and the three default common addresses.
 */
package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * Omitting commonAddresses calls getDefaultCommonAddresses, which builds a new list each time.
 */
data class NaviUiState(
    /**
     * 是否拥有定位权限
     */
    val hasLocationPermission: Boolean = false,

    /**
     * 是否正在定位中
     */
    val isLocating: Boolean = false,

    /**
     * 是否正在搜索
     */
    val isSearching: Boolean = false,

    /**
     * 当前位置
     */
    val currentLocation: LatLng? = null,

    /**
     * 当前城市
     */
    val currentCity: String = "定位中",

    /**
     * 当前详细地址
     */
    val currentAddress: String = "",

    /**
     * 搜索关键词
     */
    val searchKeyword: String = "",

    /**
     * 常用地址列表
     */
    val commonAddresses: List<CommonAddress> = getDefaultCommonAddresses(),

    /**
     * 错误信息
     */
    val errorMessage: String = ""
)
