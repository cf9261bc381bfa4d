/*
 * Keeps one UI state flow that is fed by Baidu location and POI search callbacks. selectLocation
 * records the chosen target, then rebuilds the clients through initLocation and starts a single
 * location fix. The location listener writes the current position, and the POI listener turns
 * search results into SearchResult entries with a distance measured from the target, or from the
 * current position. Every callback switches onto viewModelScope before it replaces the state with
 * copy. releaseClients tears the clients down before each rebuild and in onCleared.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.p.navi.bus.utils.GeoUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 定位和POI搜索的ViewModel
 * 负责处理公交导航相关的UI状态和业务逻辑
 */
class BusLocationDetailViewModel(application: Application) : AndroidViewModel(application) {
    // 百度定位相关
    private var locationClient: LocationClient? = null
    
    // UI状态
    private val state = MutableStateFlow(BusLocationDetailUiState())
    /**
     * Each update replaces the whole value through copy, so collectors always get a complete
     * snapshot and never a half-changed one.
     */
    val uiState: StateFlow<BusLocationDetailUiState> = state.asStateFlow()
    
    // POI检索
    private var poiSearch: PoiSearch? = null
    
    /**
     * 定位监听器，处理定位错误码
     */
    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // The SDK calls this from its own thread, and the launch moves the state write into
            // viewModelScope.
            viewModelScope.launch {
                if (location != null) {
                    // 检查定位类型，排除非法数据
                    when (location.locType) {
                        // Only these three locType codes count as a fix. Any other code goes to
                        // the else branch and keeps the previous currentLocation.
                        BDLocation.TypeGpsLocation,
                        BDLocation.TypeNetWorkLocation,
                        BDLocation.TypeOffLineLocation -> {
                            val currentLatLng = LatLng(location.latitude, location.longitude)
                            // addrStr can be null when no address was resolved, so a fixed label
                            // is used instead.
                            val addressText = location.addrStr ?: "当前位置"
                            
                            // 更新当前位置信息
                            state.value = state.value.copy(
                                currentLocation = currentLatLng,
                                currentLocationName = addressText,
                                isSearching = false,
                                isLoading = false,
                                shouldResetLocation = false
                            )
                            
                            Log.d("BusLocationDetailViewModel", "定位成功: ${location.latitude}, ${location.longitude}")
                        }
                        else -> {
                            // 处理定位失败情况
                            Log.e("BusLocationDetailViewModel", "定位失败: locType=${location.locType}")
                            // The failure branch clears isSearching but leaves isLoading as it
                            // was.
                            state.value = state.value.copy(
                                isSearching = false,
                                errorMessage = "定位失败"
                            )
                        }
                    }
                } else {
                    // 定位结果为空
                    state.value = state.value.copy(
                        isSearching = false,
                        errorMessage = "定位失败: 无法获取位置信息"
                    )
                }
            }
        }
    }
    
    /**
     * POI搜索回调
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            viewModelScope.launch {
                Log.d("BusLocationDetailViewModel", "POI搜索回调")
                
                // A null result and any error code other than NO_ERROR lead to the same outcome:
                // an empty list and a message.
                if (result == null || result.error != com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
                    Log.e("BusLocationDetailViewModel", "POI搜索失败")
                    state.value = state.value.copy(
                        nearbyPOIs = emptyList(),
                        isLoading = false,
                        errorMessage = "搜索失败"
                    )
                    return@launch
                }
                
                val allPoi = result.allPoi
                if (allPoi != null) {
                    Log.d("BusLocationDetailViewModel", "POI搜索成功，结果数量: ${allPoi.size}")
                    
                    // mapNotNull removes the POIs whose mapping returned null, so nearbyPOIs holds
                    // only entries with coordinates.
                    val searchResults = allPoi.mapNotNull { poi ->
                        // 检查POI坐标是否有效
                        val latitude = poi.location?.latitude ?: 0.0
                        val longitude = poi.location?.longitude ?: 0.0
                        
                        // A POI is dropped only when both coordinates are zero, and a missing
                        // location falls back to exactly that. For example, (0.0, 116.3) is kept,
                        // while a null location becomes (0.0, 0.0) and is skipped.
                        if (latitude != 0.0 || longitude != 0.0) {
                            // Null uid, name, address and city all become empty strings. The POI
                            // address goes into description and the city goes into address.
                            SearchResult(
                                id = poi.uid ?: "",
                                name = poi.name ?: "",
                                description = poi.address ?: "",
                                address = poi.city ?: "",
                                latLng = LatLng(latitude, longitude),
                                distance = formatDistanceTo(poi),
                                iconUrl = ""
                            ).also {
                                Log.d("BusLocationDetailViewModel", "POI: ${it.name} at ${it.latLng.latitude}, ${it.latLng.longitude}")
                            }
                        } else {
                            Log.w("BusLocationDetailViewModel", "跳过无效坐标的POI: ${poi.name}")
                            null
                        }
                    }
                    
                    Log.d("BusLocationDetailViewModel", "有效搜索结果数量: ${searchResults.size}")
                    
                    // 批量更新状态
                    state.value = state.value.copy(
                        nearbyPOIs = searchResults,
                        isLoading = false,
                        errorMessage = ""
                    )
                } else {
                    Log.w("BusLocationDetailViewModel", "POI搜索结果为空")
                    state.value = state.value.copy(
                        nearbyPOIs = emptyList(),
                        isLoading = false,
                        errorMessage = "未找到相关地点"
                    )
                }
            }
        }
        
        // These callbacks do nothing, so detail and indoor results leave the state unchanged.
        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
            // 暂不实现
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {
            // 暂不实现
        }
        
        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
            // 暂不实现
        }
    }
    
    /**
     * 初始化定位客户端
     */
    fun initLocation() {
        try {
            // Existing clients are released first so that repeated calls do not leave a listener
            // registered on an old client.
            releaseClients()
            // 初始化定位客户端
            locationClient = LocationClient(getApplication())
            locationClient?.registerLocationListener(locationListener)
            
            // 配置高精度定位
            val option = LocationClientOption().apply {
                setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                coorType = "bd09ll"  // 百度坐标系
                openGps = true
                setScanSpan(0)       // 一次定位，不使用定时器
                setIsNeedAddress(true)
                setIsNeedLocationDescribe(true)
                setNeedDeviceDirect(false)
                setLocationNotify(false)
                setIgnoreKillProcess(false)
                setIsNeedLocationPoiList(true)
                SetIgnoreCacheException(false)
                // 5 * 60 * 1000 evaluates to 300000.
                setWifiCacheTimeOut(5 * 60 * 1000)
                setEnableSimulateGps(false)
            }
            // The option has to be in place before start, because startLocation only calls start.
            locationClient?.locOption = option
            
            // 初始化POI检索
            poiSearch = PoiSearch.newInstance()
            // PoiSearch results reach the state only through this listener.
            poiSearch?.setOnGetPoiSearchResultListener(poiSearchListener)
            
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BusLocationDetailViewModel", "定位初始化失败: ${e.message}")
            // A failure here can leave locationClient or poiSearch null, and later calls through
            // ?. then do nothing.
            state.value = state.value.copy(
                isSearching = false,
                errorMessage = "定位失败"
            )
        }
    }
    
    /**
     * 开始定位
     */
    fun startLocation() {
        // This does nothing when initLocation has not created a client.
        locationClient?.start()
    }
    
    /**
     * 设置目标位置和相关信息
     */
    fun selectLocation(
        searchResult: SearchResult?,
        locationName: String,
        locationDescription: String,
        targetLat: Double,
        targetLng: Double
    ) {
        state.value = state.value.copy(
            searchResult = searchResult,
            locationName = locationName,
            locationDescription = locationDescription,
            targetLocation = if (targetLat != 0.0 && targetLng != 0.0) {
                LatLng(targetLat, targetLng)
            } else null,
            nearbyPOIs = if (searchResult != null) listOf(searchResult) else emptyList(),
            isSearching = true
        )
        
        // 初始化定位并开始定位
        initLocation()
        // The flow goes state first, then fresh clients, then the fix; the listener clears
        // isSearching once a result arrives.
        startLocation()
    }
    
    /**
     * 重置状态并重新开始定位
     */
    fun resetLocation() {
        // currentLocation and targetLocation are kept, so only the flags change until the new fix
        // arrives.
        state.value = state.value.copy(
            shouldResetLocation = false,
            isNavigating = false,
            isSearching = false
        )
        // 重新开始定位：一次定位的客户端需先停止，start 才会再次定位
        locationClient?.stop()
        startLocation()
    }
    
    /**
     * 格式化到目标的距离
     */
    private fun formatDistanceTo(poi: com.baidu.mapapi.search.core.PoiInfo): String {
        // The target is preferred, then the current position. With neither, the distance text is
        // empty.
        val targetPoint = state.value.targetLocation ?: state.value.currentLocation ?: return ""
        val poiLocation = poi.location ?: return ""
        
        val distance = GeoUtils.distanceBetween(
            targetPoint.latitude,
            targetPoint.longitude,
            poiLocation.latitude,
            poiLocation.longitude
        )
        return GeoUtils.formatDistance(distance)
    }
    
    override fun onCleared() {
        super.onCleared()
        // Releasing here stops the location client and destroys the search instance when the view
        // model goes away.
        releaseClients()
    }

    private fun releaseClients() {
        // The client is stopped and unregistered before both references are set to null, so later
        // ?. calls become no-ops.
        locationClient?.stop()
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient = null
        poiSearch?.destroy()
        poiSearch = null
    }
}
