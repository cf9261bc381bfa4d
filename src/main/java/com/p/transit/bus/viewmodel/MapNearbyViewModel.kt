/*
 * Finds places near the device and publishes them as one observable UI state. startNearbySearch
 * stores the keyword and gates on locationRepository.isLocating(), then
 * getCurrentLocationAndSearch fetches a position in a coroutine, writes it to state and calls
 * searchNearby, which sends an asynchronous nearby query through a lazily created PoiSearch.
 * Results come back through the listener into handlePoiSearchResult, which turns them into
 * NearbyPlace items. Keyword and location pass between steps only through the shared state, so the
 * location must be written before searchNearby runs. onCleared stops locating and destroys the
 * search instance.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.p.a_b.bus.repository.BaiduLocationRepository
import com.p.a_b.bus.repository.LocationData
import com.p.navi.bus.utils.GeoUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MapNearbyViewModel(application: Application) : AndroidViewModel(application) {

    private val locationRepository = BaiduLocationRepository(application.applicationContext)
    /**
     * Created on first search by initPoiSearch and destroyed in onCleared; it stays null after a
     * failed creation, so the next search tries again.
     */
    private var searchService: PoiSearch? = null

    /**
     * Every update replaces the value with a copy, so fields a step does not name keep their
     * earlier values.
     */
    private val state = MutableStateFlow(MapNearbyUiState())
    private val stateFlow = state.asStateFlow()

    val uiState: StateFlow<MapNearbyUiState> = stateFlow

    private fun initPoiSearch() {
        // The null check means repeated searches reuse one instance and one listener; the catch
        // resets the field to null, which is how searchNearby detects the failure.
        if (searchService == null) {
            try {
                Log.d("MapNearbyViewModel", "初始化POI搜索")
                searchService = PoiSearch.newInstance()
                Log.d("MapNearbyViewModel", "POI搜索实例创建成功")
                // Only nearby-search results are forwarded; the detail and indoor callbacks are
                // left empty because this class issues no such queries.
                searchService?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                    override fun onGetPoiResult(result: PoiResult?) {
                        this@MapNearbyViewModel.handlePoiSearchResult(result)
                    }
                    override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
                    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}
                    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
                })
                Log.d("MapNearbyViewModel", "POI搜索初始化成功")
            } catch (e: Exception) {
                Log.e("MapNearbyViewModel", "POI搜索初始化失败: ${e.message}", e)
                searchService = null
            }
        }
    }

    fun getCurrentLocationAndSearch() {
        // This does not set isLoading itself; startNearbySearch does that first. The catch covers
        // exceptions thrown outside the Result, including any thrown inside the fold lambdas.
        viewModelScope.launch {
            try {
                Log.d("MapNearbyViewModel", "开始获取当前位置")
                // On success the location is written to state before searchNearby is called,
                // because searchNearby reads it from state; an empty address falls back to a fixed
                // label.
                locationRepository.getCurrentLocation().fold(
                    onSuccess = { location: LocationData ->
                        Log.d("MapNearbyViewModel", "定位成功: ${location.latitude}, ${location.longitude}")
                        val latLng = LatLng(location.latitude, location.longitude)
                        val locationName = location.address.ifEmpty { "当前位置" }
                        state.value = state.value.copy(
                            currentLocation = latLng,
                            locationName = locationName
                        )
                        searchNearby()
                    },
                    onFailure = {
                        Log.e("MapNearbyViewModel", "定位失败: ${it.message}", it)
                        state.value = state.value.copy(
                            isLoading = false,
                            errorMessage = "定位失败"
                        )
                    }
                )
            } catch (e: Exception) {
                Log.e("MapNearbyViewModel", "获取定位过程中发生异常", e)
                state.value = state.value.copy(
                    isLoading = false,
                    errorMessage = "定位失败"
                )
            }
        }
    }

    fun startNearbySearch(keyword: String) {
        Log.d("MapNearbyViewModel", "开始附近地点搜索，关键词: $keyword")
        // The keyword is stored even if the check below fails, so resumeSearchAfterPermission can
        // rerun the search with it later.
        state.value = state.value.copy(
            searchKeyword = keyword,
            isLoading = true,
            errorMessage = ""
        )
        
        // 检查定位权限
        if (!locationRepository.isLocating()) {
            Log.w("MapNearbyViewModel", "缺少定位权限")
            // When isLocating() returns false the flow stops here with hasLocationPermission
            // false; no location request or search is made.
            state.value = state.value.copy(
                isLoading = false,
                errorMessage = "需要定位权限",
                hasLocationPermission = false
            )
            return
        }

        // 如果有权限，开始定位
        state.value = state.value.copy(hasLocationPermission = true)
        getCurrentLocationAndSearch()
    }

    fun searchNearby() {
        // The error branches below copy from this snapshot taken at entry, not from a fresh read
        // of state.
        val currentState = state.value
        val location = currentState.currentLocation
        val keyword = currentState.searchKeyword

        if (location == null) {
            state.value = currentState.copy(
                isLoading = false,
                errorMessage = "无法获取当前位置"
            )
            return
        }

        // 执行POI搜索
        try {
            initPoiSearch()
            if (searchService == null) {
                Log.e("MapNearbyViewModel", "POI搜索对象初始化失败")
                state.value = currentState.copy(
                    isLoading = false,
                    errorMessage = "搜索服务初始化失败"
                )
                return
            }
            
            Log.d("MapNearbyViewModel", "开始POI搜索，关键词: $keyword，位置: ${location.latitude}, ${location.longitude}")
            // The call returns at once; results arrive later in onGetPoiResult, and isLoading
            // stays true until then. The query asks for the first page (pageNum 0) of at most 20
            // results within radius 2000 of the stored location.
            searchService?.searchNearby(
                PoiNearbySearchOption()
                    .location(location)
                    .radius(2000)
                    .keyword(keyword)
                    .pageNum(0)
                    .pageCapacity(20)
            )
        } catch (e: Exception) {
            Log.e("MapNearbyViewModel", "搜索执行失败: ${e.message}", e)
            state.value = currentState.copy(
                isLoading = false,
                errorMessage = "搜索失败"
            )
        }
    }

    private fun handlePoiSearchResult(result: PoiResult?) {
        // Because && binds tighter than ||, the failure branch runs for a null result, or for any
        // error other than NO_ERROR and RESULT_NOT_FOUND, and it clears the earlier results.
        viewModelScope.launch {
            Log.d("MapNearbyViewModel", "POI搜索回调")
            // RESULT_NOT_FOUND is how the search reports that nothing matched: that is "no matching places" below.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Log.e("MapNearbyViewModel", "POI搜索失败: ${result?.error}")
                state.value = state.value.copy(
                    isLoading = false,
                    errorMessage = "搜索失败",
                    searchResults = emptyList()
                )
                return@launch
            }

            val pois = result.allPoi
            // A null list is shown as "no places found" with an empty result list.
            if (pois == null) {
                Log.w("MapNearbyViewModel", "POI搜索结果为空")
                state.value = state.value.copy(
                    isLoading = false,
                    errorMessage = "未找到相关地点",
                    searchResults = emptyList()
                )
                return@launch
            }

            Log.d("MapNearbyViewModel", "POI搜索成功，结果数量: ${pois.size}")
            // Returning null from the lambda drops that POI, and the index is used only for
            // logging. A POI without a location becomes (0.0, 0.0) and is skipped. A point at
            // latitude 0.0 and longitude 116.4 passes, because both values must be zero to skip
            // it.
            val places = pois.mapIndexedNotNull { index: Int, poi: PoiInfo ->
                Log.d("MapNearbyViewModel", "处理POI ${index + 1}/${pois.size}: ${poi.name}")
                
                // 验证坐标有效性
                val latitude = poi.location?.latitude ?: 0.0
                val longitude = poi.location?.longitude ?: 0.0
                
                if (latitude == 0.0 && longitude == 0.0) {
                    Log.w("MapNearbyViewModel", "跳过无效坐标的POI: ${poi.name}")
                    return@mapIndexedNotNull null
                }
                
                // 验证坐标是否在合理范围内
                if (!GeoUtils.isInChina(latitude, longitude)) {
                    // Failing the GeoUtils.isInChina check only writes a log entry; the POI is
                    // still kept.
                    Log.w("MapNearbyViewModel", "POI坐标超出合理范围: ${poi.name} - ($latitude, $longitude)")
                    // 仍然保留，但在这里可以记录
                }
                
                // Null uid, name, address or city become empty strings, and the city is stored as
                // the description.
                val nearbyPlace = NearbyPlace(
                    id = poi.uid ?: "",
                    name = poi.name ?: "",
                    address = poi.address ?: "",
                    description = poi.city ?: "",
                    latLng = LatLng(latitude, longitude),
                    distance = formatDistance(poi)
                )
                
                Log.d("MapNearbyViewModel", "成功创建NearbyPlace ${index + 1}: ${nearbyPlace.name} at ${nearbyPlace.latLng.latitude}, ${nearbyPlace.latLng.longitude}, 距离: ${nearbyPlace.distance}")
                nearbyPlace
            }

            // This count can be lower than pois.size. If every POI is dropped, the result list is
            // empty and errorMessage is blank, unlike the null-list case above, which shows a
            // message.
            Log.d("MapNearbyViewModel", "有效搜索结果数量: ${places.size}")

            state.value = state.value.copy(
                isLoading = false,
                searchResults = places,
                errorMessage = ""
            )
        }
    }

    private fun formatDistance(poi: PoiInfo): String {
        // The current location is read when the callback runs, not when the query was sent. If
        // either point is missing the distance is an empty string.
        val currentLocation = state.value.currentLocation
        val poiLocation = poi.location
        
        if (currentLocation != null && poiLocation != null) {
            val distanceMeters = GeoUtils.distanceBetween(
                currentLocation.latitude,
                currentLocation.longitude,
                poiLocation.latitude,
                poiLocation.longitude
            )
            return GeoUtils.formatDistance(distanceMeters)
        }
        return ""
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the field after destroy means a later initPoiSearch would create a new instance
        // instead of using the destroyed one.
        locationRepository.stopLocation()
        searchService?.destroy()
        searchService = null
    }

    companion object

    /**
     * 权限授予后，重新开始搜索流程
     */
    fun resumeSearchAfterPermission() {
        Log.d("MapNearbyViewModel", "权限授予后重新开始搜索")
        val currentState = state.value
        // Nothing happens if no keyword has been stored. Otherwise the whole flow runs again,
        // including the isLocating() check.
        if (currentState.searchKeyword.isNotEmpty()) {
            startNearbySearch(currentState.searchKeyword)
        }
    }
}
