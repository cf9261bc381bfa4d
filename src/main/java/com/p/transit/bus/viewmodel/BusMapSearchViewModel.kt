/*
 * Finds points of interest that match a keyword near the device's current position and publishes
 * each step as one immutable UI state. startSearch stores the keyword and turns on loading,
 * rebuilds the Baidu location and POI search clients, and starts locating. The location listener
 * saves the position and address, then calls refreshNearby, which sends a nearby search around
 * that position. The POI listener turns the hits into SearchResult items and ends loading. Each
 * callback runs in viewModelScope and replaces _uiState through copy, so each step builds on the
 * fields set by the steps before it.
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
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.p.navi.bus.utils.GeoUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The two SDK clients are nullable fields that are rebuilt on every search. The two listener
 * objects are created once and registered again on each new client.
 */
class BusMapSearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every write copies the current value, so fields from earlier steps survive later ones:
     * startSearch sets searchKeyword, the location callback adds currentLocation, and the POI
     * callback adds searchResults and sets isLoading to false.
     */
    private val _uiState = MutableStateFlow(BusMapSearchUiState())
    val uiState: StateFlow<BusMapSearchUiState> = _uiState.asStateFlow()

    private val locationListener = object : BDAbstractLocationListener() {
        // The SDK calls this from its own thread. Launching in viewModelScope moves the handling
        // onto the main dispatcher and drops it once the ViewModel is cleared.
        override fun onReceiveLocation(location: BDLocation?) {
            viewModelScope.launch {
                if (location != null) {
                    val locType = location.locType
                    // Only GPS, network and offline fix types count as success. Any other locType
                    // code ends loading with an error, and the nearby search is never sent.
                    if (locType == BDLocation.TypeGpsLocation ||
                        locType == BDLocation.TypeNetWorkLocation ||
                        locType == BDLocation.TypeOffLineLocation) {

                        // 成功获取位置
                        val currentLocation = LatLng(location.latitude, location.longitude)
                        Log.d("BusMapSearchViewModel", "定位成功: ${currentLocation.latitude}, ${currentLocation.longitude}")

                        // The location must be in _uiState before refreshNearby runs, because
                        // refreshNearby reads it from the state, not from this local. A null
                        // addrStr falls back to the fixed label.
                        _uiState.value = _uiState.value.copy(
                            currentLocation = currentLocation,
                            locationName = location.addrStr ?: "当前位置"
                        )
                        // isLoading stays true here and is cleared only by the POI callback or by
                        // a failure in refreshNearby.
                        refreshNearby()
                    } else {
                        Log.e("BusMapSearchViewModel", "定位失败: locType=$locType")
                        // searchResults is left as it was, so results from an earlier search
                        // remain in the state next to this error.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = "定位失败"
                        )
                    }
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "定位失败: 无法获取位置信息"
                    )
                }
            }
        }
    }
    /**
     * Only onGetPoiResult changes state. This class only issues searchNearby, and its answers
     * arrive there.
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            viewModelScope.launch {
                Log.d("BusMapSearchViewModel", "POI搜索回调")

                // A null result, or any error code other than NO_ERROR, clears the list and
                // reports a search failure.
                if (poiResult != null && poiResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
                    val allPoi = poiResult.allPoi
                    if (allPoi != null) {
                        Log.d("BusMapSearchViewModel", "POI搜索成功，结果数量: ${allPoi.size}")

                        // Returning null from the lambda drops that POI. The index is used only to
                        // number the log lines.
                        val searchResults = allPoi.mapIndexedNotNull { index, poiInfo ->
                            Log.d("BusMapSearchViewModel", "处理POI ${index + 1}/${allPoi.size}: ${poiInfo.name}")

                            // A missing location becomes 0.0 for both values and is then skipped
                            // by the check below. For example, 20 hits with two that have no
                            // location give 18 results.
                            val latitude = poiInfo.location?.latitude ?: 0.0
                            val longitude = poiInfo.location?.longitude ?: 0.0

                            Log.d("BusMapSearchViewModel", "POI坐标检查: ${poiInfo.name} - 纬度: $latitude, 经度: $longitude")

                            // 验证坐标有效性
                            if (latitude == 0.0 && longitude == 0.0) {
                                Log.w("BusMapSearchViewModel", "跳过无效坐标的POI: ${poiInfo.name} - 坐标为(0.0, 0.0)")
                                return@mapIndexedNotNull null
                            }

                            // 检查是否在合理范围内
                            if (!GeoUtils.isInChina(latitude, longitude)) {
                                // GeoUtils.isInChina only decides whether this warning is logged.
                                // It never removes an item.
                                Log.w("BusMapSearchViewModel", "POI坐标超出合理范围: ${poiInfo.name} - ($latitude, $longitude)")
                                // 超出范围仍然接受
                            }

                            // Null text fields become empty strings. The distance is measured from
                            // the stored currentLocation, and the last argument is always an empty
                            // string.
                            SearchResult(
                                poiInfo.uid ?: "",
                                poiInfo.name ?: "",
                                poiInfo.address ?: "",
                                poiInfo.city ?: "",
                                LatLng(latitude, longitude),
                                formatDistanceTo(poiInfo),
                                ""
                            ).also {
                                Log.d("BusMapSearchViewModel", "成功创建SearchResult ${index + 1}: ${it.name} at ${it.latLng.latitude}, ${it.latLng.longitude}, 距离: ${it.distance}")
                                Log.d("BusMapSearchViewModel", "SearchResult ${index + 1}详情 - ID: ${it.id}, 描述: ${it.description}, 地址: ${it.address}")
                            }
                        }

                        Log.d("BusMapSearchViewModel", "有效搜索结果数量: ${searchResults.size}")

                        if (searchResults.isNotEmpty()) {
                            Log.d("BusMapSearchViewModel", "准备更新UI状态，搜索结果概要:")
                            searchResults.forEachIndexed { index, result ->
                                Log.d("BusMapSearchViewModel", "结果${index + 1}: ${result.name} - (${result.latLng.latitude}, ${result.latLng.longitude})")
                            }
                        } else {
                            Log.w("BusMapSearchViewModel", "搜索结果为空，将更新UI状态为空列表")
                        }

                        // errorMessage is reset to an empty string even when every POI was
                        // dropped. An empty list with no error therefore means the hits had no
                        // usable coordinates, while the message below means allPoi was null.
                        val newState = _uiState.value.copy(
                            isLoading = false,
                            searchResults = searchResults,
                            errorMessage = ""
                        )

                        Log.d("BusMapSearchViewModel", "更新UI状态 - isLoading: ${newState.isLoading}, searchResults数量: ${newState.searchResults.size}, errorMessage: '${newState.errorMessage}'")

                        _uiState.value = newState

                        Log.d("BusMapSearchViewModel", "UI状态更新完成，当前状态验证:")
                        Log.d("BusMapSearchViewModel", "  - searchKeyword: ${_uiState.value.searchKeyword}")
                        Log.d("BusMapSearchViewModel", "  - currentLocation: ${_uiState.value.currentLocation}")
                        Log.d("BusMapSearchViewModel", "  - searchResults数量: ${_uiState.value.searchResults.size}")
                        Log.d("BusMapSearchViewModel", "  - isLoading: ${_uiState.value.isLoading}")
                        Log.d("BusMapSearchViewModel", "  - errorMessage: '${_uiState.value.errorMessage}'")
                    } else {
                        Log.w("BusMapSearchViewModel", "POI搜索结果为空")
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            searchResults = emptyList(),
                            errorMessage = "未找到相关地点"
                        )
                    }
                } else {
                    Log.e("BusMapSearchViewModel", "POI搜索失败")
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        searchResults = emptyList(),
                        errorMessage = "搜索失败"
                    )
                }
            }
        }
        // Detail and indoor searches are never started here, so these callbacks leave the state
        // untouched.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }
    }
    /**
     * Both fields are created in initClients and set to null in releaseClients. Every use goes
     * through ?., so a client that failed to build turns its calls into no-ops.
     */
    private var poiSearch: PoiSearch? = null
    private var locationClient: LocationClient? = null


    /**
     * Releasing first means a repeated startSearch does not leave an older client running or
     * registered. If a step throws, the fields keep whatever was assigned before the throw, and
     * loading ends with an error.
     */
    private fun initClients() {
        try {
            releaseClients()
            locationClient = LocationClient(getApplication())
            locationClient?.registerLocationListener(locationListener)
            val option = LocationClientOption()

            // 打开GPS
            option.openGps = true
            // 设置定位模式为高精度模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            // 设置坐标类型为百度坐标系
            option.coorType = "bd09ll"

            // 设置扫描间隔，0表示单次定位
            option.setScanSpan(0)

            // 设置是否需要地址信息
            option.setIsNeedAddress(true)

            // 设置是否需要地址描述
            option.setIsNeedLocationDescribe(true)

            // 设置是否需要设备方向
            option.setNeedDeviceDirect(false)

            // 设置是否开启位置变化通知
            option.setLocationNotify(false)

            // 设置stop时是否杀死定位服务进程
            option.setIgnoreKillProcess(false)

            // 设置是否需要POI结果
            option.setIsNeedLocationPoiList(true)

            // 设置是否收集Crash信息
            option.SetIgnoreCacheException(false)

            // 设置定位WIFI缓存的超时时间
            option.setWifiCacheTimeOut(5 * 60 * 1000)

            // 设置是否允许模拟GPS
            option.setEnableSimulateGps(false)

            // The options must be set before start() for this fix to use them.
            locationClient?.setLocOption(option)

            // A fresh search instance carries the listener, so results come back through
            // poiSearchListener.
            poiSearch = PoiSearch.newInstance()
            poiSearch?.setOnGetPoiSearchResultListener(poiSearchListener)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BusMapSearchViewModel", "定位初始化失败: ${e.message}")
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                errorMessage = "定位失败"
            )
        }
    }

    /**
     * The keyword goes into the state first, because refreshNearby later reads it from there once
     * the location callback fires. The clients must exist before startLocation, or start() is
     * skipped through the null client.
     */
    fun startSearch(searchKeyword: String) {

        _uiState.value = _uiState.value.copy(searchKeyword = searchKeyword, isLoading = true)
        initClients()
        startLocation()
    }
    /**
     * This runs only after a successful fix. It reads the keyword and position from the current
     * state, not from parameters.
     */
    private fun refreshNearby() {
        val state = _uiState.value
        val currentLocation = state.currentLocation
        val keyword = state.searchKeyword
        // Without a stored position, loading ends with an error instead of sending a search.
        if (currentLocation == null) {
            _uiState.value = state.copy(
                isLoading = false,
                errorMessage = "无法获取当前位置"
            )
            return
        }
        try {
            // The search covers a 1000 m radius around the fix and asks for the first page (index
            // 0) of up to 20 hits, so one search yields at most 20 results.
            val poiNearbySearchOption = PoiNearbySearchOption()
                .location(currentLocation)
                .radius(1000)
                .keyword(keyword)
                .pageNum(0)
                .pageCapacity(20)

            poiSearch?.searchNearby(poiNearbySearchOption)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BusMapSearchViewModel", "搜索初始化失败: ${e.message}")
            _uiState.value = state.copy(
                isLoading = false,
                errorMessage = "搜索失败"
            )
        }
    }
    /**
     * start() returns at once. The fix arrives later through locationListener.
     */
    private fun startLocation() {
        locationClient?.start()
    }
    /**
     * The distance is measured from the last stored fix. The result is an empty string when there
     * is no fix or the POI has no location, and the formatting is left to GeoUtils.formatDistance.
     */
    private fun formatDistanceTo(poiInfo: PoiInfo): String {
        val currentLocation = _uiState.value.currentLocation ?: return ""
        val poiLocation = poiInfo.location ?: return ""

        val geoUtils = GeoUtils
        val distance = geoUtils.distanceBetween(
            currentLocation.latitude, currentLocation.longitude,
            poiLocation.latitude, poiLocation.longitude
        )
        return geoUtils.formatDistance(distance)
    }
    /**
     * Releasing here stops locating and destroys the search, so no later SDK callback writes to
     * this ViewModel's state.
     */
    override fun onCleared() {
        super.onCleared()
        releaseClients()
    }

    /**
     * Stops locating and detaches the listener before dropping the client, then destroys the
     * search instance so no callback reaches a cleared ViewModel or a replaced search.
     */
    private fun releaseClients() {
        // When both fields are null, as on the first initClients call, every call below is skipped
        // by ?. and only the null assignments take effect.
        locationClient?.stop()
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient = null
        poiSearch?.destroy()
        poiSearch = null
    }
}
