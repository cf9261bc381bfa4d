/*
 * Runs one of three Baidu navigation modes for a single screen: a driving route guide, a bike
 * navigation engine or a walk navigation engine, chosen by the NaviState kept in uiState. A caller
 * first runs initNaviParams to store the endpoints and names and read planned routes from
 * RouteHolder. It then runs prepareNaviUi, which records the state and builds the matching engine
 * and view; the get...View methods hand those views to the screen and launch... starts bike or
 * walk guidance. SDK callbacks copy guidance text, remaining distance and time, GPS text and
 * status messages into one MutableStateFlow, so the UI observes a single StateFlow. Key,
 * activity-result, configuration and permission calls reach only the driving manager, while pause,
 * resume, exit and onCleared dispatch to whichever engine naviStartType names.
 */
package com.p.transit.bus.viewmodel

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBNaviStatusListener
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo
import com.baidu.mapapi.walknavi.model.RouteGuideKind
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNRouteGuideManager
import com.baidu.navisdk.adapter.IBNaviListener
import com.baidu.navisdk.adapter.IBNaviViewListener
import com.baidu.navisdk.adapter.struct.BNGuideConfig

import com.p.a_b.bus.NaviState
import com.p.navi.bus.utils.NaviPlanManager
import com.p.navi.bus.utils.RouteHolder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NaviViewModel2 : ViewModel() {

    /**
     * Every write reads the current value and replaces it with a copy, so fields not named in a
     * given copy keep their earlier values and collectors of uiState see each change.
     */
    private val _uiState = MutableStateFlow(MapNaviState())
    val uiState: StateFlow<MapNaviState> = _uiState.asStateFlow()

    // 导航核心组件（根据类型初始化）
    // 驾车导航组件
    private var routeGuideManager: IBNRouteGuideManager? = null
    /**
     * Views are cached so the get...View methods can return the view already built instead of
     * calling onCreate again; exitNavi and onCleared null them in the Running branch.
     */
    private var routeGuideView: View? = null

    // 骑行导航组件
    private var bikeNavigateHelper: BikeNavigateHelper? = null
    private var bikeNaviView: View? = null

    // 步行导航组件
    private var walkNavigateHelper: WalkNavigateHelper? = null
    private var walkNaviView: View? = null

    // 路线规划结果（从 RouteHolder 获取）
    private var drivingRoute: DrivingRouteLine? = null
    private var bikingRoute: BikingRouteLine? = null
    private var walkingRoute: WalkingRouteLine? = null

    // 起终点坐标
    private var startPoint: LatLng? = null
    private var endPoint: LatLng? = null

    /**
     * 初始化导航数据
     */
    fun initNaviParams(
        naviStartType: NaviState,
        startLatLng: LatLng?,
        endLatLng: LatLng?,
        startName: String?,
        endName: String?
    ) {
        // Null names become empty strings in the state, while the coordinates are stored
        // unchanged.
        startPoint = startLatLng
        endPoint = endLatLng

        // The naviStartType written here is what startRouteGuide, pauseNavi, exitNavi and the
        // other when-based dispatchers read, so this must run before them; prepareNaviUi writes it
        // again.
        _uiState.value = _uiState.value.copy(
            naviStartType = naviStartType,
            startName = startName ?: "",
            endName = endName ?: ""
        )

        // 从 RouteHolder 获取路线规划结果
        drivingRoute = RouteHolder.drivingRoute
        // RouteHolder is read once here, so route changes made there afterwards are not seen until
        // initNaviParams runs again.
        bikingRoute = RouteHolder.bikingRoute
        walkingRoute = RouteHolder.walkingRoute

        Log.d(
            "MapNaviViewModel",
            "导航参数初始化完成: $naviStartType, 起点: $startName, 终点: $endName"
        )
    }

    // ==================== 骑行导航（Idle状态）====================
    fun initBikeNavi(activity: ComponentActivity) {
        // The steps run in order: any walk engine that reports itself initialised is
        // uninitialised, the bike helper is fetched, the auth and route guidance listeners are
        // set, engine init is requested, and onCreate builds the view right after initNaviEngine
        // returns rather than inside its success callback.
        try {
            Log.d("MapNaviViewModel", "开始初始化骑行导航")
            _uiState.value = _uiState.value.copy(navigationStatus = "初始化骑行导航...")

            // Only an already initialised walk engine is torn down; a null walkNavigateHelper or
            // one that is not initialised is left alone.
            walkNavigateHelper?.apply { if (isInitEngine) unInitNaviEngine() }
            bikeNavigateHelper = BikeNavigateHelper.getInstance()

            // The auth result is only logged through logAuthResult and never changes uiState.
            bikeNavigateHelper?.setAuthListener { type, code -> logAuthResult(type, code) }

            // 设置骑行路线监听器
            setBikeRouteListener(activity)


            Log.d("MapNaviViewModel", "准备调用 initNaviEngine")
            bikeNavigateHelper?.initNaviEngine(activity, object : IBEngineInitListener {

                override fun engineInitSuccess() {
                    Log.d("MapNaviViewModel", "🎉 骑行导航引擎初始化成功！")
                    _uiState.value = _uiState.value.copy(
                        navigationStatus = "导航引擎初始化成功",
                        isEngineInitialized = true
                    )
                    // Display options, the exit listener and the TTS player are attached only
                    // after the engine reports success, so a failed init never gets them.
                    setupBikeNaviListeners()
                }

                override fun engineInitFail() {
                    Log.e("MapNaviViewModel", "❌ 骑行导航引擎初始化失败")
                    // On failure the engine is uninitialised and isEngineInitialized goes back to
                    // false, with an errorMessage the UI can show.
                    bikeNavigateHelper?.unInitNaviEngine()
                    _uiState.value = _uiState.value.copy(
                        navigationStatus = "导航引擎初始化失败",
                        isEngineInitialized = false,
                        errorMessage = "骑行导航引擎初始化失败"
                    )
                }
            })

            bikeNaviView = bikeNavigateHelper?.onCreate(activity)

        } catch (e: Exception) {
            // A thrown exception leaves navigationStatus at the initialising text set above; a
            // null exception message appears as "null" in the error text.
            Log.e("MapNaviViewModel", "初始化骑行导航失败: ${e.message}", e)
            _uiState.value = _uiState.value.copy(errorMessage = "初始化骑行导航异常: ${e.message}")
        }
    }

    // ==================== 步行导航（Stopped状态）====================
    fun initWalkNavi(activity: ComponentActivity) {
        try {
            Log.d("MapNaviViewModel", "开始初始化步行导航")
            _uiState.value = _uiState.value.copy(navigationStatus = "初始化步行导航...")

            // Unlike initBikeNavi, no bike engine is torn down and no auth listener is set, and
            // the display options, route listener and TTS player are all attached before engine
            // init instead of in its success callback.
            walkNavigateHelper = WalkNavigateHelper.getInstance()

            // 设置步行导航显示选项
            val walkDisplayOption = WalkNaviDisplayOption()
                .showImageToAr(false)
                .showCalorieLayoutEnable(true)
                .showLocationImage(true)

            // AR image switching is off while the calorie layout and location image are on.
            walkNavigateHelper?.setWalkNaviDisplayOption(walkDisplayOption)

            // 设置步行路线监听器
            setWalkRouteListener(activity)

            // 设置步行TTS播放器
            walkNavigateHelper?.setTTsPlayer(object : IWTTSPlayer {
                // Each spoken prompt only becomes the new navigationStatus, so the status shows
                // the latest prompt, or the walking fallback text when speech is null; no audio is
                // played here and 0 is always returned.
                override fun playTTSText(speech: String?, preempt: Boolean): Int {
                    Log.d("MapNaviViewModel", "TTS播报: $speech")
                    _uiState.value =
                        _uiState.value.copy(navigationStatus = speech ?: "步行导航中")
                    return 0
                }
            })

            walkNavigateHelper?.initNaviEngine(
                activity,
                object : IWEngineInitListener {
                    // Success only flips the flags here, because every walk listener was attached
                    // before initNaviEngine was called.
                    override fun engineInitSuccess() {
                        Log.d("MapNaviViewModel", "步行导航引擎初始化成功")
                        _uiState.value = _uiState.value.copy(
                            navigationStatus = "导航引擎初始化成功",
                            isEngineInitialized = true
                        )
                    }

                    override fun engineInitFail() {
                        // Unlike the bike failure path, the walk engine is not uninitialised here.
                        Log.e("MapNaviViewModel", "步行导航引擎初始化失败")
                        _uiState.value = _uiState.value.copy(
                            navigationStatus = "步行导航引擎初始化失败",
                            isEngineInitialized = false,
                            errorMessage = "步行导航引擎初始化失败"
                        )
                    }
                })

            walkNaviView = walkNavigateHelper?.onCreate(activity)

        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "初始化步行导航失败: ${e.message}", e)
            _uiState.value = _uiState.value.copy(errorMessage = "初始化步行导航异常: ${e.message}")
        }
    }

    // ==================== 驾车导航（Running状态）====================
    fun setupBikeGuide(activity: ComponentActivity) {
        // Gets the driving route guide manager from BaiduNaviManagerFactory, attaches its
        // listeners, then creates the view with a full-screen config. The inner catch logs and
        // sets errorMessage, so the outer catch only sees failures from the logging call itself.
        try {
            Log.d("MapNaviViewModel", "设置驾车导航视图")
            try {
                routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager()

                // 设置导航监听器
                setupBikeGuideListeners(activity)
                // 创建全屏配置
                val params = Bundle().apply {
                    // The same one-key Bundle is rebuilt in getRouteGuideView, so both paths that
                    // create the driving view pass the same config.
                    putBoolean("is_support_full_screen", true)  // 启用全屏支持
                }
                val ibnGuideConfig = BNGuideConfig.Builder()
                    .params(params)
                    .build()
                // If routeGuideManager is null the safe call yields null without throwing, so
                // routeGuideView stays null yet the ready status below is still written.
                routeGuideView = routeGuideManager?.onCreate(activity, ibnGuideConfig)

                Log.d("MapNaviViewModel", "驾车导航视图创建成功")
                _uiState.value = _uiState.value.copy(navigationStatus = "驾车导航准备就绪")

            } catch (e: Exception) {
                Log.e("MapNaviViewModel", "创建驾车导航视图失败: ${e.message}", e)
                _uiState.value = _uiState.value.copy(errorMessage = "创建导航视图失败: ${e.message}")
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "设置驾车导航视图异常: ${e.message}", e)
        }
    }

    /**
     * 获取驾车导航视图
     */
    fun getRouteGuideView(activity: ComponentActivity): View? {
        // The config is built on every call, even when a cached view is returned without using it.
        return try {
            // 创建全屏配置
            val params = Bundle().apply {
                putBoolean("is_support_full_screen", true)  // 启用全屏支持
            }
            val ibnGuideConfig = BNGuideConfig.Builder().params(params).build()
            // A cached view wins; otherwise onCreate runs and the new view is returned without
            // being stored in routeGuideView.
            routeGuideView ?: routeGuideManager?.onCreate(activity, ibnGuideConfig)
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "获取驾车导航视图失败: ${e.message}", e)
            null
        }
    }

    /**
     * 启动骑行导航
     */
    fun launchBikeNavi(activity: ComponentActivity) {
        try {
            // A no-op when initBikeNavi has never run, since bikeNavigateHelper is then null;
            // failures are logged and uiState is not changed.
            bikeNavigateHelper?.startBikeNavi(activity)
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "启动骑行导航失败: ${e.message}", e)
        }
    }

    /**
     * 启动步行导航
     */
    fun launchWalkNavi(activity: ComponentActivity) {
        try {
            // Same as launchBikeNavi: nothing happens until initWalkNavi has set
            // walkNavigateHelper, and failures are only logged.
            walkNavigateHelper?.startWalkNavi(activity)
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "启动步行导航失败: ${e.message}", e)
        }
    }

    /**
     * 准备导航UI
     */
    fun prepareNaviUi(activity: ComponentActivity, naviStartType: NaviState) {
        try {
            // isRoutePlanSuccess is set to true before any engine setup, so it stays true even if
            // the setup that follows reports an error.
            Log.d("MapNaviViewModel", "路线规划完成，准备导航UI: $naviStartType")

            _uiState.value = _uiState.value.copy(
                naviStartType = naviStartType,
                navigationStatus = "路线规划完成，准备导航",
                isRoutePlanSuccess = true
            )

            // Running builds the driving guide view, Idle runs the whole bike init again and
            // Stopped runs the whole walk init again, each creating a fresh view through onCreate.
            when (naviStartType) {
                NaviState.Running -> {
                    // 如果是Running状态（驾车），设置导航视图
                    setupBikeGuide(activity)
                }

                NaviState.Idle -> {
                    // 如果是Idle状态（骑行），重新初始化骑行导航
                    initBikeNavi(activity)
                }

                NaviState.Stopped -> {
                    // 如果是Stopped状态（步行），重新初始化步行导航
                    initWalkNavi(activity)
                }
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "准备导航UI失败: ${e.message}", e)
            _uiState.value = _uiState.value.copy(errorMessage = "准备导航UI失败: ${e.message}")
        }
    }

    /**
     * 获取骑行导航视图
     */
    fun getBikeNaviView(activity: ComponentActivity): View? {
        return try {
            // The cached view is preferred; a view made here on a cache miss is returned but not
            // stored in bikeNaviView.
            bikeNaviView ?: bikeNavigateHelper?.onCreate(activity)
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "创建骑行导航视图失败: ${e.message}", e)
            null
        }
    }

    /**
     * 获取步行导航视图
     */
    fun getWalkNaviView(activity: ComponentActivity): View? {
        return try {
            // The cached view is preferred; a view made here on a cache miss is returned but not
            // stored in walkNaviView.
            walkNaviView ?: walkNavigateHelper?.onCreate(activity)
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "创建步行导航视图失败: ${e.message}", e)
            null
        }
    }

    /**
     * 设置骑行路线监听器
     */
    fun setBikeRouteListener(activity: ComponentActivity) {
        // Road text, remaining distance and time, GPS text and off-route, rerouting, reroute-done
        // and arrival events are copied into uiState; icon, kind, vibrate, route detail and
        // location callbacks do nothing. With a null helper nothing is registered.
        try {
            bikeNavigateHelper?.setRouteGuidanceListener(
                activity,
                object : IBRouteGuidanceListener {
                    override fun onRouteGuideIconInfoUpdate(iconInfo: IBRouteIconInfo?) {}

                    override fun onRouteGuideIconUpdate(icon: Drawable?) {}

                    override fun onRouteGuideKind(routeGuideKind: RouteGuideKind?) {}

                    override fun onRoadGuideTextUpdate(tip: CharSequence?, plainText: CharSequence?) {
                        // Null parts print literally, so tip "Turn left" with a null plainText
                        // gives "Turn left -> null".
                        _uiState.value = _uiState.value.copy(
                            currentGuideText = "$tip -> $plainText"
                        )
                    }

                    override fun onRemainDistanceUpdate(distance: CharSequence?) {
                        // A null distance becomes an empty string, which clears the shown value
                        // instead of keeping the previous one.
                        _uiState.value = _uiState.value.copy(remainDistance = distance?.toString() ?: "")
                    }

                    override fun onRemainTimeUpdate(time: CharSequence?) {
                        _uiState.value = _uiState.value.copy(remainTime = time?.toString() ?: "")
                    }

                    override fun onGpsStatusChange(msg: CharSequence?, bitmap: Drawable?) {
                        // A null message shows the fallback good-signal text rather than an empty
                        // field.
                        _uiState.value =
                            _uiState.value.copy(gpsStatus = msg?.toString() ?: "GPS信号良好")
                    }

                    override fun onRouteFarAway(msg: CharSequence?, bitmap: Drawable?) {
                        // The message is embedded as is, so a null msg shows as "null" after the
                        // off-route prefix.
                        _uiState.value = _uiState.value.copy(navigationStatus = "偏离路线: $msg")
                    }

                    override fun onRoutePlanYawing(msg: CharSequence?, bitmap: Drawable?) {
                        // The SDK message is ignored here; only a fixed rerouting status is shown.
                        _uiState.value = _uiState.value.copy(navigationStatus = "路线重新规划中")
                    }

                    override fun onReRouteComplete() {
                        _uiState.value = _uiState.value.copy(navigationStatus = "路线重新规划完成")
                    }

                    override fun onArriveDest() {
                        _uiState.value = _uiState.value.copy(navigationStatus = "已到达目的地")
                    }

                    override fun onVibrate() {}

                    override fun onGetRouteDetailInfo(bikeRouteDetailInfo: BikeRouteDetailInfo?) {

                    }

                    override fun onNaviLocationUpdate() {
                    }
                }
            )
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "设置骑行路线引导监听器失败: ${e.message}", e)
        }
    }

    /**
     * 设置步行路线监听器
     */
    fun setWalkRouteListener(activity: ComponentActivity) {
        try {
            // Maps the same callbacks into the same uiState fields as the bike listener; the Int
            // overloads of remaining distance and time, the simple map info and the final and
            // indoor end callbacks do nothing, so only the CharSequence versions update the state.
            walkNavigateHelper?.setRouteGuidanceListener(
                activity,
                object : IWRouteGuidanceListener {
                    override fun onRouteGuideIconInfoUpdate(iconInfo: IWRouteIconInfo?) {}
                    override fun onRouteGuideIconUpdate(icon: Drawable?) {}
                    override fun onRouteGuideKind(routeGuideKind: RouteGuideKind?) {}

                    override fun onRoadGuideTextUpdate(tip: CharSequence?, plainText: CharSequence?) {
                        // As in the bike listener, null parts appear as "null" in the combined
                        // text.
                        _uiState.value = _uiState.value.copy(
                            currentGuideText = "$tip -> $plainText"
                        )
                    }

                    override fun onRemainDistanceUpdate(distance: CharSequence?) {
                        _uiState.value = _uiState.value.copy(remainDistance = distance?.toString() ?: "")
                    }

                    override fun onRemainTimeUpdate(time: CharSequence?) {
                        _uiState.value = _uiState.value.copy(remainTime = time?.toString() ?: "")
                    }

                    override fun onGpsStatusChange(msg: CharSequence?, bitmap: Drawable?) {
                        _uiState.value =
                            _uiState.value.copy(gpsStatus = msg?.toString() ?: "GPS信号良好")
                    }

                    override fun onRouteFarAway(msg: CharSequence?, bitmap: Drawable?) {
                        _uiState.value = _uiState.value.copy(navigationStatus = "偏离路线: $msg")
                    }

                    override fun onRoutePlanYawing(msg: CharSequence?, bitmap: Drawable?) {
                        _uiState.value = _uiState.value.copy(navigationStatus = "路线重新规划中")
                    }

                    override fun onReRouteComplete() {
                        _uiState.value = _uiState.value.copy(navigationStatus = "路线重新规划完成")
                    }

                    override fun onArriveDest() {
                        // Arrival is reported to the UI only through this callback, because
                        // onFinalEnd and onIndoorEnd below are left empty.
                        _uiState.value = _uiState.value.copy(navigationStatus = "已到达目的地")
                    }

                    override fun onVibrate() {}

                    override fun onNaviLocationUpdate() {

                    }

                    override fun onRemainDistanceUpdate(distance: Int) {

                    }

                    override fun onRemainTimeUpdate(time: Int) {

                    }

                    override fun onSimpleMapInfoUpdate(mapInfo: WalkSimpleMapInfo?) {

                    }

                    override fun onFinalEnd(message: Message?) {
                    }

                    override fun onIndoorEnd(message: Message?) {

                    }
                }
            )
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "设置步行路线引导监听器失败: ${e.message}", e)
        }
    }

    // ==================== 监听器设置 ====================

    /**
     * 设置骑行导航监听器
     */
    fun setupBikeNaviListeners() {
        // Called from the bike engine's success callback; it fetches the helper again if the field
        // is null so the options and listeners still land on an instance.
        try {
            // 确保引用有效
            if (bikeNavigateHelper == null) {
                bikeNavigateHelper = BikeNavigateHelper.getInstance()
            }

            // 设置骑行显示选项
            val displayOption = BikeNaviDisplayOption()
                .showSpeedLayout(true)
                .showTopGuideLayout(true)
                .showLocationImage(true)
            // Turns on the speed layout, the top guide layout and the location image for bike
            // guidance.
            bikeNavigateHelper?.setBikeNaviDisplayOption(displayOption)

            // 设置导航状态监听器
            bikeNavigateHelper?.setBikeNaviStatusListener(object :
                IBNaviStatusListener {
                // Exit only updates navigationStatus; the helper and cached view are kept.
                override fun onNaviExit() {
                    Log.d("MapNaviViewModel", "骑行导航退出")
                    _uiState.value = _uiState.value.copy(navigationStatus = "导航已退出")
                }
            })

            // 设置TTS播放器
            bikeNavigateHelper?.setTTsPlayer(object : IBTTSPlayer {
                // Like the walk TTS player, this only writes the prompt, or the cycling fallback
                // text when speech is null, into navigationStatus and always returns 0.
                override fun playTTSText(speech: String?, preempt: Boolean): Int {
                    Log.d("MapNaviViewModel", "TTS播报: $speech")
                    _uiState.value =
                        _uiState.value.copy(navigationStatus = speech ?: "骑行导航中")
                    return 0
                }
            })
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "设置骑行导航监听器失败: ${e.message}", e)
        }
    }

    /**
     * 设置驾车导航监听器
     */
    fun setupBikeGuideListeners(activity: ComponentActivity) {
        // Sets the driving manager's guidance and view listeners. The guidance listener keeps the
        // activity passed in and finishes it when guidance ends.
        try {
            // 设置导航回调监听器
            routeGuideManager?.setNaviListener(object : IBNaviListener() {
                // 导航结束事件
                override fun onNaviGuideEnd() {
                    Log.d("MapNaviViewModel", "导航结束")
                    // isRoutePlanSuccess is reset to false before the activity is finished, so the
                    // UI no longer treats the route as active.
                    _uiState.value = _uiState.value.copy(
                        navigationStatus = "导航已结束",
                        isRoutePlanSuccess = false
                    )
                    activity.finish()
                }

                // 偏离路线监听
                override fun onYawingSuccess() {
                    super.onYawingSuccess()
                    Log.d("MapNaviViewModel", "偏航成功，重新规划路线")
                    BaiduNaviManagerFactory.getRoutePlanManager().routePlanInfo
                    // Only a fixed success status is written; no route data reaches uiState.
                    _uiState.value = _uiState.value.copy(navigationStatus = "重新规划路线成功")
                }
            })

            // 设置导航UI监听器
            routeGuideManager?.setNaviViewListener(object : IBNaviViewListener {
                // 悬浮视图被点击的回调事件，用于实现悬浮点击后的功能
                override fun onFloatViewClicked() {
                    // Every view callback below only logs, except onNaviBackClick, which also
                    // writes a status.
                    Log.d("MapNaviViewModel", "悬浮视图点击")
                }

                // 全屏按钮被点击(全屏转非全屏或反之都会触发)
                override fun onFullViewButtonClick(isFullView: Boolean) {
                    Log.d("MapNaviViewModel", "全屏按钮点击: $isFullView")
                }

                // 全屏窗口状态改变回调
                override fun onFullViewWindowClick(isFullView: Boolean) {
                    Log.d("MapNaviViewModel", "全屏窗口点击: $isFullView")
                }

                // 关闭导航界面
                override fun onNaviBackClick() {
                    Log.d("MapNaviViewModel", "导航返回按钮点击")
                    // Neither ends guidance nor finishes the activity; only navigationStatus
                    // changes.
                    _uiState.value = _uiState.value.copy(navigationStatus = "用户退出导航")
                }

                // 当地图移动的时候触发的回调
                override fun onMapMoved() {
                    Log.d("MapNaviViewModel", "地图移动")
                }

                // 重新设置 Zoom 会触发此回调 zoomLevel:设置的地图Zoom值
                override fun onZoomLevelChange(zoomLevel: Int) {
                    Log.d("MapNaviViewModel", "缩放级别变化: $zoomLevel")
                }

                // 顶部信息面板被点击
                override fun onMainInfoPanCLick() {
                    Log.d("MapNaviViewModel", "主信息面板点击")
                }

                // 当点击转向图标时触发
                override fun onNaviTurnClick() {
                    Log.d("MapNaviViewModel", "导航转向点击")
                }

                // 底部栏按钮点击回调
                override fun onBottomBarClick(action: IBNaviViewListener.Action) {
                    Log.d("MapNaviViewModel", "底部栏点击: $action")
                }

                // 路况刷新点击回调
                override fun onRefreshBtnClick() {
                    Log.d("MapNaviViewModel", "刷新按钮点击")
                }

                // 地图上空白点区域点击回调
                override fun onMapClicked(x: Double, y: Double) {
                    Log.d("MapNaviViewModel", "地图点击: 经度=$x, 纬度=$y")
                }

                // 显示设置菜单点击回调
                override fun onNaviSettingClick() {
                    Log.d("MapNaviViewModel", "导航设置点击")
                }
            })
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "设置驾车导航监听器失败: ${e.message}", e)
        }
    }

    // ==================== 导航控制方法 ====================

    /**
     * 开始路线引导
     */
    fun startRouteGuide() {
        try {
            // Only driving gets an explicit onStart here; bike and walk guidance start through
            // launchBikeNavi and launchWalkNavi.
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    // 驾车导航
                    routeGuideManager?.onStart()
                    Log.d("MapNaviViewModel", "驾车导航onStart调用")
                }

                NaviState.Idle -> {
                    // 骑行导航
                    // 骑行导航通过startBikeNavi开始，这里不需要额外操作
                }

                NaviState.Stopped -> {
                    // 步行导航
                    // 步行导航通过startWalkNavi开始
                }

            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "开始导航异常: ${e.message}", e)
        }
    }

    /**
     * 停止路线引导
     */
    fun stopRouteGuide() {
        try {
            // Only the driving manager is stopped; the bike and walk branches do nothing.
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    // 驾车导航
                    routeGuideManager?.onStop()
                    Log.d("MapNaviViewModel", "驾车导航onStop调用")
                }

                NaviState.Idle -> {
                    // 骑行导航
                }

                NaviState.Stopped -> {
                    // 步行导航
                }

            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "停止导航异常: ${e.message}", e)
        }
    }

    /**
     * 恢复导航
     */
    fun resumeNavi() {
        try {
            // Each mode resumes only its own engine, and a null reference makes the call a no-op.
            when (_uiState.value.naviStartType) {
                NaviState.Running -> routeGuideManager?.onResume()
                NaviState.Idle -> bikeNavigateHelper?.resume()
                NaviState.Stopped -> walkNavigateHelper?.resume()
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "恢复导航异常: ${e.message}", e)
        }
    }

    /**
     * 暂停导航
     */
    fun pauseNavi() {
        try {
            when (_uiState.value.naviStartType) {
                NaviState.Running -> routeGuideManager?.onPause()
                NaviState.Idle -> bikeNavigateHelper?.pause()
                NaviState.Stopped -> walkNavigateHelper?.pause()
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "暂停导航异常: ${e.message}", e)
        }
    }

    /**
     * 退出导航
     */
    fun exitNavi() {
        try {
            // Running destroys the driving manager with false and drops every cached view,
            // including the bike and walk ones, while Idle and Stopped only call quit and keep
            // their helper and view, so a later get...View can return that same view.
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    routeGuideManager?.onDestroy(false)
                    // 清理资源
                    routeGuideManager = null
                    routeGuideView = null
                    bikeNaviView = null
                    walkNaviView = null
                }

                NaviState.Idle -> bikeNavigateHelper?.quit()
                NaviState.Stopped -> walkNavigateHelper?.quit()
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "退出导航异常: ${e.message}", e)
        }
    }

    /**
     * 销毁导航
     */
    fun destroyNavi() {
        try {
            when (_uiState.value.naviStartType) {
                // Bike and walk release NaviPlanManager without touching their helpers, while
                // driving calls onDestroy with true, unlike exitNavi and onCleared, which pass
                // false.
                NaviState.Idle -> NaviPlanManager.getInstance().release()
                NaviState.Stopped -> NaviPlanManager.getInstance().release()
                NaviState.Running -> {
                    routeGuideManager?.onDestroy(true)
                    Log.d("MapNaviViewModel", "驾车导航onDestroy调用")
                }
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "销毁导航异常: ${e.message}", e)
        }
    }

    /**
     * 处理返回键
     */
    fun handleBackPressed(): Boolean {
        // Returning true means the key was consumed; the inner return leaves the method straight
        // from the Running branch, while bike and walk return false so the activity handles back.
        // An exception also yields false.
        return try {
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    // True is returned even when routeGuideManager is null, since the also block
                    // runs the safe call and true is returned either way.
                    return true.also {
                        routeGuideManager?.onBackPressed(false, true)
                        Log.d("MapNaviViewModel", "驾车导航处理返回键")
                    }
                }

                NaviState.Idle -> false // 骑行导航返回键由Activity处理
                NaviState.Stopped -> false // 步行导航返回键由Activity处理
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "处理返回键异常: ${e.message}", e)
            false
        }
    }

    /**
     * 处理按键事件
     */
    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While Running every key reports as handled, because the result of onKeyDown is ignored
        // and true is returned regardless.
        return try {
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    return true.also {
                        routeGuideManager?.onKeyDown(keyCode, event)
                        Log.d("MapNaviViewModel", "驾车导航处理按键: keyCode=$keyCode")
                    }
                }

                NaviState.Idle -> false
                NaviState.Stopped -> false
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "处理按键事件异常: ${e.message}", e)
            false
        }
    }

    /**
     * 处理Activity结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results reach only the driving manager; in the bike and walk modes they are
        // dropped.
        try {
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    routeGuideManager?.onActivityResult(requestCode, resultCode, data)
                    Log.d(
                        "MapNaviViewModel",
                        "驾车导航处理Activity结果: requestCode=$requestCode, resultCode=$resultCode"
                    )
                }

                NaviState.Idle -> {}
                NaviState.Stopped -> {}
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "处理Activity结果异常: ${e.message}", e)
        }
    }

    /**
     * 处理配置变化
     */
    fun handleConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are forwarded only in Running; the bike and walk engines are not
        // told.
        try {
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    routeGuideManager?.onConfigurationChanged(newConfig)
                    Log.d("MapNaviViewModel", "驾车导航处理配置变化")
                }

                NaviState.Idle -> {}
                NaviState.Stopped -> {}
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "处理配置变化异常: ${e.message}", e)
        }
    }

    /**
     * 处理权限请求结果
     */
    fun handleRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        try {
            // Permission results reach only the driving manager; in the other modes they are
            // dropped.
            when (_uiState.value.naviStartType) {
                NaviState.Running -> {
                    routeGuideManager?.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                    Log.d("MapNaviViewModel", "驾车导航处理权限请求结果: requestCode=$requestCode")
                }

                NaviState.Idle -> {}
                NaviState.Stopped -> {}
            }
        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "处理权限请求结果异常: ${e.message}", e)
        }
    }

    /**
     * 清理资源
     */
    override fun onCleared() {
        // super.onCleared runs first, then the same teardown as exitNavi for the current mode. The
        // endpoint reset and RouteHolder.clearRoutes sit outside the try, so they run even if that
        // teardown throws.
        super.onCleared()
        try {

            // 清理导航组件
            when (_uiState.value.naviStartType) {
                NaviState.Idle -> bikeNavigateHelper?.quit()
                NaviState.Stopped -> walkNavigateHelper?.quit()
                NaviState.Running -> {
                    routeGuideManager?.onDestroy(false)
                    routeGuideManager = null
                    routeGuideView = null
                    walkNaviView = null
                    bikeNaviView = null
                }
            }

        } catch (e: Exception) {
            Log.e("MapNaviViewModel", "清理导航资源异常: ${e.message}", e)
        }

        // 重置状态
        startPoint = null
        endPoint = null

        // 清除RouteHolder数据
        RouteHolder.clearRoutes()
    }

    companion object {
        /**
         * Only logs the auth type and code; it touches no instance state, which lets it live in
         * the companion object.
         */
        private fun logAuthResult(type: Int, code: Int) {
            Log.d("MapNaviViewModel", "骑行导航认证: type=$type, code=$code")
        }

    }


}
