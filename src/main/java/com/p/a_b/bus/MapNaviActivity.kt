/*
 * Hosts one navigation session in one of three modes (bike, drive or walk), with all engine work
 * handed to NaviViewModel2. Callers use start, which passes the request to NaviPlanManager.
 * launchNaviActivity then writes the NaviState as a route_type string into the Intent, together
 * with coordinates and names. onCreate decodes that string back into a NaviState, passes it to
 * initNaviParams and prepareNaviUi, and sets the matching Compose screen. Each screen shows a
 * loading panel until uiState.isRoutePlanSuccess is true, then embeds the engine's native view.
 * Lifecycle, key, back, result and permission callbacks are forwarded to the ViewModel in
 * start/stop and resume/pause pairs.
 */
package com.p.a_b.bus

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.gyf.immersionbar.ImmersionBar
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.baidu.mapapi.model.LatLng
import com.p.transit.bus.viewmodel.NaviViewModel2
import com.p.navi.bus.utils.AppColors
import com.p.navi.bus.utils.NaviPlanManager

class MapNaviActivity : ComponentActivity() {

    // 导航ViewModel
    private val viewModel: NaviViewModel2 by viewModels()

    /**
     * Static entry points, so callers can begin navigation without holding an instance of this
     * activity.
     */
    companion object {

        // Public entry for starting navigation. The initialState chosen here is what later reaches
        // launchNaviActivity as naviStartType and selects the mode.
        fun start(
            context: Context, startPoint: LatLng,
            endPoint: LatLng,
            fromLocation: String,
            toLocation: String,
            initialState: NaviState) {

            Log.d("MapNaviActivity", "导航启动请求: $initialState")
            // This only asks the plan manager to plan the route. The activity is started by
            // launchNaviActivity once the plan succeeds.
            NaviPlanManager.getInstance().planNavigation(context, startPoint,endPoint,fromLocation,toLocation,initialState)
        }


        /**
         * 启动导航Activity
         */
        fun launchNaviActivity(
            context: Context,
            startPoint: LatLng,
            endPoint: LatLng,
            startName: String,
            endName: String,
            naviStartType: NaviState
        ) {
            Log.d("MapNaviActivity", "路线规划成功，启动导航Activity: $naviStartType")

            // Encodes the mode as the string stored under route_type, and onCreate reverses it:
            // Idle becomes "bike" and back to Idle, Running becomes "drive" and back to Running,
            // Stopped becomes "walk" and back to Stopped. Changing one of the two tables without
            // the other makes the activity open in a different mode than requested.
            val route = when (naviStartType) {
                is NaviState.Idle -> {
                    "bike"
                }
                is NaviState.Running -> {
                    "drive"
                }
                is NaviState.Stopped -> {
                    "walk"
                }
            }

            // The extra keys written here must match the ones read in onCreate. If start_lat is
            // left out, the activity opens with null points.
            val intent = Intent(context, MapNaviActivity::class.java).apply {
                // 传递路线参数
                putExtra("route_type", route)
                putExtra("start_lat", startPoint.latitude)
                putExtra("start_lng", startPoint.longitude)
                putExtra("end_lat", endPoint.latitude)
                putExtra("end_lng", endPoint.longitude)
                putExtra("start_name", startName)
                putExtra("end_name", endName)
                // A context that is not a ComponentActivity, such as an application or service
                // context, has no task to start into, so NEW_TASK is set. Note that flags is
                // assigned, not or-ed, so it replaces any earlier flags.
                if (context !is ComponentActivity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            context.startActivity(intent)
        }
    }

    /**
     * 退出Activity
     */
    private fun finishNavigation() {
        // exitNavi runs while the activity is still alive, before finish tears it down. onDestroy
        // will then call destroyNavi as well, so both calls happen on this path.
        viewModel.exitNavi()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the window content fit the system windows and draws dark status-bar icons on the
        // light bar colour.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()


        // --- 从 Intent 获取路线参数 和坐标点参数---
        // 获取路线类型
        val route = intent.getStringExtra("route_type") ?: "drive"

        // All four values stay null when the Intent has no start_lat extra, and initNaviParams
        // then receives nulls.
        var startPoint: LatLng? = null
        var endPoint: LatLng? = null
        var startName: String? = null
        var endName: String? = null
        // Only start_lat is tested for presence. The other three doubles silently default to 0.0
        // when absent, and the check below then rejects them.
        if (intent.hasExtra("start_lat")) {
            val startLat = intent.getDoubleExtra("start_lat", 0.0)
            val startLng = intent.getDoubleExtra("start_lng", 0.0)
            val endLat = intent.getDoubleExtra("end_lat", 0.0)
            val endLng = intent.getDoubleExtra("end_lng", 0.0)
            startName = intent.getStringExtra("start_name")
            endName = intent.getStringExtra("end_name")

            // 验证坐标
            if (startLat != 0.0 && startLng != 0.0 && endLat != 0.0 && endLng != 0.0) {
                // Reached only when none of the four values is exactly 0.0. For example, start
                // (39.9, 116.4) with end_lat missing gives endLat 0.0, so both points stay null
                // while the names are still passed on.
                startPoint = LatLng(startLat, startLng)
                endPoint = LatLng(endLat, endLng)

                Log.d("MapNaviActivity", "从Intent获取坐标参数:")
                Log.d("MapNaviActivity", "  - 起点: $startLat, $startLng ($startName)")
                Log.d("MapNaviActivity", "  - 终点: $endLat, $endLng ($endName)")
            }
        }

        // Any unrecognised string falls back to Running (drive mode). A missing route_type has
        // already become "drive" above.
        val type = when (route) {
            "bike" -> NaviState.Idle
            "walk" -> NaviState.Stopped
            "drive" -> NaviState.Running
            else -> NaviState.Running
        }

        // 初始化 ViewModel
        viewModel.initNaviParams(type, startPoint, endPoint, startName, endName)

        // 根据路线类型准备相应的导航资源并设置界面
        when (type) {
            // For each mode, prepareNaviUi is called before setContent, so the ViewModel is
            // prepared before the screen first collects uiState.
            NaviState.Running -> {
                viewModel.prepareNaviUi(this@MapNaviActivity, NaviState.Running)
                setContent {
                    DriveNaviContent()
                }
            }

            NaviState.Idle -> {
                viewModel.prepareNaviUi(this@MapNaviActivity, NaviState.Idle)
                setContent {
                    BikeNaviContent()
                }
            }

            NaviState.Stopped -> {
                viewModel.prepareNaviUi(this@MapNaviActivity, NaviState.Stopped)
                setContent {
                    WalkNaviContent()
                }
            }
        }
    }

    // ==================== 生命周期方法 ====================
    override fun onStart() {
        super.onStart()
        // Paired with stopRouteGuide in onStop, so route guidance runs only while the activity is
        // visible.
        viewModel.startRouteGuide()
    }

    override fun onResume() {
        super.onResume()
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The screen is kept on only between onResume and onPause, and navigation is resumed in
        // the same step as the flag is added.
        viewModel.resumeNavi()
    }

    override fun onPause() {
        super.onPause()
        // 移除屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Mirrors onResume: the keep-on flag is cleared and navigation paused whenever the
        // activity loses the foreground.
        viewModel.pauseNavi()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopRouteGuide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, including after finishNavigation has already called exitNavi.
        viewModel.destroyNavi()
    }

    // ==================== 导航状态回调 ====================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded unchanged, so the ViewModel must recognise its own request codes.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The ViewModel receives the new configuration after the framework has applied it.
        viewModel.handleConfigurationChanged(newConfig)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The ViewModel gets the first look at every key. Returning true consumes the event;
        // otherwise the default activity handling runs.
        return if (viewModel.handleKeyDown(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        // handleBackPressed returning true means the ViewModel consumed the press, and the
        // activity stays open.
        if (!viewModel.handleBackPressed()) {
            // 如果ViewModel没有处理返回键，则使用默认行为
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // As with activity results, the ViewModel must match requestCode against the permission
        // requests it made itself.
        viewModel.handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Declared on BoxScope so that align can be used. It is composed after the AndroidView inside
     * the same Box, so its three grey single-line captions draw over the map at the top, inset
     * 20dp from the start.
     */
    @Composable
    fun BoxScope.MapInfoContent() {
            // 文本信息区域
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 20.dp),
                verticalArrangement = Arrangement.Top
            ) {

                // 审图号
                Text(
                    text = "审图号：GS(2023)3206",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(4.dp))
                // 测绘资质
                Text(
                    text = "测绘资质：甲测资字11111342",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(4.dp))
                // 服务商
                Text(
                    text = "地图服务由北京百度网讯科技有限公司提供",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
    }

    /* 骑行导航视图 */
    @Composable
    fun BikeNaviContent() {
        // collectAsStateWithLifecycle collects only while the activity is at least STARTED, and
        // each new uiState recomposes this screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Only the Scaffold's bottom padding is applied. The top inset is handled by
        // statusBarsPadding inside NavigationStatusBar.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                // 状态栏
                NavigationStatusBar("骑行导航")

                // 骑行导航主要内容
                if (uiState.isRoutePlanSuccess) {
                    // weight(1f) gives the map all the Column height left below the status bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // 显示骑行导航界面
                        AndroidView(
                            factory = { context ->
                                try {
                                    // The factory runs when this AndroidView enters composition,
                                    // which happens only after isRoutePlanSuccess is true. There
                                    // is no update lambda, so the ViewModel is asked for the view
                                    // once per entry into this branch.
                                    FrameLayout(context).apply {
                                        val bikeNaviView =
                                            viewModel.getBikeNaviView(this@MapNaviActivity)
                                        // A null view leaves the FrameLayout empty for as long as
                                        // this branch stays composed.
                                        if (bikeNaviView != null) {
                                            addView(
                                                bikeNaviView, FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT
                                                )
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e("MapNaviActivity", "创建骑行导航视图失败: ${e.message}", e)
                                    // If view creation throws, an empty FrameLayout is returned
                                    // instead, so composition still completes.
                                    FrameLayout(context)
                                }
                            }
                        )
                        MapInfoContent()
                    }
                } else {
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        // 路线规划中
                        LoadingContent("正在规划骑行路线...")
                    }
                }
            }
        }

        // 监听路线规划成功后启动导航
        LaunchedEffect(uiState.isRoutePlanSuccess) {
            // The effect restarts each time the flag changes. The check skips the false case, so
            // launchBikeNavi runs on every false-to-true change, and on first composition if the
            // flag is already true.
            if (uiState.isRoutePlanSuccess) {
                viewModel.launchBikeNavi(this@MapNaviActivity)
            }
        }
    }

    /* 驾车导航视图 */
    @Composable
    fun DriveNaviContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                // 状态栏
                NavigationStatusBar("驾车导航")

                // 驾车导航主要内容
                if (uiState.isRoutePlanSuccess) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // 显示驾车导航界面
                        AndroidView(
                            factory = { context ->
                                try {
                                    // Drive mode reads getRouteGuideView, unlike the bike and walk
                                    // getters. The same factory rules apply: it is called once per
                                    // entry, and null leaves the frame empty.
                                    FrameLayout(context).apply {
                                        val driveNaviView =
                                            viewModel.getRouteGuideView(this@MapNaviActivity)
                                        if (driveNaviView != null) {
                                            addView(
                                                driveNaviView, FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT
                                                )
                                            )
                                        } else {
                                            // 如果视图为空，说明还没有初始化完成
                                            Log.w("MapNaviActivity", "驾车导航视图为空，等待初始化完成")
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Same fallback as in bike mode: errors are logged and an
                                    // empty container is shown.
                                    Log.e("MapNaviActivity", "创建驾车导航视图失败: ${e.message}", e)
                                    FrameLayout(context)
                                }
                            }
                        )
                        MapInfoContent()
                    }
                } else {
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        // 路线规划中
                        LoadingContent("正在规划驾车路线...")
                    }
                }
            }
        }

        // 路线规划成功后记录日志
        LaunchedEffect(uiState.isRoutePlanSuccess) {
            // Unlike bike and walk, drive mode starts nothing here. Its engine calls in this file
            // come only from prepareNaviUi and the lifecycle forwards such as startRouteGuide.
            if (uiState.isRoutePlanSuccess) {
                Log.d("MapNaviActivity", "驾车导航准备就绪")
            }
        }
    }

    /* 步行导航视图 */
    @Composable
    fun WalkNaviContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                // 状态栏
                NavigationStatusBar("步行导航")

                // 步行导航主要内容
                if (uiState.isRoutePlanSuccess) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // 显示步行导航界面
                        AndroidView(
                            factory = { context ->
                                try {
                                    // The walk view comes from getWalkNaviView. A null result is
                                    // not logged here, unlike in drive mode.
                                    FrameLayout(context).apply {
                                        val walkNaviView =
                                            viewModel.getWalkNaviView(this@MapNaviActivity)
                                        if (walkNaviView != null) {
                                            addView(
                                                walkNaviView, FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT
                                                )
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Same fallback as the other modes: errors are logged and an
                                    // empty frame is shown.
                                    Log.e("MapNaviActivity", "创建步行导航视图失败: ${e.message}", e)
                                    FrameLayout(context)
                                }
                            }
                        )
                        MapInfoContent()
                    }
                } else {
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        // 路线规划中
                        LoadingContent("正在规划步行路线...")
                    }
                }
            }
        }

        // 监听路线规划成功后启动导航
        LaunchedEffect(uiState.isRoutePlanSuccess) {
            if (uiState.isRoutePlanSuccess) {
                // Walk counterpart of the bike launch: it runs on each change of the flag to true.
                viewModel.launchWalkNavi(this@MapNaviActivity)
            }
        }
    }

    /* 加载中视图 */
    @Composable
    fun LoadingContent(message: String) {
        // Fills the weighted Box it is placed in, so the grey panel takes the whole area below the
        // status bar while the route is planned.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spinner uses the same colour as the status bar background.
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = AppColors.backgroundColor,
                    strokeWidth = 4.dp
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The message is cut to one line with an ellipsis, so a long planning text never
                // pushes the layout.
                Text(
                    text = message,
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    /* 导航状态栏 */
    @Composable
    fun NavigationStatusBar(title: String) {
            // Modifier order matters here. background comes before statusBarsPadding, so the
            // colour also fills behind the system status bar. height(50.dp) comes after the
            // padding, so the bar is the status-bar inset plus 50dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.backgroundColor)
                    .statusBarsPadding()
                    .height(50.dp)
            ) {
                // --- 固定的 退出图标 ---
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart) // 向左对齐
                        .padding(start = 18.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { finishNavigation() }
                        .padding(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The tap target is the Box around this icon. Its 18dp start padding sits
                    // outside clickable and its 12dp padding inside, so the touchable area is 12 +
                    // 18 + 12 = 42dp square. There is no ripple because indication is null, and a
                    // tap runs finishNavigation.
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "退出导航",
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.accentColor
                    )
                }

                // --- 标题始终水平居中 ---
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    color = AppColors.accentColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
    }
}
