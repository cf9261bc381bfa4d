/*
 * Shows the details of one planned transit route with Jetpack Compose. The companion's start()
 * keeps the route lines in a companion field and puts the TransitRouteResult in the Intent.
 * onCreate takes both, clears that field, builds the view model, sets the content and passes the
 * inputs to setBusRouteData. The screen collects the view model's uiState and shows a loading,
 * error, route or empty view. A route is drawn as a totals card, a start row, a card of transfer
 * steps that can expand, and an end row. onSaveInstanceState writes the lines to the bundle so a
 * recreated activity can restore them.
 */
package com.p.a_b.bus

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.gyf.immersionbar.ImmersionBar
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.baidu.mapapi.search.route.TransitRouteLine
import com.baidu.mapapi.search.route.TransitRouteResult
import com.p.app.bus.model.TransferType
import com.p.navi.bus.utils.RouteColors
import com.p.transit.bus.viewmodel.BusRouteLineDetailViewModel
import app.bus.route.BusTransferRoute
import app.bus.route.TransferStep

/**
 * TransitRouteLine 详情页 Activity
 * 用于展示联运或换乘路线详情
 */
class BusRouteLineDetailActivity : ComponentActivity() {

    /**
     * The composables read viewModel.uiState, so this must be assigned before setContent; onCreate
     * does that.
     */
    internal lateinit var viewModel: BusRouteLineDetailViewModel
    /**
     * Read only from the Intent extra and not saved to the bundle. A recreated activity keeps its
     * Intent, so the extra is still there; if the extra is missing, null goes to setBusRouteData.
     */
    private var routeResult: TransitRouteResult? = null
    /**
     * Kept as a field so the retry button and onSaveInstanceState use the same list that planning
     * got.
     */
    private var routeLines: List<TransitRouteLine> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 Intent 获取数据
        routeResult = intent.getParcelableExtra("transitRouteResult")
        // This must read the field before the next line clears it. On recreation the lines come
        // back from the saved state; with neither, planning gets an empty list.
        routeLines = pendingRouteLines ?: savedInstanceState?.getParcelableArrayList("transitRouteLines") ?: emptyList()
        // Clearing the shared field ends the hand-off, so a later launch that does not go through
        // start() cannot pick up an earlier caller's lines.
        pendingRouteLines = null

        // 创建 ViewModel
        viewModel = BusRouteLineDetailViewModel(this)

        // Fits content to the system windows and uses dark status-bar text, which suits the light
        // top bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()

        // 设置 Compose 内容
        setContent {
            // Content is set before planning starts; collectAsState then recomposes the screen
            // whenever the view model emits a new state.
            BusRouteLineDetailScreen()
        }

