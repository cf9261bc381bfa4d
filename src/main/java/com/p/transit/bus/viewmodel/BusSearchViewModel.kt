/*
 * Backs a bus search screen. It holds one BusSearchUiState in a Compose MutableState and replaces
 * it with copies as Baidu search callbacks and location results arrive. PoiSearch, RoutePlanSearch
 * and SuggestionSearch are created once in init, each with a listener that clears its loading flag
 * and writes either results or an error into the state. Public calls (text changes, suggestion
 * picks, POI and transit searches) only send requests, and the results come back through those
 * listeners. Searches first join any running one-off location job so that the city read afterwards
 * reflects that lookup, and onCleared destroys the three search objects.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRoutePlanOption
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.p.a_b.bus.repository.BaiduLocationRepository
import com.p.a_b.bus.repository.LocationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BusSearchViewModel(application: Application) : AndroidViewModel(application) {
    // ======================== Repository（接口，不直接依赖百度SDK地图能力） ========================
    private val repository: LocationRepository = BaiduLocationRepository(application)

    // ======================== UI State ========================
    private val uiState: MutableState<BusSearchUiState> = mutableStateOf(BusSearchUiState())

    /**
     * The UI can only read this; every assignment in the class replaces the whole state object, so
     * each state.copy starts from the latest value and keeps the fields it does not name.
     */
    var state: BusSearchUiState
        get() = uiState.value
        private set(value) { uiState.value = value }

    // ======================== 百度 SDK ========================
    private var poiSearch: PoiSearch? = null
    private var routePlanSearch: RoutePlanSearch? = null
    private var suggestionSearch: SuggestionSearch? = null
    /**
     * Holds the pending debounced suggestion request and is replaced on each keystroke.
     */
    private var searchJob: Job? = null
    /**
     * Holds the last one-off location job, which searchPoi and searchBusRoute join; joining a
     * finished job returns at once.
     */
    private var locationJob: Job? = null

    // ======================== companion ========================
    companion object {
        /**
         * Upper bound on searchHistory length; addHistory drops the oldest entry once the list
         * grows past it.
         */
        private const val MAX_HISTORY = 10
    }

    // ======================== 初始化 ========================
    init {
        initSearchServices()
        // 检查权限状态，仅在已授权时获取位置
        initLocation()
    }

    private fun initLocation() {
        // When repository.isLocating() is false, no location is requested here; the state only
        // asks the UI to show the permission dialog, and currentLocation keeps its current value.
        if (!repository.isLocating()) {
            // 权限未授予，标记需要显示权限弹窗
            state = state.copy(showLocationPermissionDialog = true)
        } else {
            // 已授权 → 静默定位
            initLocationWithPermission()
        }
    }

    private fun initLocationWithPermission() {
        // This coroutine is not stored in locationJob, so searches do not wait for the startup
        // lookup.
        viewModelScope.launch {
            try {
                startSilentLocation()
            } catch (e: Exception) {
                state = state.copy(currentCity = "")
            }
        }
    }

    /** 清空搜索历史 */
    fun clearPois() {
        state = state.copy(searchHistory = emptyList())
    }

    private fun initSearchServices() {
        try {
            poiSearch = PoiSearch.newInstance()
            poiSearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult?) {
                    // Loading ends on every callback, success or failure, before the result is
                    // inspected.
                    state = state.copy(isLoading = false)
                    if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
                        // If a successful result carries no POI list, poiResults keep the empty
                        // list that searchPoi set.
                        result.allPoi?.let { pois ->
                            state = state.copy(
                                poiResults = pois,
                                errorMessage = null
                            )
                        }
                    } else {
                        state = state.copy(
                            poiResults = emptyList(),
                            errorMessage = ""
                        )
                    }
                }

                // The detail and indoor callbacks do nothing because only searchInCity is ever
                // called on this object.
                override fun onGetPoiDetailResult(result: com.baidu.mapapi.search.poi.PoiDetailResult?) {}
                override fun onGetPoiDetailResult(result: com.baidu.mapapi.search.poi.PoiDetailSearchResult?) {}
                override fun onGetPoiIndoorResult(result: com.baidu.mapapi.search.poi.PoiIndoorResult?) {}
            })

            routePlanSearch = RoutePlanSearch.newInstance()
            routePlanSearch?.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
                override fun onGetTransitRouteResult(result: TransitRouteResult?) {
                    state = state.copy(isLoading = false)
                    if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
                        state = state.copy(
                            transitRouteResult = result,
                            errorMessage = null
                        )
                    } else {
                        state = state.copy(
                            transitRouteResult = null,
                            errorMessage = ""
                        )
                    }
                }

                // Only transitSearch is issued, so the other route callbacks are left empty.
                override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {}
                override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {}
                override fun onGetBikingRouteResult(result: BikingRouteResult?) {}
                override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {}
                override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {}
                override fun onGetIntegralRouteResult(result: IntegralRouteResult?) {}
            })

            suggestionSearch = SuggestionSearch.newInstance()
            suggestionSearch?.setOnGetSuggestionResultListener { result ->
                state = state.copy(isLoadingSuggestions = false)
                // Suggestions are shown only for a successful, non-empty result; an empty success
                // hides the list just as an error does and leaves errorMessage untouched.
                if (result?.error == SearchResult.ERRORNO.NO_ERROR &&
                    !result?.allSuggestions.isNullOrEmpty()) {
                    state = state.copy(
                        inputSuggestions = result.allSuggestions!!,
                        errorMessage = null,
                        showSuggestions = true
                    )
                } else {
                    state = state.copy(
                        inputSuggestions = emptyList(),
                        showSuggestions = false
                    )
                }
            }
        } catch (e: Exception) {
            // If an SDK object fails to construct, it and the later ones stay null, and the ?.
            // calls elsewhere then skip their requests.
            state = state.copy(
                isLoading = false,
                errorMessage = "${e.message}"
            )
        }
    }

    private fun requestSuggestions(keyword: String) {
        // A blank keyword returns before the loading flag is set, so the flag is never raised
        // without a request.
        if (keyword.isBlank()) return
        state = state.copy(isLoadingSuggestions = true)
        try {
            // Suggestions use whatever currentCity holds right now, because this path does not
            // wait for locationJob.
            suggestionSearch?.requestSuggestion(
                SuggestionSearchOption()
                    .keyword(keyword)
                    .city(state.currentCity)
            )
        } catch (e: Exception) {
            state = state.copy(
                isLoadingSuggestions = false,
                errorMessage = "${e.message}",
                inputSuggestions = emptyList(),
                showSuggestions = false
            )
        }
    }

    fun searchPoi(keyword: String) {
        if (keyword.isBlank()) return
        // A location job starts only when currentLocation is null, and it is joined below before
        // the city is read.
        if (needsLocation()) {
            locateIfNeeded()
        }
        // Old results are cleared at once so stale POIs do not show while the request is pending.
        state = state.copy(
            isLoading = true,
            errorMessage = null,
            poiResults = emptyList()
        )
        viewModelScope.launch {
            // 等待本次定位结束，城市确定后再搜索
            locationJob?.join()
            try {
                // Requests the first page (0) of at most 20 results; currentCity is read after the
                // join so a fresh location applies.
                val searchOption = PoiCitySearchOption()
                    .city(state.currentCity)
                    .keyword(keyword)
                    .pageNum(0)
                    .pageCapacity(20)
                poiSearch?.searchInCity(searchOption)
                // The keyword is recorded once the request is sent, whatever the callback reports
                // later; if searchInCity throws, it is not recorded.
                addHistory(keyword)
            } catch (e: Exception) {
                state = state.copy(
                    isLoading = false,
                    errorMessage = "${e.message}"
                )
            }
        }
    }

    fun onSuggestionSelected(suggestion: SuggestionResult.SuggestionInfo) {
        // A null key becomes empty, which updates the text and hides suggestions but starts no
        // search.
        val keyword = suggestion.key ?: ""
        state = state.copy(
            searchText = keyword,
            inputSuggestions = emptyList(),
            showSuggestions = false
        )
        if (keyword.isNotEmpty()) {
            searchPoi(keyword)
        }
    }

    // ======================== 延迟定位逻辑 ========================

    /**
     * 当前是否需要定位（currentLocation 为 null 时才需要）
     */
    fun needsLocation(): Boolean = state.currentLocation == null

    /**
     * 单次定位逻辑（已有位置和城市时直接返回，否则触发一次性定位）
     */
    private fun locateIfNeeded() {
        if (state.currentLocation != null && state.currentCity != "") return
        // A lookup already in progress is reused: its locationJob is joined by the caller instead
        // of a second one being started.
        if (state.isLocating) return

        // No job starts here, so locationJob keeps its previous value and the search goes on with
        // the current city.
        if (!repository.isLocating()) {
            state = state.copy(errorMessage = "")
            return
        }
        startLocationAndUpdateCity()
    }

    private fun startLocationAndUpdateCity() {
        if (state.isLocating) return
        // isLocating is set before the launch so that a second call made before the coroutine runs
        // returns at the guard above.
        state = state.copy(isLocating = true, errorMessage = null)
        locationJob = viewModelScope.launch {
            val result = repository.getCurrentLocation()
            // On success, position, city and error are updated together in one copy.
            result.onSuccess { locationData ->
                // 从 LocationData 提取 LatLng
                val latLng = locationData.toLatLng()
                state = state.copy(
                    isLocating = false,
                    currentLocation = latLng,
                    currentCity = locationData.city,
                    errorMessage = null
                )
            }
            result.onFailure {
                state = state.copy(
                    isLocating = false,
                    errorMessage = it.message
                )
            }
        }
    }

    // 启动时静默定位，不触发权限弹窗
    private suspend fun startSilentLocation() {
        try {
            // Unlike startLocationAndUpdateCity, this path never changes isLocating or
            // errorMessage, so a failed startup lookup shows no error.
            val result = repository.getCurrentLocation()
            result.onSuccess { locationData ->
                state = state.copy(
                    currentLocation = locationData.toLatLng(),
                    currentCity = locationData.city
                )
            }
            result.onFailure {
                state = state.copy(currentCity = "")
            }
        } catch (e: Exception) {
            state = state.copy(currentCity = "")
        }
    }

    // ======================== 输入框联想 + 搜索历史 ========================

    fun onInputTextChanged(text: String) {
        // Every keystroke drops earlier POI results and hides suggestions until a new suggestion
        // result arrives.
        state = state.copy(
            searchText = text,
            showSuggestions = false,
            poiResults = emptyList()
        )
        if (text.trim().isNotEmpty()) {
            // The text is trimmed, so leading or trailing spaces do not change the query.
            triggerInputSuggestions(text.trim())
        } else {
            state = state.copy(
                inputSuggestions = emptyList(),
                showSuggestions = false
            )
        }
    }

    private fun triggerInputSuggestions(keyword: String) {
        // Each call cancels the previous pending request. Typing b, bu and bus within 300 ms sends
        // only bus, 300 ms after the last keystroke.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(300)
            requestSuggestions(keyword)
        }
    }

    // ======================== 搜索历史 ========================

    private fun addHistory(keyword: String) {
        val newHistory = state.searchHistory.toMutableList()
        // A duplicate keyword leaves the history unchanged; it is not moved to the front.
        if (!newHistory.contains(keyword)) {
            // The list is kept newest first. With 10 entries, a new keyword goes to index 0 and
            // the entry now at index 10, the oldest, is removed.
            newHistory.add(0, keyword)
            if (newHistory.size > MAX_HISTORY) {
                newHistory.removeAt(newHistory.size - 1)
            }
            state = state.copy(searchHistory = newHistory)
        }
    }

    // ======================== 公交路线搜索 ========================

    fun searchBusRoute(
        startPoint: LatLng,
        endPoint: LatLng,
        city: String? = null
    ) {
        // Same location handling as searchPoi: a job starts only when currentLocation is null.
        if (needsLocation()) {
            locateIfNeeded()
        }
        state = state.copy(
            isLoading = true,
            errorMessage = null,
            transitRouteResult = null
        )

        viewModelScope.launch {
            // Joined before currentCity is read below, so a job started just above finishes first.
            locationJob?.join()
            try {
                val planNodeStart = PlanNode.withLocation(startPoint)
                val planNodeEnd = PlanNode.withLocation(endPoint)

                routePlanSearch?.transitSearch(
                    TransitRoutePlanOption()
                        .from(planNodeStart)
                        .to(planNodeEnd)
                        .city(city ?: state.currentCity)
                        .policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST)
                )
            } catch (e: Exception) {
                state = state.copy(
                    isLoading = false,
                    errorMessage = "${e.message}"
                )
            }
        }
    }

    // ======================== 资源释放 ========================

    override fun onCleared() {
        super.onCleared()
        // Only the debounce job is cancelled explicitly; viewModelScope coroutines are cancelled
        // by the framework when the ViewModel is cleared.
        searchJob?.cancel()
        // Destroys the SDK search objects created in initSearchServices; the listeners attached to
        // them receive no further results after this.
        poiSearch?.destroy()
        routePlanSearch?.destroy()
        suggestionSearch?.destroy()
        // 释放 Repository 资源
        if (repository is BaiduLocationRepository) {
            (repository as BaiduLocationRepository).release()
        }
    }
}
