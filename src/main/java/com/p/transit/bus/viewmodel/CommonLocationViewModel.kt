/*
 * Tracks the device's position for the UI as a CommonLocationUiState exposed through a StateFlow.
 * On creation, and before every request, it copies repository.isLocating() into
 * hasLocationPermission. getCurrentLocation returns early when that flag is false. Otherwise it
 * sets isLocating, asks BaiduLocationRepository for a position in a coroutine, and then writes
 * coordinates, city, address and district, or an error message. onCleared stops the repository's
 * location work.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.p.a_b.bus.repository.BaiduLocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 常用定位 ViewModel
 * 支持从百度地图定位 SDK 获取当前位置。
 */
class CommonLocationViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableLocationState = MutableStateFlow(
        CommonLocationUiState()
    )
    val locationState: StateFlow<CommonLocationUiState> = mutableLocationState.asStateFlow()

    private val repository = BaiduLocationRepository(application.applicationContext)

    init {
        Log.d("CommonLocationViewModel", "CommonLocationViewModel初始化")
        // This runs once at construction, so hasLocationPermission is filled before any caller
        // reads locationState.
        refreshPermissionState()
    }

    /**
     * 刷新定位权限状态
     */
    fun refreshPermissionState() {
        val granted = repository.isLocating()
        Log.d("CommonLocationViewModel", "检查定位权限: $granted")
        mutableLocationState.value = mutableLocationState.value.copy(hasLocationPermission = granted)
    }

    /**
     * 获取当前位置
     */
    fun getCurrentLocation() {
        refreshPermissionState()
        // Returning here leaves isLocating and errorMessage unchanged, so the UI gets no error
        // text in this case.
        if (!mutableLocationState.value.hasLocationPermission) {
            Log.w("CommonLocationViewModel", "无定位权限，无法获取位置")
            return
        }

        Log.d("CommonLocationViewModel", "开始获取当前位置")

        // 进入获取位置中状态
        mutableLocationState.value = mutableLocationState.value.copy(isLocating = true)
        viewModelScope.launch {
            try {
                val result = repository.getCurrentLocation()
                result.onSuccess { location ->
                    Log.d("CommonLocationViewModel", "获取位置成功: ${location.city} - ${location.address}")
                    // The same latitude and longitude fill both currentLocation and the separate
                    // numeric fields. errorMessage is reset to an empty string, not null.
                    mutableLocationState.value = mutableLocationState.value.copy(
                        isLocating = false,
                        currentLocation = LatLng(location.latitude, location.longitude),
                        currentCity = location.city,
                        currentAddress = location.address,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        district = location.district,
                        errorMessage = ""
                    )
                }.onFailure { e ->
                    Log.e("CommonLocationViewModel", "获取位置失败: ${e.message}")
                    // Only isLocating and errorMessage change, so a position from an earlier
                    // success stays in the state.
                    mutableLocationState.value = mutableLocationState.value.copy(
                        isLocating = false,
                        errorMessage = "获取位置失败: ${e.message}"
                    )
                }
            } catch (e: Exception) {
                // This catches exceptions thrown directly by the repository call rather than
                // returned as a failed Result.
                Log.e("CommonLocationViewModel", "定位异常: ${e.message}", e)
                mutableLocationState.value = mutableLocationState.value.copy(
                    isLocating = false,
                    errorMessage = "定位异常: ${e.message}"
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("CommonLocationViewModel", "CommonLocationViewModel清理资源")
        // Without this call, the repository created by this ViewModel would keep its location work
        // running after the ViewModel is gone.
        repository.stopLocation()
    }

    companion object
}
