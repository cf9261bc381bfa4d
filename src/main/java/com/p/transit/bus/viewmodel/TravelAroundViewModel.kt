/*
 * Tracks the location and tab state for a nearby-travel screen and feeds it nearby place lists
 * produced by a nested MapNearbyViewModel. A location fix or a tab change sends the selected tab's
 * label as a keyword to that nested model. Its state flow is collected for the ViewModel's
 * lifetime, and each emission is turned into ScenicSpot entries and stored in the list for the
 * current tab. All screen state lives in one MutableStateFlow that is replaced through copy, and
 * onCleared stops location and clears the nested store.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.p.a_b.bus.repository.BaiduLocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 周边出行管理 ViewModel
 * 
 * 轻量化设计:
 * 1. 只负责UI状态管理和定位
 * 2. 搜索数据从 MapNearbyViewModel 获取
 */
class TravelAroundViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Single source of UI state; every change goes through copy, so fields not named in a copy
     * keep their previous values.
     */
    private val _uiState = MutableStateFlow(TravelAroundUiState())
    val uiStateFlow: StateFlow<TravelAroundUiState> = _uiState.asStateFlow()

    private val locationRepository = BaiduLocationRepository(application.applicationContext)
    /**
     * This instance is created and held by this ViewModel, in its own store, which is cleared
     * together with this ViewModel. Its searches and state reach the UI only through startSearch
     * and observeMapNearbyResults.
     */
    private val nestedViewModels = ViewModelStore()
    /**
     * Created from the private store above, so it is independent of any MapNearbyViewModel held by
     * a screen and is cleared only in onCleared.
     */
    private val mapNearbyViewModel = ViewModelProvider(nestedViewModels, ViewModelProvider.AndroidViewModelFactory(application))[MapNearbyViewModel::class.java] // 复用已有ViewModel

    companion object {}

    /**
     * The permission flag is set before collection starts, so selectTab and fetchCurrentLocation
     * see a value from the first call on.
     */
    init {
        Log.d("TravelAroundViewModel", "TravelAroundViewModel\u521d\u59cb\u5316")
        checkLocationPermission()
        observeMapNearbyResults()
    }

    /**
     * 检查定位权限 (通过Repository)
     */
    fun checkLocationPermission() {
        // The flag stored as hasLocationPermission is whatever isLocating returns here.
        val hasPermission = locationRepository.isLocating() // 简单检查
        Log.d("TravelAroundViewModel", "检查定位权限: $hasPermission")
        updateLocationPermission(hasPermission)
    }

    /**
     * 获取当前位置 (通过BaiduLocationRepository)
     */
    fun fetchCurrentLocation() {
        // Refreshes the flag first, so the early return below depends on the repository's current
        // answer, not a stale one.
        checkLocationPermission()
        val hasPermission = _uiState.value.hasLocationPermission
        if (!hasPermission) {
            Log.w("TravelAroundViewModel", "无定位权限，无法获取位置")
            return
        }
        
        Log.d("TravelAroundViewModel", "开始获取当前位置")
        // Every path below sets isLocating back to false: success, Result failure, and a thrown
        // exception.
        _uiState.value = _uiState.value.copy(isLocating = true)
        
        viewModelScope.launch {
            try {
                val result = locationRepository.getCurrentLocation()
                result.onSuccess { locationResult ->
                    Log.d("TravelAroundViewModel", "获取位置成功: ${locationResult.city} - ${locationResult.address}")
                    // An empty city becomes "未知位置". Example: city "" with address "X" shows
                    // "未知位置", while city "杭州" is kept as is.
                    _uiState.value = _uiState.value.copy(
                        isLocating = false,
                        currentLocation = LatLng(locationResult.latitude, locationResult.longitude),
                        currentCity = if (locationResult.city.isEmpty()) "未知位置" else locationResult.city,
                        errorMessage = ""
                    )
                    // 定位成功后自动搜索当前Tab内容
                    startSearch(_uiState.value.selectedTab.label)
                }.onFailure { error ->
                    Log.e("TravelAroundViewModel", "获取位置失败: ${error.message}")
                    _uiState.value = _uiState.value.copy(
                        isLocating = false,
                        errorMessage = "获取位置失败: ${error.message}"
                    )
                }
            } catch (e: Exception) {
                Log.e("TravelAroundViewModel", "定位异常: ${e.message}", e)
                _uiState.value = _uiState.value.copy(
                    isLocating = false,
                    errorMessage = "定位异常: ${e.message}"
                )
            }
        }
    }

    /**
     * 选中景点
     */
    fun selectScenic(scenic: ScenicSpot) {
        Log.d("TravelAroundViewModel", "导航到景点: ${scenic.name}")
        _uiState.value = _uiState.value.copy(selectedScenic = scenic)
    }

    /**
     * 观察 MapNearbyViewModel 的搜索结果
     * 将 NearbyPlace 列表转换为 ScenicSpot 列表
     */
    private fun observeMapNearbyResults() {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, and every emission, loading updates
            // included, rewrites the tab list and error text.
            mapNearbyViewModel.uiState.collect { mapNearbyState ->
                // 将搜索结果转换为 ScenicSpot
                val scenicList = mapNearbyState.searchResults.map { place ->
                    ScenicSpot(
                        id = place.id,
                        name = place.name,
                        description = place.description,
                        imageUrl = "", // POI暂无图片
                        location = place.latLng,
                        distance = place.distance,
                        rating = 0f, // POI暂无评分
                        category = ""
                    )
                }

                // 根据当前Tab更新对应列表
                val currentState = _uiState.value
                // The target list follows the tab selected when the emission arrives. Example:
                // with ScenicCategory selected, results go to surroundingScenics and nearbyScenics
                // keeps its old value.
                when (currentState.selectedTab) {
                    TravelCategory.FoodCategory -> {
                        _uiState.value = currentState.copy(
                            isLoading = mapNearbyState.isLoading,
                            nearbyScenics = scenicList,
                            errorMessage = mapNearbyState.errorMessage
                        )
                    }
                    TravelCategory.ScenicCategory -> {
                        _uiState.value = currentState.copy(
                            isLoading = mapNearbyState.isLoading,
                            surroundingScenics = scenicList,
                            errorMessage = mapNearbyState.errorMessage
                        )
                    }

                }
            }
        }
    }

    /**
     * 开始搜索(调用 MapNearby 功能)
     */
    fun startSearch(keyword: String) {
        Log.d("TravelAroundViewModel", "开始搜索附近内容: $keyword")
        // Only starts the nested search; results come back later through the collector in
        // observeMapNearbyResults.
        mapNearbyViewModel.startNearbySearch(keyword)
    }

    /**
     * 更新定位权限状态
     */
    fun updateLocationPermission(hasPermission: Boolean) {
        _uiState.value = _uiState.value.copy(hasLocationPermission = hasPermission)
    }

    /**
     * 选择Tab
     */
    fun selectTab(tab: TravelCategory) {
        Log.d("TravelAroundViewModel", "切换Tab: ${tab.name}")
        _uiState.value = _uiState.value.copy(selectedTab = tab)
        // 切换Tab后自动搜索
        if (_uiState.value.hasLocationPermission) {
            // Without permission, only selectedTab changes and no search is started.
            startSearch(tab.label)
        }
    }


    override fun onCleared() {
        super.onCleared()
        Log.d("TravelAroundViewModel", "TravelAroundViewModel清理资源")
        // Stops location updates, then clears the private store, which clears the nested
        // MapNearbyViewModel.
        locationRepository.stopLocation()
        nestedViewModels.clear()
    }
}
