/*
 * Runs a three-mode route-planning flow on the Baidu navigation SDKs and opens the matching
 * navigation screen once a route is ready. planNavigation stores the context, endpoints and names
 * in shared singleton fields, then branches on NaviState. Running goes through SDK manager init,
 * then routePlan with a main-looper Handler. Idle goes through the bike engine's init, route plan
 * and route calculation. Stopped goes through the walk engine's init and route plan. Each chain
 * advances only from SDK callbacks, and its last step reads the stored fields, launches an
 * activity and calls clearState.
 */
package com.p.navi.bus.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.ComponentActivity
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBNaviCalcRouteListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeType
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.baidu.navisdk.adapter.struct.BNaviInitConfig
import com.p.a_b.bus.MapNaviActivity
import com.p.a_b.bus.NaviState
import com.p.a_b.bus.WalkNaviActivity

/**
 * 导航规划管理器 - 负责导航的路线规划、SDK 初始化等
 */
class NaviPlanManager private constructor() {
    /** 应用上下文 */
    private var context: Context? = null

    /** 起点坐标 */
    private var startPoint: LatLng? = null

    /** 终点坐标 */
    private var endPoint: LatLng? = null

    /** 起点名称 */
    private var startName: String? = null

    /** 终点名称 */
    private var endName: String? = null

    /** 百度导航引擎 - 骑行 */
    private var naviBike: BikeNavigateHelper? = null

    /** 百度导航引擎 - 步行 */
    private var naviWalk: WalkNavigateHelper? = null

    /** 导航启动类型 */
    private var naviStartType: NaviState? = null

