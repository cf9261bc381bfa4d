/*
 * Holds the navigation screen's state in one NaviUiState value behind a read-only StateFlow, and
 * each update replaces it with a copy of the current value so collectors receive a new snapshot.
 * The permission flag is refreshed when the model is created and again before every location
 * request. getCurrentLocation marks the state as locating, then asks the location repository
 * inside viewModelScope and writes either coordinates, city and address or an error message. When
 * the model is cleared, the repository's location work is stopped.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.p.a_b.bus.repository.BaiduLocationRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 导航视图模型：管理定位与搜索状态
 */
class NaviViewModel(
    application: Application
) : AndroidViewModel(application) {

    // UI状态
    private val _uiState = MutableStateFlow(NaviUiState())

    /**
     * 获取UI状态流
     */
    val uiState: StateFlow<NaviUiState> = _uiState.asStateFlow()

    // 百度定位仓库
    private val repository = BaiduLocationRepository(application.applicationContext)

    init {
        Log.d("NaviViewModel", "NaviViewModel初始化")
        // Runs during construction so uiState already carries a permission value before the UI
        // asks for a location.
        checkLocationPermission()
    }

    /**
     * 获取当前位置
     */
    fun getCurrentLocation() {
        // The flag is re-read here rather than trusted from init, so a change since construction
        // is picked up; if it is false the method returns without touching isLocating.
        checkLocationPermission()
        if (!_uiState.value.hasLocationPermission) {
            Log.w("NaviViewModel", "无定位权限，无法获取位置")
            return
        }

        Log.d("NaviViewModel", "开始获取当前位置")
        // This is set synchronously before the coroutine starts, so observers see the locating
        // state immediately.
        _uiState.value = _uiState.value.copy(isLocating = true)

        viewModelScope.launch {
            try {
                // 使用百度定位SDK获取位置
                val result = repository.getCurrentLocation()

                if (result.isSuccess) {
                    result.getOrNull()?.let { locationData ->
                        Log.d("NaviViewModel", "获取位置成功: ${locationData.city} - ${locationData.address}")

                        // A null city is shown as "未知位置" and a null address as an empty string;
                        // errorMessage is cleared so an earlier failure stops showing.
                        _uiState.value = _uiState.value.copy(
                            isLocating = false,
                            currentLocation = LatLng(
                                locationData.latitude,
                                locationData.longitude
                            ),
                            currentCity = locationData.city ?: "未知位置",
                            currentAddress = locationData.address ?: "",
                            errorMessage = ""
                        )
                    }
                }else {
                    result.exceptionOrNull()?.let { exception ->
                        Log.e("NaviViewModel", "获取位置失败: ${exception.message}")
                        // A failed Result keeps the previously stored location, city and address,
                        // and only ends locating and sets the message.
                        _uiState.value = _uiState.value.copy(
                            isLocating = false,
                            errorMessage = "获取位置失败: ${exception.message}"
                        )
                    }
                }

            } catch (e: Exception) {
                Log.e("NaviViewModel", "定位异常: ${e.message}", e)
                // This handles exceptions thrown by the repository call itself rather than
                // returned inside a failed Result.
                _uiState.value = _uiState.value.copy(
                    isLocating = false,
                    errorMessage = "定位异常: ${e.message}"
                )
            }
        }
    }

    /**
     * 搜索位置
     */
    private fun searchLocation(keyword: String) {
        // Waits one second, then only clears isSearching; the keyword is written to the log and no
        // results are stored in the state.
        viewModelScope.launch {
            try {
                // 模拟搜索延迟
                delay(1000)

                _uiState.value = _uiState.value.copy(
                    isSearching = false
                )

                Log.d("NaviViewModel", "搜索完成: $keyword")

            } catch (e: Exception) {
                Log.e("NaviViewModel", "搜索异常: ${e.message}", e)
                _uiState.value = _uiState.value.copy(
                    isSearching = false,
                    errorMessage = "搜索失败: ${e.message}"
                )
            }
        }
    }

    /**
     * 检查定位权限
     */
    fun checkLocationPermission() {
        // hasLocationPermission is taken directly from repository.isLocating().
        val hasPermission = repository.isLocating()
        Log.d("NaviViewModel", "检查定位权限: $hasPermission")

        _uiState.value = _uiState.value.copy(hasLocationPermission = hasPermission)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("NaviViewModel", "NaviViewModel清理资源")
        // Tells the repository to stop locating when this model is destroyed.
        repository.stopLocation()
    }

    companion object
}
