/*
 * Holds location permission, locating progress and the resolved position as one immutable value,
 * so any change means building a new instance.
 */
package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng

/**
 * Defaults describe the state before any fix: a null currentLocation and zero coordinates.
 */
data class CommonLocationUiState(
    val hasLocationPermission: Boolean = false,
    val isLocating: Boolean = false,
    val currentLocation: LatLng? = null,
    val currentCity: String = "定位中",
    val currentAddress: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val district: String = "",
    val errorMessage: String = ""
)
