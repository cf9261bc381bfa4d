/*
 * Finds bus stops near the user and the lines that call at each one, publishing all of it as one
 * StateFlow of UI state. After initialize, refresh or reload starts a location request. The
 * location listener stores the fix and starts a nearby search, the search listener turns its
 * results into stations, and loadLines then fills in each station's line directions one station at
 * a time. Every update replaces the state with a copy of the current value. The SDK callbacks move
 * onto viewModelScope first, so these read-modify-write steps run on the main thread.
 */
package com.p.a_b.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.bus.route.BusStation2
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.p.a_b.bus.repository.BusRouteRepository
import com.p.navi.bus.utils.GeoUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 附近公交站点：定位后检索周边的公交站，再逐站查询经过该站的线路及方向。
 */
class BusStopsViewModel(application: Application) : AndroidViewModel(application) {

    private val _state = MutableStateFlow(BusStopsUiState())
    val state: StateFlow<BusStopsUiState> = _state.asStateFlow()

    /**
     * These are created in initialize and released in onCleared. Until initialize runs they are
     * null, and the safe calls below do nothing.
     */
    private var locationClient: LocationClient? = null
    private var poiSearch: PoiSearch? = null
    private var repository: BusRouteRepository? = null

    companion object {
        /**
         * Radius of the nearby search and its page size, so at most this many stations come back.
         */
        private const val SEARCH_RADIUS = 1000
        private const val MAX_STATIONS = 10
        /** The collapsed card shows this many line numbers; the rest stand behind "……". */
        private const val SHOWN_LINES = 3
    }

    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // Launching on viewModelScope moves the update to the main thread, and once the view
            // model is cleared the body no longer runs.
            viewModelScope.launch {
                // Only these four fix types count as a position. A null location or any other type
                // ends loading with the location-failure message.
                when (location?.locType) {
                    BDLocation.TypeGpsLocation,
                    BDLocation.TypeNetWorkLocation,
                    BDLocation.TypeOffLineLocation,
                    BDLocation.TypeCacheLocation -> {
                        // The fix is stored before the search starts because onStationsFound reads
                        // it back to work out each station's distance.
                        _state.value = _state.value.copy(
                            currentLocation = location,
                            currentCity = location.city ?: "",
                            currentCityCode = location.cityCode ?: ""
                        )
                        searchNearbyStations(LatLng(location.latitude, location.longitude))
                    }
                    else -> _state.value = _state.value.copy(isLoading = false, errorMessage = "定位失败")
                }
            }
        }
    }

    private val stationListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            viewModelScope.launch { onStationsFound(result) }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}
        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }

    /** Sets up the location client and the searches once; the screen calls it on every creation. */
    fun initialize(context: Context) {
        // A non-null client means setup has already run, so a re-created screen keeps the existing
        // client, search and repository.
        if (locationClient != null) return
        // The application context keeps the long-lived client from holding on to an activity.
        locationClient = LocationClient(context.applicationContext).apply {
            setLocOption(LocationClientOption().apply {
                setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                setCoorType("bd09ll")
                setScanSpan(0)
                setIsNeedAddress(true)
            })
            registerLocationListener(locationListener)
        }
        poiSearch = PoiSearch.newInstance().apply { setOnGetPoiSearchResultListener(stationListener) }
        repository = BusRouteRepository(context.applicationContext)
    }

    /** Records the permission state; the first time it is held, the stations are loaded. */
    fun refresh(hasPermission: Boolean) {
        _state.value = _state.value.copy(hasLocationPermission = hasPermission)
        // This loads only when there is no fix yet and nothing is loading, so the first call with
        // permission starts a load and later calls leave the current list alone.
        if (hasPermission && _state.value.currentLocation == null && !_state.value.isLoading) {
            reload()
        }
    }

    /** Locates again and reloads the stations around the new position. */
    fun reload() {
        if (!_state.value.hasLocationPermission) return
        _state.value = _state.value.copy(isLoading = true, errorMessage = null)
        // Restarting the client asks for a new fix, which arrives in locationListener.
        locationClient?.stop()
        locationClient?.start()
    }

    /** Ends the loading state once an error has been shown. */
    fun resetLoading() {
        _state.value = _state.value.copy(isLoading = false, errorMessage = null)
    }

    /** Whether the station has more lines than the collapsed card shows, so that it can expand. */
    fun hasPlaceholderLines(station: BusStation): Boolean = station.busLines.size > SHOWN_LINES

    private fun searchNearbyStations(center: LatLng) {
        // Only page 0 is requested, so stops beyond MAX_STATIONS within the radius are never
        // fetched.
        poiSearch?.searchNearby(
            PoiNearbySearchOption()
                .location(center)
                .radius(SEARCH_RADIUS)
                .keyword("公交站")
                .pageNum(0)
                .pageCapacity(MAX_STATIONS)
        )
    }

    private fun onStationsFound(result: PoiResult?) {
        // Read once; with no stored fix, every distance below is 0.0.
        val location = _state.value.currentLocation
        // A missing result or any error clears the list. RESULT_NOT_FOUND only means there are no
        // stops nearby, so it leaves errorMessage null, while other errors set the search-failure
        // message.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            _state.value = _state.value.copy(
                isLoading = false,
                busStations = emptyList(),
                errorMessage = if (result?.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) null else "搜索失败"
            )
            return
        }
        // Results lacking a location or a name are dropped, so the list can be shorter than the
        // page.
        val stations = result.allPoi.orEmpty().mapNotNull { poi ->
            val point = poi.location ?: return@mapNotNull null
            val name = poi.name ?: return@mapNotNull null
            val meters = if (location != null) {
                GeoUtils.distanceBetween(location.latitude, location.longitude, point.latitude, point.longitude)
            } else 0.0
            // A stop's address lists the lines that call there, e.g. "604路;324路"; a line's
            // directions share its number.
            val lineNames = (poi.address ?: "").split(';', '；', ',', '，')
                .map { it.trim().substringBefore("（").substringBefore("(") }
                .filter { it.isNotEmpty() }
                .distinct()
            BusStation(
                id = poi.uid ?: name,
                name = name,
                displayName = name.substringBefore("("),
                distance = GeoUtils.formatDistance(meters),
                latitude = point.latitude,
                longitude = point.longitude,
                busLines = lineNames.map { BusLine(number = it, direction = "") },
                totalLineCount = lineNames.size
            )
        }
        // Stations show at once with bare numbers. loadingStationsCount starts at their count, and
        // loadLines counts it down to zero.
        _state.value = _state.value.copy(
            isLoading = false,
            busStations = stations,
            totalStationsCount = stations.size,
            loadingStationsCount = stations.size
        )
        loadLines(stations)
    }

    /** Replaces each station's line numbers with the lines' directions through that station. */
    private fun loadLines(stations: List<BusStation>) {
        val city = _state.value.currentCity
        viewModelScope.launch {
            // One coroutine handles the stations in order, using the city read before launch, so
            // the list fills from top to bottom.
            for (station in stations) {
                // A failed or empty lookup yields no routes. Only routes with a stop matching this
                // station stay, one entry per direction, so a line passing the stop both ways
                // becomes two entries. With no match, the bare number is kept.
                val lines = station.busLines.flatMap { line ->
                    val routes = repository?.searchBusRoute(line.number, city)?.getOrNull().orEmpty()
                    routes.filter { route -> route.stations.any { calls(it, station) } }
                        .map { route ->
                            BusLine(
                                number = line.number,
                                direction = "开往${route.endStation}方向",
                                startStation = route.startStation,
                                endStation = route.endStation,
                                fullName = route.routeName,
                                uid = route.routeId
                            )
                        }
                        .ifEmpty { listOf(line) }
                }
                // The station is found by id in the current list, not by position. totalLineCount
                // follows the expanded list, so two numbers with two directions each give 4.
                // Stations that share an id all get these lines.
                _state.value = _state.value.copy(
                    busStations = _state.value.busStations.map {
                        if (it.id == station.id) it.copy(busLines = lines, totalLineCount = lines.size) else it
                    },
                    loadingStationsCount = _state.value.loadingStationsCount - 1
                )
            }
        }
    }

    /** A line's station is this stop when it has the stop's name or lies within 100 m of it. */
    private fun calls(lineStation: BusStation2, station: BusStation): Boolean =
        lineStation.name == station.displayName ||
            GeoUtils.distanceBetween(lineStation.latitude, lineStation.longitude, station.latitude, station.longitude) < 100

    /**
     * Shuts down everything initialize created. If initialize never ran, the null checks skip all
     * four calls.
     */
    override fun onCleared() {
        super.onCleared()
        locationClient?.stop()
        locationClient?.unRegisterLocationListener(locationListener)
        poiSearch?.destroy()
        repository?.release()
    }
}
