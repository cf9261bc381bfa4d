/*
 * Hosts a Compose screen for planning a route between a start point and a destination, with
 * results grouped by transport mode. onCreate sets up BusRouteViewModel from the launching intent
 * and then calls setContent to draw drawBusRouteScreen. That screen reads the view model's uiState
 * once and passes it down to the input section, the mode selector and the route list. Apart from
 * the back button, the clicks here do not change local state: they call view-model methods, or
 * pass the view model to the RouteClick handlers. Points picked on the search screen come back
 * through onActivityResult into setPoint, and drawFlowRow is a small wrapping layout for route
 * tags.
 */
package com.p.a_b.bus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.gyf.immersionbar.ImmersionBar
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.BusRouteItem
import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.BusRouteViewModel
import com.p.transit.bus.viewmodel.DriveRouteItem
import com.p.transit.bus.viewmodel.RideRouteItem
import com.p.transit.bus.viewmodel.WalkRouteItem
import com.p.a_b.common.R
import com.p.transit.bus.RouteClickBus
import com.p.transit.bus.RouteClickDrive
import com.p.transit.bus.RouteClickRide
import com.p.transit.bus.RouteClickWalk

/**
 * 路线规划Activity
 */
class MapRouteActivity : ComponentActivity() {
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity,
     * so it outlives a configuration change that recreates the activity and its composition.
     */
    val viewModel: BusRouteViewModel by viewModels()

    companion object {
        // Puts only the mode's code into the intent, under the "transport_mode" key that onCreate
        // reads back.
        fun start(
            context: Context,
            transportMode: TravelMode
        ) {
            val intent =
                Intent(context, MapRouteActivity::class.java).apply {
                    putExtra("transport_mode", transportMode.code)
                }
            context.startActivity(intent)
        }
    }