    /**
     * 释放所有资源
     */
    fun release() {
        // Engines are released before the request state. If an unInit call throws, the remaining
        // steps are skipped and the exception is only logged.
        try {
            // 释放骑行导航引擎
            naviBike?.unInitNaviEngine()
            // Nulling the field makes the next initBikeEngine fetch the helper again. It also
            // makes the safe call in initWalkEngine skip this released engine.
            naviBike = null
            // 释放步行导航引擎
            naviWalk?.unInitNaviEngine()
            naviWalk = null
            // 清理状态
            clearState()
            Log.d("NaviPlanManager", "NaviPlanManager资源清理完成")
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "清理资源异常: ${e.message}", e)
        }
    }

    /**
     * 清理当前规划状态
     */
    fun clearState() {
        // Resets only the per-request fields that planNavigation sets; the engine helpers are
        // kept, and only release also uninitialises them. Each launch method calls this after
        // starting its activity, so a later duplicate callback finds context null and returns
        // without a second launch.
        context = null
        startPoint = null
        endPoint = null
        startName = null
        endName = null
        naviStartType = null
    }

    /**
     * 创建路线规划处理 Handler - 用于接收百度导航 SDK 回调消息
     * @return 处理路线规划消息的 Handler
     */
    fun createRouteHandler(): Handler =
        object : Handler(Looper.getMainLooper()) {
            // The Handler is bound to the main looper, so the activity launch below happens on the
            // main thread.
            override fun handleMessage(msg: Message) {
                // Codes 8000 and 1002 both lead to startDriveMapNavi. If both arrive, the first
                // launches and clears state, and the second returns at the null context check.
                when (msg.what) {
                    // 路线算路成功 - 驾车
                    8000 -> {
                        Log.d("NaviPlanManager", "🎉 驾车路线规划成功，准备进入导航界面")
                        startDriveMapNavi()
                    }
                    // 路线规划消息完成
                    1002 -> {
                        Log.d("NaviPlanManager", "🎉 驾车路线规划成功！准备跳转导航页面")
                        startDriveMapNavi()
                    }
                    // 路线算路失败 - 驾车
                    1003 -> {
                        // Failure is only logged; the stored request state stays until the next
                        // planNavigation or clearState.
                        Log.e("NaviPlanManager", "❌ 驾车路线规划失败")
                    }
                    // 路线算路消息开始
                    1000 -> {
                        Log.d("NaviPlanManager", "驾车路线规划开始")
                    }
                    // 其他消息
                    else -> {
                        Log.d("NaviPlanManager", "驾车路线规划消息: ${msg.what}")
                    }
                }
            }
        }

    /**
     * 初始化百度导航 SDK - 需要先初始化 SDK 才能进行导航
     * @param ctx 应用上下文
     */
    fun initBaiduNaviSdk(ctx: Context) {
        // Initialisation completes asynchronously. This call only registers NaviSdkInitListener,
        // whose initSuccess later runs planDriveRoute, so the drive plan waits for the SDK instead
        // of running here.
        try {
            Log.d("NaviPlanManager", "开始初始化百度导航SDK")
            val config: BNaviInitConfig =
                BNaviInitConfig
                    .Builder()
                    .naviInitListener(NaviSdkInitListener(ctx, this))
                    .build()
            // Passing this manager to the listener lets it reach the private planDriveRoute once
            // the SDK reports success.
            BaiduNaviManagerFactory.getBaiduNaviManager().init(ctx, config)
            Log.d("NaviPlanManager", "发起百度导航SDK初始化")
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "百度导航SDK初始化异常: ${e.message}", e)
        }
    }

    /**
     * 启动骑行导航地图页面
     */
    private fun startBikeMapNavi() {
        // Each guard returns silently when planNavigation has not stored a request or clearState
        // already ran. Names fall back to empty strings because only the context and coordinates
        // are required.
        val ctx = context ?: return
        val start = startPoint ?: return
        val end = endPoint ?: return
        val sName = startName ?: ""
        val eName = endName ?: ""
        
        Log.d("NaviPlanManager", "骑行路线规划成功，启动MapNaviActivity")
        // The bike result is shown in MapNaviActivity with NaviState.Idle, the same value that
        // planNavigation maps to the bike chain.
        MapNaviActivity.launchNaviActivity(
            context = ctx,
            startPoint = start,
            endPoint = end,
            naviStartType = NaviState.Idle,
            startName = sName,
            endName = eName
        )
        // Clearing after the launch keeps a repeated success callback from opening the screen
        // twice.
        clearState()
    }

    /**
     * 启动驾车导航地图页面
     */
    private fun startDriveMapNavi() {
        // Uses the same guards as startBikeMapNavi. It is reached from the route Handler, not
        // directly from planDriveRoute.
        val ctx = context ?: return
        val start = startPoint ?: return
        val end = endPoint ?: return
        val sName = startName ?: ""
        val eName = endName ?: ""
        
        Log.d("NaviPlanManager", "驾车路线规划成功，启动MapNaviActivity")
        // Passes NaviState.Running, the value that selected the drive chain in planNavigation.
        MapNaviActivity.launchNaviActivity(
            context = ctx,
            startPoint = start,
            endPoint = end,
            naviStartType = NaviState.Running,
            startName = sName,
            endName = eName
        )
        clearState()
    }

    /**
     * 启动步行导航地图页面
     */
    private fun startWalkNavi() {
        // Here the coordinates only gate the launch; the intent carries just the target class and
        // a flag.
        val ctx = context ?: return
        val start = startPoint ?: return
        val end = endPoint ?: return
        Log.d("NaviPlanManager", "步行路线规划成功，启动MapNaviActivity")

        val intent = Intent()
        // NEW_TASK lets startActivity work when the stored context is not an Activity, such as an
        // application context.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setClass(ctx, WalkNaviActivity::class.java)
        ctx.startActivity(intent)
        clearState()
    }

    /**
     * 执行骑行路线规划
     */
    private fun planBikeRoute() {
        // Runs from the bike engine's engineInitSuccess. If naviBike is null, the safe call below
        // skips the request without an error.
        try {
            val sPoint = startPoint ?: return
            val ePoint = endPoint ?: return

            Log.d("NaviPlanManager", "执行骑行路线规划")
            // 构建起点
            val start = BikeRouteNodeInfo()
            start.setLocation(sPoint)
            start.setKeyword("起点")
            start.setType(BikeRouteNodeType.LOCATION)
            // 构建终点
            val end = BikeRouteNodeInfo()
            end.setLocation(ePoint)
            end.setKeyword("终点")
            end.setType(BikeRouteNodeType.LOCATION)
            // 构建路线规划参数
            val param: BikeNaviLaunchParam =
                BikeNaviLaunchParam()
                    .startNodeInfo(start)
                    .endNodeInfo(end)
            // 发起路线规划
            naviBike?.routePlanWithRouteNode(
                param,
                object : IBRoutePlanListener {
                    /**
                     * 路线规划失败
                     * @param bikeRoutePlanError 错误信息
                     */
                    override fun onRoutePlanFail(bikeRoutePlanError: BikeRoutePlanError?) {
                        // On failure nothing is launched, and the stored state remains.
                        Log.e("NaviPlanManager", "骑行路线规划失败: $bikeRoutePlanError")
                    }

                    /**
                     * 路线规划开始
                     */
                    override fun onRoutePlanStart() {
                        Log.d("NaviPlanManager", "骑行路线规划开始")
                    }

                    /**
                     * 路线规划成功
                     */
                    override fun onRoutePlanSuccess() {
                        // A successful plan does not launch yet. The route is next calculated
                        // through naviCalcRoute with RouteCalcListener, whose success callback
                        // calls startBikeMapNavi.
                        Log.d("NaviPlanManager", "骑行路线规划成功！准备选择路线")
                        // 路线规划成功，计算路线
                        BikeNavigateHelper
                            .getInstance()
                            .naviCalcRoute(
                                0,
                                RouteCalcListener(this@NaviPlanManager),
                            )
                    }
                },
            )
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "执行骑行路线规划异常: ${e.message}", e)
        }
    }

    /**
     * 执行驾车路线规划
     */
    private fun planDriveRoute() {
        // Called from startDriveRoutePlan when the SDK is already initialised, or from
        // NaviSdkInitListener.initSuccess after a fresh init.
        try {
            val sPoint = startPoint ?: return
            val ePoint = endPoint ?: return

            Log.d("NaviPlanManager", "执行驾车路线规划")
            Log.d("NaviPlanManager", "起点坐标: 纬度=${sPoint.latitude}, 经度=${sPoint.longitude}")
            Log.d("NaviPlanManager", "终点坐标: 纬度=${ePoint.latitude}, 经度=${ePoint.longitude}")
            // 构建起终点节点
            val start: BNRoutePlanNode =
                BNRoutePlanNode
                    .Builder()
                    .latitude(sPoint.latitude)
                    .longitude(sPoint.longitude)
                    .build()
                    
            val end: BNRoutePlanNode =
                BNRoutePlanNode
                    .Builder()
                    .latitude(ePoint.latitude)
                    .longitude(ePoint.longitude)
                    .build()
            // 封装节点为列表
            val nodes: MutableList<BNRoutePlanNode> =
                mutableListOf<BNRoutePlanNode>()
                    .apply {
                        add(start)
                        add(end)
                    }
            // 创建消息处理 Handler
            val handler = createRouteHandler()

            // 发起路线规划请求
            Log.d("NaviPlanManager", "发起驾车路线规划请求")
            // A fresh Handler is created for each request. The returned code is only logged; the
            // outcome arrives later as messages to that Handler.
            val code = BaiduNaviManagerFactory.getRoutePlanManager().routePlan(nodes, 1, null, handler)
            Log.d("NaviPlanManager", "路线规划请求结果: $code")
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "执行驾车路线规划异常: ${e.message}", e)
        }
    }

    /**
     * 执行步行路线规划
     */
    private fun planWalkRoute() {
        // Runs from the walk engine's engineInitSuccess. Unlike the bike chain, there is no
        // separate route calculation step, so plan success launches directly.
        try {
            val sPoint = startPoint ?: return
            val ePoint = endPoint ?: return

            Log.d("NaviPlanManager", "执行步行路线规划")
            // 构建起点
            val start = WalkRouteNodeInfo()
            start.setLocation(sPoint)
                    
            // 构建终点
            val end = WalkRouteNodeInfo()
            end.setLocation(ePoint)
                    
            // 构建路线规划参数
            val param: WalkNaviLaunchParam =
                WalkNaviLaunchParam()
                    .startNodeInfo(start)
                    .endNodeInfo(end)
            // 发起路线规划
            naviWalk?.routePlanWithRouteNode(
                param,
                object : IWRoutePlanListener {
                    /**
                     * 路线规划失败
                     * @param walkRoutePlanError 错误信息
                     */
                    override fun onRoutePlanFail(walkRoutePlanError: WalkRoutePlanError?) {
                        Log.e("NaviPlanManager", "步行路线规划失败: $walkRoutePlanError")
                    }

                    /**
                     * 路线规划开始
                     */
                    override fun onRoutePlanStart() {
                        Log.d("NaviPlanManager", "步行路线规划开始")
                    }

                    /**
                     * 路线规划成功
                     */
                    override fun onRoutePlanSuccess() {
                        Log.d("NaviPlanManager", "🎉 步行路线规划成功！准备跳转导航页面")
                        // Walk success goes straight to WalkNaviActivity, not MapNaviActivity.
                        startWalkNavi()
                    }
                },
            )
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "执行步行路线规划异常: ${e.message}", e)
        }
    }

    /**
     * 初始化骑行路线规划引擎
     * @param context 应用上下文
     */
    fun initBikeEngine(context: Context) {
        // This only starts engine init; the route plan follows in engineInitSuccess. Problems
        // after this point therefore surface in callbacks, not in the catch block.
        try {
            Log.d("NaviPlanManager", "开始骑行路线规划")

            // 释放步行引擎
            if (naviWalk?.isInitEngine == true) {
                naviWalk?.unInitNaviEngine()
            }

            // 获取骑行导航引擎实例
            naviBike = BikeNavigateHelper.getInstance()

            // 设置鉴权监听
            naviBike?.setAuthListener { type: Int, code: Int ->
                Log.d("NaviPlanManager", "骑行导航认证: type=$type, code=$code")
            }

            // 初始化导航引擎
            naviBike?.initNaviEngine(
                context,
                object : IBEngineInitListener {
                    /**
                     * 导航引擎初始化成功
                     */
                    override fun engineInitSuccess() {
                        Log.d("NaviPlanManager", "🎉 骑行导航引擎初始化成功！")
                        // 初始化成功后开始路线规划
                        planBikeRoute()
                    }

                    /**
                     * 导航引擎初始化失败
                     */
                    override fun engineInitFail() {
                        Log.e("NaviPlanManager", "❌ 骑行导航引擎初始化失败")
                        // The engine is uninitialised on failure and no route plan runs. The next
                        // initBikeEngine call starts init again.
                        naviBike?.unInitNaviEngine()
                    }
                },
            )
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "骑行路线规划失败: ${e.message}", e)
        }
    }

    /**
     * 启动驾车路线规划流程
     * @param ctx 应用上下文
     */
    fun startDriveRoutePlan(ctx: Context) {
        // isInited decides the path. When false, initBaiduNaviSdk runs and its listener plans the
        // route later; when true, the route is planned at once. Either way, planDriveRoute runs
        // only after the SDK is ready.
        try {
            Log.d("NaviPlanManager", "开始驾车路线规划")
            if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
                // 如果管理器未初始化，先初始化
                Log.d("NaviPlanManager", "百度导航管理器未初始化，开始初始化...")
                initBaiduNaviSdk(ctx)
            } else {
                // 管理器已初始化，直接开始路线规划
                Log.d("NaviPlanManager", "百度导航管理器已初始化，直接开始路线规划")
                planDriveRoute()
            }
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "驾车路线规划失败: ${e.message}", e)
        }
    }
    
    /**
     * 百度导航 SDK 初始化监听器
     * 用于处理导航 SDK 的初始化状态和认证结果
     */
    class NaviSdkInitListener(
        private val context: Context,
        private val naviPlanManager: NaviPlanManager
    ) : IBaiduNaviManager.INaviInitListener {
        
        /**
         * 导航SDK初始化失败
         * @param status 错误状态码
         */
        override fun initFailed(status: Int) {
            // Failure is only logged, so the drive chain stops here and planDriveRoute is not
            // called.
            Log.e("NaviPlanManager", "导航SDK初始化失败, 错误码: $status")
        }

        /**
         * 导航SDK初始化开始
         */
        override fun initStart() {
            Log.d("NaviPlanManager", "导航SDK初始化开始")
            // 启用 SDK 日志输出，调试 SDK 使用
            BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true)
        }

        /**
         * 导航SDK初始化成功
         */
        override fun initSuccess() {
            // The ready broadcast is sent only when the listener holds a ComponentActivity. An
            // application context skips the broadcast, but the route plan still runs.
            Log.d("NaviPlanManager", "导航SDK初始化成功, CUID = ${BaiduNaviManagerFactory.getBaiduNaviManager().getCUID()}")
            // 在这里调用路径规划，确保 SDK 已初始化完成
            if (context is ComponentActivity) {
                context.sendBroadcast(Intent("com.navi.ready"))
            }
            // This reads the manager's stored endpoints, so planNavigation must have run before
            // the SDK finishes initialising, or planDriveRoute returns at its null checks.
            naviPlanManager.planDriveRoute()
        }

        /**
         * 导航SDK认证结果回调
         * @param status 认证状态码（0为成功）
         * @param message 认证结果信息
         */
        override fun onAuthResult(
            status: Int,
            message: String?
        ) {
            // Status 0 is logged as a successful key check; any other status logs the message. The
            // init flow does not branch on this result.
            Log.d("NaviPlanManager",
                if ((0 == status)) "导航SDK key校验成功!" else "导航SDK key校验失败: $message")
        }
    }
    
    /**
     * 路线计算监听器
     * 用于处理骑行路线计算的结果（百度地图路线计算引擎）
     */
    class RouteCalcListener(
        private val naviPlanManager: NaviPlanManager
    ) : IBNaviCalcRouteListener {

        /**
         * 路线计算失败
         */
        override fun onNaviCalcRouteFail(error: BikeRoutePlanError?) {
            // Calculation failure is only logged and does not launch the bike screen.
            Log.e("NaviPlanManager", "骑行路线选择失败: $error")
        }

        /**
         * 路线计算成功
         */
        override fun onNaviCalcRouteSuccess() {
            // This is the last bike step: engine init, then route plan, then this calculation
            // success leads to startBikeMapNavi.
            Log.d("NaviPlanManager", "🎉 骑行路线选择成功！准备跳转导航页面")
            // 路线选择成功，跳转到导航页面
            naviPlanManager.startBikeMapNavi()
        }
    }

    /**
     * 启动导航路线规划流程 - 根据不同出行方式跳转到对应导航
     *
     * @param context 上下文
     * @param startPoint 起点坐标
     * @param endPoint 终点坐标
     * @param naviStartType 出行方式
     */
    fun planNavigation(
        context: Context,
        startPoint: LatLng,
        endPoint: LatLng,
        startName: String,
        endName: String,
        naviStartType: NaviState
    ) {
        // Every field is overwritten before the branch. A new request replaces any unfinished
        // earlier one, and callbacks still pending from that earlier chain will read these new
        // values.
        Log.d("NaviPlanManager", "开始导航规划流程: $naviStartType")
        this.context = context
        this.startPoint = startPoint
        this.endPoint = endPoint
        this.startName = startName
        this.endName = endName
        this.naviStartType = naviStartType
        // NaviState values are reused as travel modes here: Running selects driving, Idle selects
        // cycling, and Stopped selects walking.
        when (naviStartType) {
            NaviState.Running -> startDriveRoutePlan(context) // 驾车路线规划
            NaviState.Idle -> initBikeEngine(context)  // 骑行路线规划
            NaviState.Stopped -> initWalkEngine(context) // 步行路线规划
        }
    }
    
    /**
     * 初始化步行路线规划引擎
     * @param context 应用上下文
     */
    fun initWalkEngine(context: Context) {
        // Unlike initBikeEngine, the bike engine is uninitialised without first checking
        // isInitEngine, and naviBike keeps its reference.
        try {
            Log.d("NaviPlanManager", "开始步行路线规划")

            // 释放骑行引擎
            naviBike?.unInitNaviEngine()

            // 获取步行导航引擎实例
            naviWalk = WalkNavigateHelper.getInstance()

            // 初始化导航引擎
            naviWalk?.initNaviEngine(
                context,
                object : IWEngineInitListener {
                    /**
                     * 导航引擎初始化成功
                     */
                    override fun engineInitSuccess() {
                        Log.d("NaviPlanManager", "🎉 步行导航引擎初始化成功！")
                        // 初始化成功后开始路线规划
                        planWalkRoute()
                    }

                    /**
                     * 导航引擎初始化失败
                     */
                    override fun engineInitFail() {
                        // On failure there is no uninit and no retry, and the stored request state
                        // remains.
                        Log.e("NaviPlanManager", "❌ 步行导航引擎初始化失败")
                    }
                },
            )
        } catch (e: Exception) {
            Log.e("NaviPlanManager", "步行路线规划失败: ${e.message}", e)
        }
    }

    /**
     * This is a lazily created, double-checked singleton. The volatile field lets the
     * unsynchronised first read see a fully published instance. The second check inside the lock
     * stops two threads from both constructing one.
     */
    companion object {
        /** 单例实例 */
        @Volatile
        private var instance: NaviPlanManager? = null

        /**
         * 获取单例实例
         *
         * @return NaviPlanManager 单例实例
         */
        fun getInstance(): NaviPlanManager = 
            instance ?: synchronized(this) {
                instance ?: NaviPlanManager().also { instance = it }
            }
    }
}
