/*
 * Holds the state of a route-planning screen and runs map SDK route searches for four travel
 * modes, indexed 0 transit, 1 driving, 2 biking and 3 walking. Callers set start and end points
 * directly, from the map or from a location fix. Once both points exist, searchRoute checks
 * connectivity, raises isLoading and issues one asynchronous search on the shared RoutePlanSearch.
 * The listener registered in initSearchEngines clears isLoading, turns the returned lines into
 * sorted display items and stores them with the raw result in that mode's fields of
 * BusRouteUiState. Every change goes through updateState, which replaces the whole state so
 * Compose readers of uiState recompose, and item clicks open a detail screen or a navigation
 * screen.
 */
package com.p.transit.bus.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationRepositoryHolder
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteLine
import com.baidu.mapapi.search.route.TransitRoutePlanOption
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.p.a_b.bus.BusRouteLineDetailActivity
import com.p.a_b.bus.BusSearchActivity
import com.p.a_b.bus.MapNaviActivity
import com.p.a_b.bus.NaviState
import com.p.a_b.bus.repository.LocationRepository
import com.p.navi.bus.utils.RouteHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * As an AndroidViewModel it keeps its Application, which serves both for system services and as
 * the Context for starting activities from item clicks.
 */
class BusRouteViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "BusRouteViewModel"
    }


    // UI状态管理
    private val _uiState = mutableStateOf(BusRouteUiState())
    /**
     * Read-only view for the UI; only updateState writes the backing value.
     */
    val uiState: State<BusRouteUiState> = _uiState

    // 位置数据仓库
    private val locationRepository: LocationRepository by lazy {
        // Created on first use, which happens during construction because init calls
        // checkPermissionState.
        LocationRepositoryHolder.getRepository(application)
    }

    // 百度地图搜索引擎
    private var routePlanSearch: RoutePlanSearch? = null
    /**
     * Both engines are created once in initSearchEngines and destroyed in onCleared. If creation
     * threw, they stay null and every call made through ?. does nothing.
     */
    private var suggestionSearch: SuggestionSearch? = null

    // 搜索任务
    private var searchJob: Job? = null

    init {
        // The engines are created before the permission check; the check only sets a dialog flag
        // and never starts a search.
        initSearchEngines()
        checkPermissionState()
    }

    private fun checkPermissionState() {
        // 检查权限状态
        if (!locationRepository.isLocating()) {
            // This only raises the dialog flag, and nothing in this class sets it back to false.
            updateState { it.copy(showLocationPermissionDialog = true) }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Only Wi-Fi and cellular transports count, so an active network over another transport
        // such as Ethernet yields false, and so does having no active network, where capabilities
        // is null.
        val isAvailable =
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) == true

        // The message is written here, so searchRoute can return on false without setting an error
        // of its own.
        if (!isAvailable) {
            updateState {
                it.copy(errorMessage = "无网络连接，请检查网络设置")
            }
            return false
        }
        return true
    }

    /**
     * Only errorMessage is reset; route lists, loading flag and points are left as they are.
     */
    fun clearError() {
        updateState { it.copy(errorMessage = null) }
    }

    /**
     * Converts seconds to a label using whole minutes, with truncation: 59 s gives 0分钟, 3599 s
     * gives 59分钟, 3600 s gives 1小时 and 5400 s gives 1小时30分钟.
     */
    private fun formatDuration(seconds: Int, isWalking: Boolean = true): String {
        // 各出行方式的时长暂不做调整
        val adjustedSeconds = if (isWalking) {
            when (_uiState.value.selectedTransportMode) {
                3 -> seconds
                else -> seconds * 1
            }
        } else {
            seconds
        }

        // Integer division drops leftover seconds, so 119 s counts as 1 minute.
        val minutes = adjustedSeconds / 60
        return when {
            minutes < 60 -> "${minutes}分钟"
            else -> {
                // For 125 minutes, hours is 2 and remainingMinutes is 5, giving 2小时5分钟; 120
                // minutes gives 2小时 with no minute part.
                val hours = minutes / 60
                val remainingMinutes = minutes % 60
                if (remainingMinutes == 0) {
                    "${hours}小时"
                } else {
                    "${hours}小时${remainingMinutes}分钟"
                }
            }
        }
    }

    /**
     * Uses the same 0 to 3 indexing as searchRoute, so the list matches the last mode set by
     * setTravelMode. Any other index gives an empty list. The elements are the four item types
     * that onRouteItemClick handles.
     */
    fun getCurrentRouteList(): List<Any> {
        return when (_uiState.value.selectedTransportMode) {
            0 -> _uiState.value.busRoutes
            1 -> _uiState.value.driveRoutes
            2 -> _uiState.value.rideRoutes
            3 -> _uiState.value.walkRoutes
            else -> emptyList()
        }
    }

    /**
     * Maps an SDK error code to a user message. Null covers a missing result object. Any code not
     * listed here takes the generic retry text, and that includes NO_ERROR when it arrives with a
     * null routeLines.
     */
    private fun errorMessage(errorCode: SearchResult.ERRORNO?): String {
        return when (errorCode) {
            null -> "未知错误"
            SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR -> "起点或终点模糊，请重新选择"
            SearchResult.ERRORNO.NOT_SUPPORT_BUS -> "该地区不支持公交路线查询"
            SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY -> "不支持跨城市公交路线查询"
            SearchResult.ERRORNO.RESULT_NOT_FOUND -> "未找到相关路线，请检查起终点"
            SearchResult.ERRORNO.KEY_ERROR -> "地图服务密钥错误"
            SearchResult.ERRORNO.NETWORK_ERROR -> "网络连接失败，请检查网络"
            SearchResult.ERRORNO.NETWORK_TIME_OUT -> "网络请求超时，请重试"
            SearchResult.ERRORNO.PERMISSION_UNFINISHED -> "权限验证未完成"
            SearchResult.ERRORNO.ST_EN_TOO_NEAR -> "距离太近，请选择其他出行方式"
            else -> "路线规划失败，请重试"
        }
    }

    /**
     * Unlike the automatic search in setPoint, this entry point reports a missing point as a
     * visible error instead of returning quietly.
     */
    fun searchRouteIfReady() {
        if (_uiState.value.selectedStartPoint != null && _uiState.value.selectedEndPoint != null) {
            searchRoute(_uiState.value.selectedTransportMode)
        } else {
            updateState { it.copy(errorMessage = "请选择起点和终点") }
        }
    }

    /**
     * Returns a snapshot of the current state; reading it this way does not subscribe the caller
     * to later changes.
     */
    fun getUiState(): BusRouteUiState {
        return _uiState.value
    }

    /**
     * A plain wrapper over viewModelScope.launch, so the block is cancelled when the ViewModel is
     * cleared.
     */
    private fun launchCoroutine(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * Registers one listener for every route type on a single RoutePlanSearch. The type of search
     * last issued therefore decides which callback fires. If any step throws, the engines stay as
     * far as they got and the error reaches the UI with isLoading cleared.
     */
    private fun initSearchEngines() {
        try {
            // 初始化路线规划搜索
            routePlanSearch = RoutePlanSearch.newInstance()
            routePlanSearch?.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
                override fun onGetWalkingRouteResult(routeResult: WalkingRouteResult?) {
                    // isLoading is cleared first so the spinner ends whatever the outcome below.
                    updateState { it.copy(isLoading = false) }

                    // Success needs both NO_ERROR and a non-null routeLines. The first comparison
                    // smart-casts routeResult to non-null for the second one.
                    if (routeResult?.error == SearchResult.ERRORNO.NO_ERROR && routeResult.routeLines != null) {
                        val items = buildWalkingItems(routeResult)
                        // An empty item list here can only come from an empty routeLines list,
                        // since the builder adds one item per line.
                        if (items.isEmpty()) {
                            updateState { it.copy(walkRoutes = emptyList(), errorMessage = "没有找到步行路线") }
                        } else {
                            // The raw result is stored next to the items. On the empty and failure
                            // paths only walkRoutes is cleared, so walkRouteResult keeps its
                            // earlier value.
                            updateState {
                                it.copy(
                                    walkRoutes = items,
                                    walkRouteResult = routeResult,
                                    errorMessage = null
                                )
                            }
                        }
                    } else {
                        val errorMsg = errorMessage(routeResult?.error)
                        Log.w(TAG, "步行路线规划失败: ${routeResult?.error}, $errorMsg")
                        updateState { it.copy(walkRoutes = emptyList(), errorMessage = errorMsg) }
                    }
                }

                override fun onGetTransitRouteResult(routeResult: TransitRouteResult?) {
                    updateState { it.copy(isLoading = false) }

                    if (routeResult?.error == SearchResult.ERRORNO.NO_ERROR && routeResult.routeLines != null) {
                        // buildTransitItems also stores this result inside each item, which
                        // onRouteItemClick needs to open the detail screen.
                        val items = buildTransitItems(routeResult)
                        if (items.isEmpty()) {
                            updateState {
                                it.copy(
                                    busRoutes = emptyList(),
                                    errorMessage = "没有找到公交路线，请检查起点和终点"
                                )
                            }
                        } else {
                            updateState {
                                it.copy(
                                    busRoutes = items,
                                    transitRouteResult = routeResult,
                                    errorMessage = null
                                )
                            }
                            Log.d(TAG, "成功获取到${items.size}条公交路线")
                        }
                    } else {
                        val errorMsg = errorMessage(routeResult?.error)
                        Log.w(TAG, "公交路线规划失败: ${routeResult?.error}, $errorMsg")
                        // As in the other modes, transitRouteResult is not cleared on failure.
                        updateState { it.copy(busRoutes = emptyList(), errorMessage = errorMsg) }
                    }
                }

                // searchRoute never issues a mass transit search, so this callback changes no
                // state.
                override fun onGetMassTransitRouteResult(routeResult: MassTransitRouteResult?) {}
                override fun onGetDrivingRouteResult(routeResult: DrivingRouteResult?) {
                    updateState { it.copy(isLoading = false) }

                    if (routeResult?.error == SearchResult.ERRORNO.NO_ERROR && routeResult.routeLines != null) {
                        // Each item keeps its DrivingRouteLine, and onRouteItemClick passes that
                        // line to navigation.
                        val items = buildDrivingItems(routeResult)
                        if (items.isEmpty()) {
                            updateState { it.copy(driveRoutes = emptyList(), errorMessage = "没有找到驾车路线") }
                        } else {
                            updateState {
                                it.copy(
                                    driveRoutes = items,
                                    driveRouteResult = routeResult,
                                    errorMessage = null
                                )
                            }
                        }
                    } else {
                        val errorMsg = errorMessage(routeResult?.error)
                        Log.w(TAG, "驾车路线规划失败: ${routeResult?.error}, $errorMsg")
                        updateState { it.copy(driveRoutes = emptyList(), errorMessage = errorMsg) }
                    }
                }

                // Indoor results are not requested by this class and are ignored.
                override fun onGetIndoorRouteResult(routeResult: IndoorRouteResult?) {}
                override fun onGetBikingRouteResult(routeResult: BikingRouteResult?) {
                    updateState { it.copy(isLoading = false) }

                    if (routeResult?.error == SearchResult.ERRORNO.NO_ERROR && routeResult.routeLines != null) {
                        // Items are sorted by duration, so the first row is the fastest biking
                        // line.
                        val items = buildBikingItems(routeResult)
                        if (items.isEmpty()) {
                            updateState { it.copy(rideRoutes = emptyList(), errorMessage = "没有找到骑行路线") }
                        } else {
                            updateState {
                                it.copy(
                                    rideRoutes = items,
                                    rideRouteResult = routeResult,
                                    errorMessage = null
                                )
                            }
                        }
                    } else {
                        val errorMsg = errorMessage(routeResult?.error)
                        Log.w(TAG, "骑行路线规划失败: ${routeResult?.error}, $errorMsg")
                        updateState { it.copy(rideRoutes = emptyList(), errorMessage = errorMsg) }
                    }
                }

                // Integral results are not requested by this class and are ignored.
                override fun onGetIntegralRouteResult(routeResult: IntegralRouteResult?) {
                }
            })

            // 初始化搜索建议
            suggestionSearch = SuggestionSearch.newInstance()
            suggestionSearch?.setOnGetSuggestionResultListener(object :
                OnGetSuggestionResultListener {
                override fun onGetSuggestionResult(res: SuggestionResult?) {
                    // The suggestion list is replaced only on NO_ERROR with a non-empty list; an
                    // error, a null result or an empty list all clear it. This class registers the
                    // listener but sends no suggestion request itself.
                    if (res?.error == SearchResult.ERRORNO.NO_ERROR && res.allSuggestions != null && res.allSuggestions.isNotEmpty()) {
                        updateState { it.copy(inputSuggestions = res.allSuggestions) }
                    } else {
                        updateState { it.copy(inputSuggestions = emptyList()) }
                    }
                }
            })
        } catch (e: Exception) {
            // This catches failures from creating either engine or registering either listener.
            Log.e(TAG, "初始化路线搜索失败", e)
            updateState {
                it.copy(
                    isLoading = false, errorMessage = "初始化失败：${e.message}"
                )
            }
        }
    }

    /**
     * Opens the search screen with the current city. The request code is 1001 for a start-point
     * search and 1002 for an end-point search. This method does not handle the place that comes
     * back.
     */
    fun openSearch(context: Context, isFromLocation: Boolean) {
        Log.d(
            TAG,
            "navigateToSearch调用 - isFromLocation: $isFromLocation, currentCity: ${getUiState().currentCity}"
        )

        // 直接调用 Activity，不使用 viewModelScope.launch
        try {
            // The two codes let the returned result be matched to the point it should fill.
            val requestCode = if (isFromLocation) 1001 else 1002
            BusSearchActivity.start(
                context = context,
                isFromLocation = isFromLocation,
                currentCity = getUiState().currentCity,
                requestCode = requestCode
            )
            Log.d(TAG, "BusSearchActivity.startForResult调用成功")
        } catch (e: ClassNotFoundException) {
            // This clause comes before the general Exception clause so a missing class gets its
            // own message; Exception would otherwise match it first.
            Log.e(TAG, "BusSearchActivity未找到: ${e.message}")
            updateState {
                it.copy(errorMessage = "搜索功能暂时不可用")
            }
        } catch (e: Exception) {
            Log.e(TAG, "启动搜索页面失败: ${e.message}")
            updateState {
                it.copy(errorMessage = "启动搜索失败")
            }
        }
    }

    /**
     * Dispatches by item type, and any other object is ignored. A BusRouteItem missing its line or
     * result is skipped without a message, while the other three modes report missing data through
     * errorMessage.
     */
    fun onRouteItemClick(routeItem: Any) {
        when (routeItem) {
            is BusRouteItem -> {
                // The single line is wrapped in a one-element list and sent with the full result.
                // The Application is passed as Context, and on Android starting an activity from a
                // non-activity context requires FLAG_ACTIVITY_NEW_TASK on the intent.
                if (routeItem.transitRouteResult != null && routeItem.transitRouteLine != null) {
                    // 跳转到公交路线详细页面
                    BusRouteLineDetailActivity.start(
                        getApplication<Application>(),
                        listOf(routeItem.transitRouteLine),
                        routeItem.transitRouteResult
                    )
                    Log.d(TAG, "点击公交路线项目")
                }
            }

            is DriveRouteItem -> {
                // 跳转到驾车导航
                routeItem.drivingRouteLine?.let { route ->
                    startDrivingNavi(route)
                } ?: run {
                    Log.w(TAG, "驾车路线数据为空")
                    updateState { it.copy(errorMessage = "驾车路线数据不完整") }
                }
            }

            is RideRouteItem -> {
                // 跳转到骑行导航
                routeItem.bikingRouteLine?.let { route ->
                    startBikingNavi(route)
                } ?: run {
                    Log.w(TAG, "骑行路线数据为空")
                    updateState { it.copy(errorMessage = "骑行路线数据不完整") }
                }
            }

            is WalkRouteItem -> {
                // 跳转到步行导航
                routeItem.walkingRouteLine?.let { route ->
                    startWalkingNavi(route)
                } ?: run {
                    Log.w(TAG, "步行路线数据为空")
                    updateState { it.copy(errorMessage = "步行路线数据不完整") }
                }
            }
        }
    }

    /**
     * Builds one row per biking line and keeps the SDK's index in routeIndex before sorting.
     * Distance goes from metres to km with one decimal, so 2345 m becomes 2.3km. String.format
     * uses the default locale, so the decimal separator follows the device.
     */
    private fun buildBikingItems(res: BikingRouteResult): List<RideRouteItem> {
        val list = mutableListOf<RideRouteItem>()
        res.routeLines?.forEachIndexed { index, routeLine ->
            val duration = formatDuration(routeLine.duration)
            val distance = "%.1fkm".format(routeLine.distance / 1000f)

            Log.d(TAG, "骑行路线信息:\n路线距离:${distance}\n路线时间:${duration}")

            list.add(
                RideRouteItem(
                    duration = duration,
                    distance = distance,
                    routeIndex = index,
                    bikingRouteLine = routeLine
                )
            )
        }
        // sortedBy is stable, so lines with equal durations keep SDK order. The Int.MAX_VALUE
        // fallback would place an item without a line last.
        return list.sortedBy { it.bikingRouteLine?.duration ?: Int.MAX_VALUE }
    }

    /**
     * Builds one row per driving line with duration, distance and a count taken from the steps'
     * traffic lists, then sorts by raw duration.
     */
    private fun buildDrivingItems(res: DrivingRouteResult): List<DriveRouteItem> {
        val list = mutableListOf<DriveRouteItem>()
        res.routeLines?.forEachIndexed { index, routeLine ->
            val duration = formatDuration(routeLine.duration)
            val distance = "%.1fkm".format(routeLine.distance / 1000f)

            var totalLightCount = 0
            // Sums the sizes of each step's trafficList, and a null list adds 0. For steps with
            // lists of 3, null and 2 the total is 5, giving 5个红绿灯; a total of 0 gives 无红绿灯.
            routeLine.allStep?.forEach { step ->
                totalLightCount += step.trafficList?.size ?: 0
            }
            val lightText = if (totalLightCount > 0) "${totalLightCount}个红绿灯" else "无红绿灯"
            val tollText = "无过路费"
            Log.d(
                TAG,
                "驾车路线信息:\n路线距离:${distance}\n路线时间:${duration}\n红绿灯数:${lightText}\n过路费:${tollText}"
            )
            list.add(
                DriveRouteItem(
                    duration = duration,
                    distance = distance,
                    trafficLights = lightText,
                    tollCost = tollText,
                    routeIndex = index,
                    drivingRouteLine = routeLine
                )
            )
        }
        // Rows are ordered by duration in seconds, shortest first, while routeIndex still holds
        // the SDK position.
        return list.sortedBy { it.drivingRouteLine?.duration ?: Int.MAX_VALUE }
    }

    /**
     * Builds one row per transit line with a name made from its vehicle steps, total and walking
     * distance, and a reference to the whole result. Rows are then sorted by duration.
     */
    private fun buildTransitItems(res: TransitRouteResult): List<BusRouteItem> {
        val list = mutableListOf<BusRouteItem>()
        res.routeLines?.forEachIndexed { index, routeLine ->
            val duration = formatDuration(routeLine.duration)

            // 构建路线名称和小徽章
            var routeName = ""

            // Only bus and subway steps contribute a badge, their vehicleInfo title; walking,
            // driving, other steps and null titles are dropped by mapNotNull.
            val badges = routeLine.allStep?.mapNotNull { step ->
                when (step.stepType) {
                    TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING -> null
                    TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE -> step.vehicleInfo?.title
                    TransitRouteLine.TransitStep.TransitRouteStepType.SUBWAY -> step.vehicleInfo?.title
                    TransitRouteLine.TransitStep.TransitRouteStepType.DRIVING -> null
                    else -> null
                }
            } ?: emptyList()

            // For a line whose vehicle steps are titled A and then B, the name is A→B. With no
            // vehicle steps the name is empty, and the row falls back to 公交路线.
            routeName = badges.joinToString("→")

            val distance = "%.1fkm".format(routeLine.distance / 1000f)

            // 计算步行距离
            val walkingDistance = routeLine.allStep?.filter {
                it.stepType == TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING
            }?.sumOf { it.distance.toDouble() } ?: 0.0
            // %.0f rounds to whole metres, so 474.6 becomes 475m.
            val walkDistance = "%.0fm".format(walkingDistance.toFloat())

            val price = "2元" // 公交统一价格

            Log.d(
                TAG,
                "公交路线信息:\n路线编号:$routeName\n路线距离:$distance\n步行距离:$walkDistance\n路线时间:$duration\n路线价格:$price"
            )

            list.add(
                BusRouteItem(
                    duration = duration,
                    routeNumber = if (routeName.isEmpty()) "公交路线" else routeName,
                    distance = distance,
                    walkDistance = "步行$walkDistance",
                    price = price,
                    routeIndex = index,
                    transitRouteLine = routeLine,
                    transitRouteResult = res
                )
            )
        }
        // Sorting happens after the loop, so routeIndex records the SDK order rather than the row
        // position.
        return list.sortedBy { it.transitRouteLine?.duration ?: Int.MAX_VALUE }
    }

    /**
     * Builds one row per walking line, formatted the same way as biking, and sorts by duration.
     */
    private fun buildWalkingItems(res: WalkingRouteResult): List<WalkRouteItem> {
        val list = mutableListOf<WalkRouteItem>()
        res.routeLines?.forEachIndexed { index, routeLine ->
            val duration = formatDuration(routeLine.duration)
            val distance = "%.1fkm".format(routeLine.distance / 1000f)

            Log.d(TAG, "步行路线信息:\n路线距离:${distance}\n路线时间:${duration}")

            list.add(
                WalkRouteItem(
                    duration = duration,
                    distance = distance,
                    routeIndex = index,
                    walkingRouteLine = routeLine
                )
            )
        }
        return list.sortedBy { it.walkingRouteLine?.duration ?: Int.MAX_VALUE }
    }


    /**
     * The mode is stored even when a point is missing; searchRoute then returns with only a log.
     * With shouldSearch false, only the list returned by getCurrentRouteList changes.
     */
    fun setTravelMode(modeIndex: Int, shouldSearch: Boolean = true) {
        updateState { it.copy(selectedTransportMode = modeIndex) }
        if (shouldSearch) {
            searchRoute(modeIndex)
        }
    }

    /**
     * A search runs whenever both points exist after this update. Setting the second point starts
     * one, and so does any later change of either point.
     */
    fun setPoint(isStartPoint: Boolean, locationName: String, latitude: Double, longitude: Double) {
        val location = LatLng(latitude, longitude)
        if (isStartPoint) {
            updateState { it.copy(fromLocation = locationName, selectedStartPoint = location) }
        } else {
            updateState { it.copy(toLocation = locationName, selectedEndPoint = location) }
        }
        // 同时设置起点和终点后自动搜索路线
        if (_uiState.value.selectedStartPoint != null && _uiState.value.selectedEndPoint != null) {
            searchRoute(_uiState.value.selectedTransportMode)
        }
    }

    /**
     * Checks run in a fixed order. A missing point returns with only a log. No network returns
     * after isNetworkAvailable has set the message. Otherwise loading is raised and the search for
     * the mode is issued.
     */
    private fun searchRoute(modeIndex: Int) {
        val startPoint = _uiState.value.selectedStartPoint
        val endPoint = _uiState.value.selectedEndPoint

        if (startPoint == null || endPoint == null) {
            Log.d(TAG, "startPoint:$startPoint endPoint:$endPoint")
            return
        }

        if (!isNetworkAvailable()) {
            return
        }

        // Clearing errorMessage here keeps an earlier failure from showing while the new search
        // runs.
        updateState { it.copy(isLoading = true, errorMessage = null) }
        Log.d(TAG, "开始搜索路线，模式: $modeIndex")

        // The SDK calls return at once. Results, and the clearing of isLoading, arrive later
        // through the listener set up in initSearchEngines.
        viewModelScope.launch {
            try {
                val stNode = PlanNode.withLocation(startPoint)
                val enNode = PlanNode.withLocation(endPoint)

                when (modeIndex) {
                    0 -> { // 公交
                        // Transit is the only mode that needs a city. It comes from currentCity,
                        // which startLocationInternal fills after a location fix.
                        val transitOption =
                            TransitRoutePlanOption().from(stNode).to(enNode).city(_uiState.value.currentCity) // 明确指定城市
                                .policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST) // 优先时间
                        routePlanSearch?.transitSearch(transitOption)
                    }

                    1 -> { // 驾车
                        val drivingOption =
                            DrivingRoutePlanOption().from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM) // 躲避拥堵
                        routePlanSearch?.drivingSearch(drivingOption)
                    }

                    2 -> { // 骑行
                        val bikingOption =
                            BikingRoutePlanOption().from(stNode).to(enNode) // 骑行只需起点终点
                        routePlanSearch?.bikingSearch(bikingOption)
                    }

                    3 -> { // 步行
                        val walkingOption =
                            WalkingRoutePlanOption().from(stNode).to(enNode) // 步行只需起点终点
                        routePlanSearch?.walkingSearch(walkingOption)
                    }
                }
            } catch (e: Exception) {
                // An exception while building or issuing the request is the only path on which
                // this coroutine clears isLoading itself.
                updateState {
                    it.copy(isLoading = false, errorMessage = "路线规划异常：${e.message}")
                }
            }
        }
    }

    /**
     * Unlike setPoint, this never starts a search, even when both points are set afterwards.
     */
    fun setPointFromMap(latitude: Double, longitude: Double, name: String) {
        // 来自地图点选的终点更新
        val location = LatLng(latitude, longitude)
        updateState { it.copy(toLocation = name, selectedEndPoint = location, shouldResetLocation = false) }
    }

    /**
     * Entering picking mode replaces both names with prompt texts but keeps the selected
     * coordinates; leaving it only clears the flag. While isSearchMode is true, a location fix
     * does not overwrite the start point.
     */
    fun setPickingMode(isPicking: Boolean) {
        updateState {
            it.copy(
                isSearchMode = isPicking
            )
        }
        if (isPicking) {
            updateState {
                it.copy(
                    fromLocation = "请选择出发地", toLocation = "请选择目的地"
                )
            }
        }
    }

    // 更新状态
    private fun updateState(update: (BusRouteUiState) -> BusRouteUiState) {
        // Replaces the state with a transformed copy of the current value. Each call is a separate
        // write, so several calls in a row notify readers several times.
        _uiState.value = update(_uiState.value)
    }

    // 导航功能实现
    private fun startBikingNavi(routeLine: BikingRouteLine) {
        // The route line is handed over through RouteHolder rather than the launch call, and it is
        // stored before the activity starts. Biking starts with NaviState.Idle.
        try {
            val context = getApplication<Application>()
            val currentState = getUiState()

            // 确保起点和终点不为null
            val startPoint = currentState.selectedStartPoint ?: LatLng(0.0, 0.0)
            val endPoint = currentState.selectedEndPoint ?: LatLng(0.0, 0.0)

            // 设置路线数据到RouteHolder
            RouteHolder.bikingRoute = routeLine

            // 启动导航Activity
            MapNaviActivity.start(
                context = context,
                startPoint = startPoint,
                endPoint = endPoint,
                fromLocation = currentState.fromLocation,
                toLocation = currentState.toLocation,
                initialState = NaviState.Idle
            )

            // The success log is written only after MapNaviActivity.start returned without
            // throwing.
            Log.d(TAG, "成功启动骑行导航")
        } catch (e: Exception) {
            Log.e(TAG, "启动骑行导航失败: ${e.message}")
            updateState { it.copy(errorMessage = "启动骑行导航失败: ${e.message}") }
        }
    }

    private fun startDrivingNavi(routeLine: DrivingRouteLine) {
        // Same handover as biking, with drivingRoute filled and NaviState.Running passed.
        try {
            val context = getApplication<Application>()
            val currentState = getUiState()

            // 确保起点和终点不为null
            val startPoint = currentState.selectedStartPoint ?: LatLng(0.0, 0.0)
            val endPoint = currentState.selectedEndPoint ?: LatLng(0.0, 0.0)

            // 设置路线数据到RouteHolder
            RouteHolder.drivingRoute = routeLine

            // 启动导航Activity
            MapNaviActivity.start(
                context = context,
                startPoint = startPoint,
                endPoint = endPoint,
                fromLocation = currentState.fromLocation,
                toLocation = currentState.toLocation,
                initialState = NaviState.Running
            )

            Log.d(TAG, "成功启动驾车导航")
        } catch (e: Exception) {
            Log.e(TAG, "启动驾车导航失败: ${e.message}")
            updateState { it.copy(errorMessage = "启动驾车导航失败: ${e.message}") }
        }
    }

    private fun startWalkingNavi(routeLine: WalkingRouteLine) {
        // Same handover as biking, with walkingRoute filled and NaviState.Stopped passed.
        try {
            val context = getApplication<Application>()
            val currentState = getUiState()

            // 确保起点和终点不为null
            val startPoint = currentState.selectedStartPoint ?: LatLng(0.0, 0.0)
            val endPoint = currentState.selectedEndPoint ?: LatLng(0.0, 0.0)

            // 设置路线数据到RouteHolder
            RouteHolder.walkingRoute = routeLine

            // 启动导航Activity
            MapNaviActivity.start(
                context = context,
                startPoint = startPoint,
                endPoint = endPoint,
                fromLocation = currentState.fromLocation,
                toLocation = currentState.toLocation,
                initialState = NaviState.Stopped
            )

            Log.d(TAG, "成功启动步行导航")
        } catch (e: Exception) {
            Log.e(TAG, "启动步行导航失败: ${e.message}")
            updateState { it.copy(errorMessage = "启动步行导航失败: ${e.message}") }
        }
    }


    /**
     * Swaps the names first, then the coordinates, each pair through two updates. The saved temp
     * value keeps the first value of each pair from being lost. No search follows, so the route
     * lists keep results for the old direction until another search runs.
     */
    fun swapPoints() {
        val tempName = _uiState.value.fromLocation
        updateState { it.copy(fromLocation = _uiState.value.toLocation) }
        updateState { it.copy(toLocation = tempName) }

        val temp = _uiState.value.selectedStartPoint
        updateState { it.copy(selectedStartPoint = _uiState.value.selectedEndPoint) }
        updateState { it.copy(selectedEndPoint = temp) }
    }

    /**
     * Changes only the label and shouldResetDrag; the start coordinates and route results stay the
     * same.
     */
    fun setStartName(location: String) {
        // 更新起点名称
        updateState { it.copy(fromLocation = location, shouldResetDrag = false) }
    }

    /**
     * Changes only the label and shouldResetLocation; no search is started.
     */
    fun setEndName(location: String) {
        // 更新终点名称
        updateState { it.copy(toLocation = location, shouldResetLocation = false) }
    }

    /**
     * Sets the start point's name and coordinates together with shouldResetDrag false.
     */
    fun setCurrentLocation(locationName: String, latitude: Double, longitude: Double) {
        val location = LatLng(latitude, longitude)
        updateState { it.copy(fromLocation = locationName, selectedStartPoint = location, shouldResetDrag = false) }
        // 如果终点也已设置，则搜索路线
        if (_uiState.value.selectedEndPoint != null) {
            searchRoute(_uiState.value.selectedTransportMode)
        }
    }

    /**
     * 请求定位
     * 检查权限并启动定位服务
     */
    fun requestLocation() {
        // When isLocating() returns false, the method stops here with an error message and without
        // raising isLoading.
        if (!locationRepository.isLocating()) {
            updateState { it.copy(errorMessage = "缺少定位权限") }
            return
        }

        // This flag is cleared on every outcome inside startLocationInternal.
        updateState { it.copy(isLoading = true) }

        // 使用定位仓库获取位置
        startLocationInternal()
    }

    /**
     * 内部方法：启动定位
     */
    private fun startLocationInternal() {
        viewModelScope.launch {
            try {
                // getCurrentLocation suspends and returns a Result. A failure it wraps arrives
                // through onFailure, and an exception thrown out of the call reaches the catch
                // below.
                val result = locationRepository.getCurrentLocation()

                result.fold(onSuccess = { locationData ->
                    // 更新UI状态
                    updateState {
                        // The city is stored before the start point is set, so a transit search
                        // started next already uses it.
                        it.copy(
                            currentCity = locationData.city,
                            isLoading = false
                        )
                    }

                    // 非搜索模式时自动将起点设为当前位置
                    if (!getUiState().isSearchMode) {
                        // setCurrentLocation may start a route search, which raises isLoading
                        // again right after the false set above.
                        setCurrentLocation("我的位置",
                            locationData.latitude,
                            locationData.longitude)
                    }
                }, onFailure = { error ->
                    updateState {
                        it.copy(
                            isLoading = false, errorMessage = "定位失败: ${error.message}"
                        )
                    }
                })
            } catch (e: Exception) {
                updateState {
                    it.copy(
                        isLoading = false, errorMessage = "定位异常: ${e.message}"
                    )
                }
            }
        }
    }

    // ViewModel清理
    override fun onCleared() {
        // A failing step skips the steps after it and is only logged, so onCleared itself never
        // throws. Destroying both engines ends their listeners' access to this ViewModel's state.
        super.onCleared()
        try {
            searchJob?.cancel()
            routePlanSearch?.destroy()
            suggestionSearch?.destroy()
            locationRepository.stopLocation()
            Log.d(TAG, "ViewModel资源清理完成")
        } catch (e: Exception) {
            Log.e(TAG, "清理资源失败", e)
        }
    }
}