    /**
     * 初始化数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val destLat = intent.getDoubleExtra("destination_latitude", 0.0)
        val destLng = intent.getDoubleExtra("destination_longitude", 0.0)
        val destName = intent.getStringExtra("destination_name")
        // Falls back to 0 when the activity is started by any intent that lacks this extra, such
        // as one not built by start().
        val transportModeCode = intent.getIntExtra("transport_mode", 0)

        // 设置选点模式为起点
        viewModel.setPickingMode(true)
        // The mode code goes into the same parameter that the mode tabs fill with their list
        // index, and the selector compares that index with selectedTransportMode. The second
        // argument is false here and true when a tab is tapped.
        viewModel.setTravelMode(transportModeCode, false)

        // Runs on every onCreate, so an activity recreated after a configuration change asks
        // again, while the viewModels() instance keeps its state.
        viewModel.requestLocation()

        // A non-dark status-bar font suits the accent-coloured bar that drawAppBar paints behind
        // the status bar area.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).init()

        // The content is set only after the view model has been prepared, so the first composition
        // already sees the picking mode and travel mode set above.
        setContent { drawBusRouteScreen(viewModel = viewModel) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 接收选点返回的数据
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only a successful result that carries data is used, and a result without "location_name"
        // is dropped with no change. Missing coordinates default to 0.0.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val locationName = data.getStringExtra("location_name") ?: return
            val latitude = data.getDoubleExtra("latitude", 0.0)
            val longitude = data.getDoubleExtra("longitude", 0.0)

            // The request code picks which end of the route is set. 1001 sets the start point and
            // 1002 sets the destination, matching the true/false flag passed to setPoint. Any
            // other code is ignored.
            when (requestCode) {
                1001 -> {
                    viewModel.setPoint(true, locationName, latitude, longitude)
                }

                1002 -> {
                    viewModel.setPoint(false, locationName, latitude, longitude)
                }
            }
        }
    }

    /**
     * 绘制路线规划页面
     */
    @Composable
    fun drawBusRouteScreen(viewModel: BusRouteViewModel) {
        // remember with no keys keeps one derived state for this composition. Every composable
        // below receives this one uiState value instead of reading the view model itself, so a
        // frame draws from a single state.
        val uiState by remember { derivedStateOf { viewModel.uiState.value } }

        // The effect restarts only when errorMessage changes. It shows the message as a toast and
        // then calls clearError, so each change of the key produces at most one toast.
        LaunchedEffect(uiState.errorMessage) {
            uiState.errorMessage?.let { message ->
                Toast.makeText(this@MapRouteActivity, message, Toast.LENGTH_SHORT).show()
                viewModel.clearError()
            }
        }

        // The Scaffold padding is split. The top inset pads the whole Box, and the bottom inset
        // goes to the list as content padding, so its last card can scroll clear of the bottom
        // edge.
        Scaffold(topBar = { drawAppBar() }) { padding ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF5F5F5))
                        .padding(top = padding.calculateTopPadding())
            ) {

                // The content is drawn first in the Box, so the loading overlay declared after it
                // is drawn on top.
                drawBusRouteContent(
                    viewModel,
                    uiState,
                    padding.calculateBottomPadding()
                )

                // While isLoading is true, a 30% black scrim covers the whole content area with a
                // centred spinner.
                if (uiState.isLoading) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.3f)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppColors.accentColor)
                    }
                }
            }
        }
    }

    /**
     * 绘制路线规划页面顶部导航栏
     */
    @Composable
    fun drawAppBar() {
        // Modifier order sets the height. The background comes before statusBarsPadding, so the
        // accent colour also fills the status-bar inset. height(50.dp) comes after the padding, so
        // the bar is the inset plus 50 dp.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.accentColor)
                    .statusBarsPadding()
                    .height(50.dp)
        ) {
            // The 15 dp start padding sits outside the click area, while the 10 dp padding after
            // clickable sits inside it, giving a 40 dp touch target around the 20 dp icon.
            // indication = null removes the press ripple.
            Box(
                modifier =
                    Modifier
                        .padding(start = 15.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { finish() }.padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "返回",
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.onAccent
                )
            }

            // The title spans the full width and is centred, so it stays centred on the bar
            // regardless of the back button's width.
            Text(
                text = "到这去",
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                color = AppColors.onAccent,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * 绘制路线规划页面主UI
     */
    @Composable
    fun drawBusRouteContent(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState,
        padding: Dp
    ) {
        // The Column stacks the inputs, the mode tabs and the list. The list receives the
        // Scaffold's bottom inset rather than this Column, so the inset applies to the scrollable
        // content only.
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            drawInputSection(viewModel, uiState)

            Spacer(modifier = Modifier.height(30.dp))

            drawTransportModeSelector(viewModel, uiState)

            Spacer(modifier = Modifier.height(20.dp))

            drawBusRouteList(viewModel, uiState, padding)
        }
    }

    /**
     * 绘制出发点和目的地的输入框
     */
    @Composable
    fun drawInputSection(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState
    ) {
        // 创建 Row 横向排列：左边是输入框列，右边是中间调节图标
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // 左侧区域：两个输入框
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 起始点输入框容器
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .shadow(4.dp, shape = RoundedCornerShape(5.dp), spotColor = Color.Black.copy(alpha = 0.2f))
                            .background(Color.White, RoundedCornerShape(5.dp))
                            .clickable { viewModel.openSearch(this@MapRouteActivity, true) }
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    // The field is disabled and read-only, so it only displays fromLocation. Taps
                    // reach the surrounding Box's clickable, which calls openSearch with true for
                    // the start point.
                    BasicTextField(
                        value = uiState.fromLocation,
                        onValueChange = { viewModel.setStartName(it) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = Color(0xFF6F6F6F), fontSize = 12.sp),
                        enabled = false,
                        readOnly = true,
                        singleLine = true
                    )
                }
                // Separates the start field from the destination field, which is built the same
                // way but opens the search with false.
                Spacer(modifier = Modifier.height(12.dp))
                // 目的地输入框容器
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .shadow(4.dp, shape = RoundedCornerShape(5.dp), spotColor = Color.Black.copy(alpha = 0.2f))
                            .background(Color.White, RoundedCornerShape(5.dp))
                            .clickable { viewModel.openSearch(this@MapRouteActivity, false) }
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    // Shows toLocation the same way, read-only and disabled, so changing the
                    // destination goes through openSearch instead of typing.
                    BasicTextField(
                        value = uiState.toLocation,
                        onValueChange = { viewModel.setEndName(it) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = Color(0xFF6F6F6F), fontSize = 12.sp),
                        enabled = false,
                        readOnly = true,
                        singleLine = true
                    )
                }
            }
            // The spacer and the swap icon take their own widths, and the input column's
            // weight(1f) takes whatever width remains.
            Spacer(modifier = Modifier.width(16.dp))
            // 中间位置的调节图标
            Box(modifier = Modifier.padding(8.dp).clickable { viewModel.swapPoints() }) {
                // Tapping the Box around this icon calls swapPoints. The 8 dp padding sits outside
                // clickable, so only the icon area responds to taps.
                AsyncImage(
                    model = R.mipmap.ic_bus_route_commutation,
                    contentDescription = "交换位置",
                    modifier = Modifier.size(width = 20.dp, height = 19.dp)
                )
            }
        }

        // Below the inputs, the search button asks the view model to search through
        // searchRouteIfReady, leaving the readiness check to it.
        Spacer(modifier = Modifier.height(16.dp))

        // 搜索按钮
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(AppColors.accentColor, shape = RoundedCornerShape(8.dp))
                    .clickable { viewModel.searchRouteIfReady() },
            contentAlignment = Alignment.Center
        ) {
            // The button is a 40 dp tall clickable Box with a rounded accent background, not a
            // Material button, so it gets the default ripple from clickable.
            Text(text = "搜索路线", color = AppColors.onAccent, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }

    /**
     * 绘制交通方式选择器
     */
    @Composable
    fun drawTransportModeSelector(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState
    ) {
        // The 20 dp horizontal padding adds to the parent Column's 20 dp, so the tabs sit 40 dp in
        // from each screen edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Each tab's position in transportModes is its mode identity. The index is both
                // the value compared with selectedTransportMode and the value sent to
                // setTravelMode.
                uiState.transportModes.forEachIndexed { index, mode ->
                    val isSelected = index == uiState.selectedTransportMode
                    // The tabs call setTravelMode with true, unlike the false passed in onCreate.
                    Box(modifier = Modifier.padding(8.dp).clickable { viewModel.setTravelMode(index, true) }) {
                        Column(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = mode,
                                fontSize = 14.sp,
                                color = if (isSelected) AppColors.accentColor else Color(0xFF5F5F5F),
                                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            // Only the selected tab gets the 30×2 dp underline. The others are 2
                            // dp shorter, and the Row's default top alignment keeps all labels on
                            // one line.
                            if (isSelected) {
                                Box(
                                    modifier =
                                        Modifier
                                        .width(30.dp)
                                        .height(2.dp)
                                        .background(AppColors.accentColor, RoundedCornerShape(1.dp))
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制路线列表
     */
    @Composable
    fun drawBusRouteList(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState,
        bottomPadding: Dp
    ) {
        // getCurrentRouteList is called again only when the selected mode or one of the four route
        // lists changes. Otherwise the remembered list is reused across recompositions.
        val currentList = remember(uiState.selectedTransportMode, uiState.busRoutes, uiState.driveRoutes, uiState.rideRoutes, uiState.walkRoutes) { viewModel.getCurrentRouteList() }

        LazyColumn(
            contentPadding = PaddingValues(bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each item's click hands the route to the view model; only
            // these four item types have a card.
            items(currentList) { route ->
                when (route) {
                    is BusRouteItem -> drawBusRouteItem(route, RouteClickBus(viewModel, route))
                    is DriveRouteItem -> drawDriveRouteItem(route, RouteClickDrive(viewModel, route))
                    is RideRouteItem -> drawRideRouteItem(route, RouteClickRide(viewModel, route))
                    is WalkRouteItem -> drawWalkRouteItem(route, RouteClickWalk(viewModel, route))
                }
            }
        }
    }

    /**
     * 绘制公交路线项
     */
    @Composable
    fun drawBusRouteItem(
        route: BusRouteItem,
        onClick: () -> Unit
    ) {
        // clickable comes before background and padding, so the whole card, including its 14/12 dp
        // inner padding, responds to taps. The shadow uses the same 10 dp corner radius as the
        // background.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shadow(4.dp, shape = RoundedCornerShape(10.dp), spotColor = Color.Black.copy(alpha = 0.2f))
                    .clickable { onClick() }
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            // 主布局
            Box(modifier = Modifier.fillMaxWidth()) {
                // The 26 dp end padding leaves room for the 16 dp arrow aligned at CenterEnd plus
                // a 10 dp gap, so long tag rows never run under it.
                Column(modifier = Modifier.padding(end = 26.dp).align(Alignment.CenterStart), horizontalAlignment = Alignment.Start) {
                    Text(text = route.duration, fontSize = 16.sp, color = Color(0xFF454545), fontWeight = FontWeight.Medium)

                    Spacer(modifier = Modifier.height(6.dp))

                    // 公交标签
                    drawFlowRow(
                        horizontalSpacing = 8.dp,
                        verticalSpacing = 4.dp
                    ) {
                        // Each segment of routeNumber between "→" characters becomes one tag. For
                        // example, "12→K5" gives two tags. A string without the arrow gives one
                        // tag, and an empty string gives one empty tag.
                        route.routeNumber.split("→").forEach { tag ->
                            Box(
                                modifier =
                                    Modifier
                                        .border(1.dp, AppColors.accentColor, RoundedCornerShape(2.dp))
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                contentAlignment = Alignment.Center
                            ) { Text(text = tag, fontSize = 10.sp, color = AppColors.accentColor) }
                        }
                    }
                }

                // 箭头
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "箭头",
                    modifier = Modifier.size(width = 16.dp, height = 16.dp).align(Alignment.CenterEnd),
                    tint = Color(0xFF444444)
                )
            }
        }
    }

    /**
     * 绘制驾车路线项
     */
    @Composable
    fun drawDriveRouteItem(
        route: DriveRouteItem,
        onClick: () -> Unit
    ) {
        // The drive card uses the same card shell and arrow layout as the bus card, and adds a
        // distance line under the duration.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shadow(4.dp, shape = RoundedCornerShape(10.dp), spotColor = Color.Black.copy(alpha = 0.2f))
                    .clickable { onClick() }
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(end = 26.dp).align(Alignment.CenterStart), horizontalAlignment = Alignment.Start) {
                    Text(text = route.duration, fontSize = 16.sp, color = Color(0xFF454545), fontWeight = FontWeight.Medium)

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(text = route.distance, fontSize = 12.sp, color = Color(0xFF888888))

                    Spacer(modifier = Modifier.height(4.dp))

                    // 驾车标签
                    drawFlowRow(
                        horizontalSpacing = 8.dp,
                        verticalSpacing = 4.dp
                    ) {
                        // The drive card always shows exactly two tags, traffic lights then toll
                        // cost, even when either string is empty.
                        listOf(route.trafficLights, route.tollCost).forEach { tag ->
                            Box(
                                modifier =
                                    Modifier
                                        .border(1.dp, AppColors.accentColor, RoundedCornerShape(2.dp))
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                contentAlignment = Alignment.Center
                            ) { Text(text = tag, fontSize = 10.sp, color = AppColors.accentColor) }
                        }
                    }
                }

                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "箭头",
                    modifier = Modifier.size(width = 16.dp, height = 16.dp).align(Alignment.CenterEnd),
                    tint = Color(0xFF444444)
                )
            }
        }
    }

    /**
     * 绘制骑行路线项
     */
    @Composable
    fun drawRideRouteItem(
        route: RideRouteItem,
        onClick: () -> Unit
    ) {
        // The ride card shows duration and distance, then a single fixed "骑行路线" label, so it never
        // needs the flow layout.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shadow(4.dp, shape = RoundedCornerShape(10.dp), spotColor = Color.Black.copy(alpha = 0.2f))
                    .clickable { onClick() }
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(end = 26.dp).align(Alignment.CenterStart), horizontalAlignment = Alignment.Start) {
                    Text(text = route.duration, fontSize = 16.sp, color = Color(0xFF454545), fontWeight = FontWeight.Medium)

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(text = route.distance, fontSize = 12.sp, color = Color(0xFF888888))

                    Spacer(modifier = Modifier.height(4.dp))

                    // 骑行标签
                    Box(
                        modifier =
                            Modifier
                                .border(1.dp, AppColors.accentColor, RoundedCornerShape(2.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) { Text(text = "骑行路线", fontSize = 10.sp, color = AppColors.accentColor) }
                }

                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "箭头",
                    modifier = Modifier.size(width = 16.dp, height = 16.dp).align(Alignment.CenterEnd),
                    tint = Color(0xFF444444)
                )
            }
        }
    }

    /**
     * 绘制步行路线项
     */
    @Composable
    fun drawWalkRouteItem(
        route: WalkRouteItem,
        onClick: () -> Unit
    ) {
        // The walk card matches the ride card except for its fixed "步行路线" label.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .shadow(4.dp, shape = RoundedCornerShape(10.dp), spotColor = Color.Black.copy(alpha = 0.2f))
                    .clickable { onClick() }
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(end = 26.dp).align(Alignment.CenterStart), horizontalAlignment = Alignment.Start) {
                    Text(text = route.duration, fontSize = 16.sp, color = Color(0xFF454545), fontWeight = FontWeight.Medium)

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(text = route.distance, fontSize = 12.sp, color = Color(0xFF888888))

                    Spacer(modifier = Modifier.height(4.dp))

                    // 步行标签
                    Box(
                        modifier =
                            Modifier
                                .border(1.dp, AppColors.accentColor, RoundedCornerShape(2.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) { Text(text = "步行路线", fontSize = 10.sp, color = AppColors.accentColor) }
                }

                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "箭头",
                    modifier = Modifier.size(width = 16.dp, height = 16.dp).align(Alignment.CenterEnd),
                    tint = Color(0xFF444444)
                )
            }
        }
    }

    /**
     * Lays out children left to right and wraps them to a new row when the next child would pass
     * the maximum width.
     */
    @Composable
    fun drawFlowRow(
        modifier: Modifier = Modifier,
        horizontalSpacing: Dp = 0.dp,
        verticalSpacing: Dp = 0.dp,
        content: @Composable () -> Unit
    ) {
        Layout(content = content, modifier = modifier) { measurables, constraints ->
            // 按可用宽度逐行排列子项，放不下时换到下一行
            val hSpacing = horizontalSpacing.roundToPx()
            val vSpacing = verticalSpacing.roundToPx()
            // Each child is measured with minimum constraints dropped, so it takes its natural
            // size, but keeps the parent's maximum width, so a single child is never measured
            // wider than the row.
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val xs = IntArray(placeables.size)
            val ys = IntArray(placeables.size)
            var x = 0
            var y = 0
            var rowHeight = 0
            var width = 0
            // Worked example with maxWidth 100, 8 px horizontal gap, 4 px vertical gap and
            // children 40×10, 40×12 and 30×10. The first child goes to (0,0) and the second to
            // (48,0), after which x is 96 and the row height is 12. The third child would end at
            // 126, so it wraps to (0,16). The final size is 88×26.
            placeables.forEachIndexed { index, placeable ->
                if (x > 0 && x + placeable.width > constraints.maxWidth) {
                    x = 0
                    y += rowHeight + vSpacing
                    rowHeight = 0
                }
                xs[index] = x
                ys[index] = y
                x += placeable.width + hSpacing
                rowHeight = maxOf(rowHeight, placeable.height)
                // Subtracting hSpacing removes the trailing gap added after the last child, so the
                // reported width ends at the edge of the rightmost child rather than at the gap.
                width = maxOf(width, x - hSpacing)
            }
            // The size is clamped into the incoming constraints. With no children, width and
            // height are 0, which is raised to the minimum constraints.
            layout(
                width.coerceIn(constraints.minWidth, constraints.maxWidth),
                (y + rowHeight).coerceIn(constraints.minHeight, constraints.maxHeight)
            ) {
                // Positions were fixed during measurement, so placement only replays the stored xs
                // and ys in child order.
                placeables.forEachIndexed { index, placeable -> placeable.place(xs[index], ys[index]) }
            }
        }
    }

    @Composable
    fun drawBusRoutePreview() { }
}