        // 开始规划路线
        viewModel.setBusRouteData(routeLines, routeResult)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putParcelableArrayList needs an ArrayList, so the list is copied. Only the lines are
        // stored, because the result comes back from the Intent.
        outState.putParcelableArrayList("transitRouteLines", ArrayList(routeLines))
    }

    // ==================== 组合函数（原子化组件）====================

    /**
     * 屏幕主预览
     */
    @Preview(name = "路线详情页预览")
    @Composable
    fun showPreview() {
        // Delegates straight to the real screen, so it reads viewModel just as the screen does.
        BusRouteLineDetailScreen()
    }

    /**
     * 屏幕主内容
     */
    @Composable
    fun BusRouteLineDetailScreen() {
        // Each new uiState emission triggers a recomposition that picks the branch below again.
        val uiState by viewModel.uiState.collectAsState()

        // Only the top padding from the Scaffold is applied to the content; the bottom value is
        // not used.
        Scaffold(
            topBar = { showTopAppBar() }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF5F5F5))
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                // Branch order sets priority. For example, isLoading=false, errorMessage="x" and a
                // non-null route shows the error card, not the route. Loading beats all the other
                // cases.
                when {
                    uiState.isLoading -> {
                        showLoadingContent()
                    }

                    uiState.errorMessage != null -> {
                        // Retry sends the stored routeLines and routeResult again, since these are
                        // the only inputs to planning.
                        showErrorContent(
                            error = uiState.errorMessage!!,
                            onRetry = { viewModel.setBusRouteData(routeLines, routeResult) }
                        )
                    }

                    // Reached only when the state is not loading and has no error message.
                    uiState.route != null -> {
                        showRouteDetail(transferRoute = uiState.route!!)
                    }

                    else -> {
                        // Shown when the state is not loading, has no error and has no route.
                        showEmptyContent()
                    }
                }
            }
        }
    }

    /**
     * 标题栏 - 高度50dp
     */
    @Composable
    fun showTopAppBar() {
        // statusBarsPadding comes before height, so the 50dp is measured below the status-bar
        // inset and the bar is the inset plus 50dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(RouteColors.background)
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // The second padding comes after clickable, so the tap area grows: a 20dp icon plus
            // 10dp on each side gives a 40dp target, placed 15dp from the start edge. The
            // indication is null, so a tap shows no ripple.
            Box(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Closes this screen; no result is returned to the caller.
                        finish()
                    }
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "返回",
                    modifier = Modifier.size(20.dp),
                    tint = RouteColors.accent
                )
            }

            // 标题务必居中
            Text(
                text = "公交线路详情",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = RouteColors.accent,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * 加载中内容
     */
    @Composable
    fun showLoadingContent() {
        // A spinner with a label, centered in the space below the top bar.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = RouteColors.background
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "正在规划路线...",
                    color = Color(0xFF666666),
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * 错误内容 - 中间弹出窗口（带阴影）
     */
    @Composable
    fun showErrorContent(error: String, onRetry: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A card inset 40dp on each side, showing the message and a retry text.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .shadow(4.dp, RoundedCornerShape(10.dp)),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .padding(10.dp)
                ) {
                    Text(
                        text = error
                    )
                    // Only the retry text's own bounds can be tapped, not the whole card.
                    Text(
                        text = "重试",
                        modifier = Modifier.clickable {
                            onRetry()
                        }
                    )
                }
            }
        }
    }

    /**
     * 空内容
     */
    @Composable
    fun showEmptyContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "暂无换乘路线",
                    color = Color(0xFF666666),
                    fontSize = 16.sp
                )
            }
        }

    }

    /**
     * 路线详情内容
     */
    @Composable
    fun showRouteDetail(transferRoute: BusTransferRoute) {
        // The column scrolls vertically, so long step lists and expanded stations stay reachable.
        // The 60dp spacer at the end leaves room after the end row.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // 总时长和总距离
            showRouteOverview(transferRoute = transferRoute)
            Spacer(modifier = Modifier.height(20.dp))

            // 起点窗口
            showStartPoint(startPoint = transferRoute.startPoint)
            Spacer(modifier = Modifier.height(10.dp))

            // 换乘路线区域
            showTransferRoutes(transferSteps = transferRoute.transferSteps)
            Spacer(modifier = Modifier.height(10.dp))

            // 终点窗口
            showEndPoint(endPoint = transferRoute.endPoint)
            Spacer(modifier = Modifier.height(60.dp))
        }
    }

    /**
     * 总时长和总距离组件
     */
    @Composable
    fun showRouteOverview(transferRoute: BusTransferRoute) {
        // The totals are shown with string templates and no formatting here, so their text is
        // whatever the route model's values print as.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .shadow(4.dp, RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier
                    .padding(10.dp)
            ) {
                // Shows the total duration; the next Text shows the total distance in the same
                // card.
                Text(
                    text = "总时长 ${transferRoute.totalDuration}"
                )
                Text(
                    text = "总距离 ${transferRoute.totalDistance}"
                )
            }
        }
    }

    /**
     * 起点窗口
     */
    @Composable
    fun showStartPoint(startPoint: String) {
        // A 24dp badge, an 8dp gap, then the name with weight 1f, so a long name wraps inside the
        // row instead of pushing past its end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(RouteColors.background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "起",
                    color = RouteColors.accent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 17.sp
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = startPoint,
                color = Color(0xFF111111),
                fontSize = 18.sp,
                lineHeight = 25.sp,
                modifier = Modifier.weight(1f)
            )
        }
    }

    /**
     * 终点窗口
     */
    @Composable
    fun showEndPoint(endPoint: String) {
        // Same layout as the start row; only the badge color and its label differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color(0xFFFF0707), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "终",
                    color = RouteColors.accent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 17.sp
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = endPoint,
                color = Color(0xFF111111),
                fontSize = 18.sp,
                lineHeight = 25.sp,
                modifier = Modifier.weight(1f)
            )
        }
    }

    /**
     * 换乘路线区域 - 带阴影
     * 高度随子元素决定
     */
    @Composable
    fun showTransferRoutes(transferSteps: List<TransferStep>) {
        // The start padding of 52dp equals the 20dp row padding plus the 24dp badge plus the 8dp
        // gap, so the card lines up with the start and end names.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 52.dp, end = 20.dp)
                .shadow(1.dp, RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(10.dp)
            ) {
                // Steps are drawn in list order without keys. Each step's remembered expanded flag
                // is therefore tied to its position, not to the step itself.
                transferSteps.forEach { step ->
                    showTransferStep(step = step)
                }
            }
        }
    }

    /**
     * 换乘步骤组件
     */
    @Composable
    fun showTransferStep(step: TransferStep) {
        // Every step starts collapsed. remember keeps the flag across recompositions but not
        // across activity recreation.
        var expanded by remember { mutableStateOf(false) }

        Column() {
            // The row responds to taps only when step.expandable is true; otherwise expanded stays
            // false and no stations ever show.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = step.expandable) { expanded = !expanded },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 前缀
                val prefix = when (step.type) {
                    // All four listed types get the same "- " prefix and any other type gets none.
                    // For example, a bus step with description "X" shows "- X".
                    TransferType.WALK -> "- "
                    TransferType.BUS -> "- "
                    TransferType.SUBWAY -> "- "
                    TransferType.TAXI -> "- "
                    else -> ""
                }

                // The weight makes the description take the free width, which pushes the extra
                // info to the row's end.
                Text(
                    text = "$prefix${step.description}",
                    color = Color(0xFF111111),
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    modifier = Modifier.weight(1f)
                )

                // Empty extra info is left out entirely, so the description can use the full row.
                if (step.extraInfo.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = step.extraInfo,
                            color = RouteColors.background,
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    }
                }
            }

            // 展开的详细信息
            if (expanded && step.passedStations.isNotEmpty()) {
                // Both conditions are needed: an expandable step with no passed stations shows
                // nothing when tapped.
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                ) {
                    // One bullet line per station, in list order, indented 16dp under the step.
                    step.passedStations.forEach { station ->
                        Text(
                            text = "• $station",
                            color = Color(0xFF666666),
                            fontSize = 11.sp,
                            modifier = Modifier.padding(vertical = 2.dp)
                        )
                    }
                }
            }
        }
    }

    // ==================== 伴生对象 ====================

    companion object {
        /**
         * Carries the lines outside the Intent. The field is shared by all instances, so it holds
         * whatever the most recent start() set until the next onCreate clears it.
         */
        private var pendingRouteLines: List<TransitRouteLine>? = null

        /**
         * Entry point: callers pass the lines and the result here instead of building the Intent
         * themselves.
         */
        fun start(
            context: android.content.Context,
            transitRouteLines: List<TransitRouteLine>,
            transitRouteResult: TransitRouteResult
        ) {
            val intent = Intent(context, BusRouteLineDetailActivity::class.java).apply {
                // An Application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK; an Activity context does not.
                if (context is android.app.Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Set before startActivity, so the field is filled when onCreate reads it.
                pendingRouteLines = transitRouteLines
                // Stored under the same key that onCreate passes to getParcelableExtra.
                putExtra("transitRouteResult", transitRouteResult)
            }
            context.startActivity(intent)
        }
    }
}
