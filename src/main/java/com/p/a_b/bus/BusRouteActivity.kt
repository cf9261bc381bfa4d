/*
 * Shows a route-planning screen for a destination handed in through Intent extras, built with
 * Jetpack Compose on top of BusRouteViewModel. The companion start function writes the extras and
 * onCreate reads them back, passes the destination and travel mode to the view model, optionally
 * asks it for the current location, and then sets the Compose content. Every composable reads the
 * same uiState and sends user actions back to the view model: swapping points, searching,
 * switching mode and clicking a route. The route list takes whichever list the view model reports
 * for the selected mode and draws one of four card types per entry. A hand-written FlowRow layout
 * wraps the small tags inside bus cards.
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.p.transit.bus.viewmodel.BusRouteViewModel
import com.p.transit.bus.viewmodel.BusRouteItem
import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.DriveRouteItem
import com.p.transit.bus.viewmodel.RideRouteItem
import com.p.transit.bus.viewmodel.WalkRouteItem
import com.p.a_b.common.R
import com.p.navi.bus.utils.AppColors

class BusRouteActivity : ComponentActivity() {

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this activity, so it survives configuration changes while onCreate runs again.
     */
    private val viewModel: BusRouteViewModel by viewModels()

    companion object {
        /**
         * 启动路线规划页面
         * @param context 上下文
         * @param latitude 目的地纬度
         * @param longitude 目的地经度
         * @param destinationName 目的地名称
         * @param useMyLocation 是否使用我的位置
         * @param transportMode 出行方式
         */
        fun start(
            context: Context,
            latitude: Double,
            longitude: Double,
            destinationName: String,
            useMyLocation: Boolean,
            transportMode: Int
        ) {
            // The extra keys written here must match the keys read in onCreate character for
            // character; a mismatch silently yields that value's default on the reading side.
            val intent = Intent(context, BusRouteActivity::class.java)
            intent.putExtra("destination_latitude", latitude)
            intent.putExtra("destination_longitude", longitude)
            intent.putExtra("destination_name", destinationName)
            intent.putExtra("use_my_location", useMyLocation)
            intent.putExtra("transport_mode", transportMode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从 Intent 中获取目的地信息
        val destinationLat = intent.getDoubleExtra("destination_latitude", 0.0)
        // Absent extras fall back to defaults: 0.0 for both coordinates, an empty name, false for
        // the location flag and 0 for the mode. Nothing rejects these, so a missing destination
        // reaches the view model as (0.0, 0.0) with a blank name.
        val destinationLon = intent.getDoubleExtra("destination_longitude", 0.0)
        val destinationName = intent.getStringExtra("destination_name") ?: ""
        val useMyLocation = intent.getBooleanExtra("use_my_location", false)
        val transportMode = intent.getIntExtra("transport_mode", 0)
        
        // 设置 ViewModel 的终点信息
        viewModel.setPointFromMap(
            latitude = destinationLat,
            longitude = destinationLon,
            name = destinationName
        )
        
        // 设置初始出行方式
        if (useMyLocation) {
            // The destination is set above before either branch runs, so the mode and location
            // calls already have it in place. This branch passes false as the second argument and
            // then calls requestLocation; the other branch uses the single-argument form.
            viewModel.setTravelMode(transportMode, false)
            viewModel.requestLocation()
        } else {
            // Without the location flag only the mode is set here; no location request is made.
            viewModel.setTravelMode(transportMode)
        }
        
        // fitsSystemWindows(true) keeps content out from under the system bars, and
        // statusBarDarkFont(false) asks for light status bar icons to sit over the accent-coloured
        // app bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()
        // The view model is passed explicitly rather than looked up again, so the whole tree
        // shares the instance that onCreate already configured.
        setContent {
            BusRouteScreenContent(viewModel = viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Composable
    fun BusRouteScreenContent(
        viewModel: BusRouteViewModel
    ) {
        // The remembered derivedStateOf reads viewModel.uiState.value, and the delegated uiState
        // is passed down to every child, so within one composition all sections read the same
        // state object.
        val uiState by remember { derivedStateOf { viewModel.uiState.value } }
        
        // 显示错误消息
        LaunchedEffect(uiState.errorMessage) {
            // The effect is keyed on the message text, so it restarts only when the text changes.
            // A null message shows nothing, and the same message set twice in a row gives one
            // toast, because the key is equal both times.
            uiState.errorMessage?.let {
                Toast.makeText(this@BusRouteActivity, it, Toast.LENGTH_SHORT).show()
            }
        }
        
        // Only the top inset from the Scaffold is applied to the Box; the bottom inset is handed
        // down and becomes the list's content padding, so the last cards can scroll clear of it
        // instead of the whole screen shrinking.
        Scaffold(
            topBar = { AppBar() }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color(0xFFF5F5F5),
                        shape = RectangleShape
                    )
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                // Drawn first so that the loading overlay below, emitted later in the same Box, is
                // painted on top of it.
                BusRouteContent(viewModel = viewModel, uiState = uiState, bottomPadding = paddingValues.calculateBottomPadding())
                
                // 加载状态蒙层
                if (uiState.isLoading) {
                    // Shown only while isLoading is true: it fills the whole Box with black at 30%
                    // alpha and centres a spinner in the accent colour.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = Color.Black.copy(alpha = 0.3f),
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = AppColors.accentColor
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun AppBar() {
        // The modifier order matters here. The background comes before systemBarsPadding, so the
        // accent colour also fills the inset area, and height(50.dp) applies inside that padding,
        // so the bar is the inset plus 50dp tall.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(color = AppColors.accentColor, shape = RectangleShape)
                .systemBarsPadding()
                .height(50.dp)
        ) {
            // 左侧返回箭头
            Box(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Passing null indication removes the ripple. The 15dp start padding sits
                        // outside the click area, and the 10dp padding inside it, so the touch
                        // target is the 20dp icon plus 10dp on each side, which is 40dp.
                        finish()
                    }
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "返回",
                    tint = AppColors.onAccent,
                    modifier = Modifier.size(20.dp)
                )
            }
            // 中间标题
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

    @Composable
    fun BusRouteContent(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState,
        bottomPadding: Dp,
    ) {
        // The outer 20dp padding combines with each section's own padding. The mode selector, for
        // example, ends up inset 40dp from the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) {
            // InputSection emits its row, a spacer and the search button without any wrapping
            // container, so they stack as three separate children of this Column.
            Spacer(modifier = Modifier.height(20.dp))
            // 输入区域（起点、终点、切换按钮、搜索按钮）
            InputSection(viewModel, uiState)

            Spacer(modifier = Modifier.height(30.dp))
            // 交通出行方式选择
            TransportModeSelector(viewModel, uiState)

            Spacer(modifier = Modifier.height(20.dp))

            // The list is the last child and has no weight, so it takes whatever height the
            // sections above leave, and its own LazyColumn scrolls within that space.
            BusRouteList(
                viewModel = viewModel,
                uiState = uiState,
                bottomPadding = bottomPadding
            )
        }
    }

    @Composable
    fun InputSection(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState
    ) {
        val spanTextStyle = TextStyle(
            color = Color(0xFF6F6F6F),
            fontSize = 12.sp
        )
        // weight(1f) gives the two fields all the width left after the 16dp spacer and the swap
        // icon.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 输入框区域
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // 起点输入框
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(5.dp),
                            spotColor = Color.Black.copy(alpha = 0.2f)
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    // With readOnly set, typing cannot edit the field, so onValueChange does not
                    // fire from keyboard input. The shown text changes only when the view model
                    // updates fromLocation; the same holds for the destination field below.
                    androidx.compose.foundation.text.BasicTextField(
                        value = uiState.fromLocation,
                        onValueChange = { viewModel.setStartName(it) },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        textStyle = spanTextStyle,
                        singleLine = true
                    )
                }
                // 起点和终点之间的间距
                Spacer(modifier = Modifier.height(8.dp + 4.dp))
                // 终点输入框
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(5.dp),
                            spotColor = Color.Black.copy(alpha = 0.2f)
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    androidx.compose.foundation.text.BasicTextField(
                        value = uiState.toLocation,
                        onValueChange = { viewModel.setEndName(it) },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        textStyle = spanTextStyle,
                        singleLine = true
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // 切换按钮
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        // Swapping is left entirely to the view model; the new start and end texts
                        // come back through uiState.fromLocation and uiState.toLocation.
                        viewModel.swapPoints()
                    }
            ) {
                AsyncImage(
                    model = R.mipmap.ic_bus_route_commutation,
                    contentDescription = "交换位置",
                    modifier = Modifier.size(20.dp, 19.dp)
                )
            }
        }

        // This spacer and the button that follows are emitted outside the Row above, so they land
        // in the caller's Column beneath the inputs.
        Spacer(modifier = Modifier.height(16.dp))
        // 搜索路线按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    color = AppColors.accentColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable {
                    // Each tap calls searchRouteIfReady, which decides whether a search runs; the
                    // button itself has no disabled state and shows no feedback.
                    viewModel.searchRouteIfReady()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "搜索路线",
                color = AppColors.onAccent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    @Composable
    fun TransportModeSelector(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // A tab's list index is the mode value itself: tapping passes that index to
                // setTravelMode, and it is compared with selectedTransportMode to choose the
                // highlight. Reordering transportModes therefore changes which mode each label
                // selects.
                uiState.transportModes.forEachIndexed { index, mode ->
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // A tab tap uses the single-argument setTravelMode, the same form
                                // onCreate uses when the location flag is off.
                                viewModel.setTravelMode(index)
                            }
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = mode,
                                color = if (index == uiState.selectedTransportMode) AppColors.accentColor else Color(0xFF5F5F5F),
                                fontSize = 14.sp,
                                fontWeight = if (index == uiState.selectedTransportMode) FontWeight.Medium else FontWeight.Normal
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // Only the selected tab gets the 30x2dp underline, so unselected tabs
                            // are 2dp shorter; Row's default top alignment keeps all labels on the
                            // same line regardless.
                            if (index == uiState.selectedTransportMode) {
                                Box(
                                    modifier = Modifier
                                        .width(30.dp)
                                        .height(2.dp)
                                        .background(
                                            color = AppColors.accentColor,
                                            shape = RoundedCornerShape(1.dp)
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun BusRouteList(
        viewModel: BusRouteViewModel,
        uiState: BusRouteUiState,
        bottomPadding: Dp,
    ) {
        // getCurrentRouteList is called again only when one of these five keys changes by
        // equality. For example, switching selectedTransportMode from 0 to 1 recomputes the list,
        // while a change to any other part of the state reuses the remembered list.
        val routes = remember(
            uiState.selectedTransportMode,
            uiState.busRoutes,
            uiState.driveRoutes,
            uiState.rideRoutes,
            uiState.walkRoutes
        ) {
            viewModel.getCurrentRouteList()
        }
        
        LazyColumn(
            contentPadding = PaddingValues(bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are given no key, so the lazy list tracks them by position. Each branch builds
            // its click handler by calling the matching …ItemClick function during composition of
            // that item, and an element of any other type renders nothing.
            items(routes) { route ->
                when (route) {
                    is BusRouteItem -> BusRouteItemView(
                        route = route,
                        onClick = BusRouteItemClick(viewModel, route)
                    )
                    is DriveRouteItem -> DriveRouteItemView(
                        route = route,
                        onClick = DriveRouteItemClick(viewModel, route)
                    )
                    is RideRouteItem -> RideRouteItemView(
                        route = route,
                        onClick = RideRouteItemClick(viewModel, route)
                    )
                    is WalkRouteItem -> WalkRouteItemView(
                        route = route,
                        onClick = WalkRouteItemClick(viewModel, route)
                    )
                }
            }
        }
    }

    @Composable
    fun BusRouteItemView(
        route: BusRouteItem,
        onClick: () -> Unit
    ) {
        // Every card uses the same order: shadow, then clickable, then background, then inner
        // padding. The whole white rounded area, padding included, responds to taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color.Black.copy(alpha = 0.2f)
                )
                .clickable { onClick() }
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            // The 26dp end padding on the text column reserves room for the 16dp arrow aligned to
            // the end, so long content cannot run under the icon.
            Box(modifier = Modifier.fillMaxWidth()) {
                // 标题和描述列表
                Column(
                    modifier = Modifier
                        .padding(end = 26.dp)
                        .align(Alignment.CenterStart)
                ) {
                    // 标题
                    Text(
                        text = route.duration,
                        color = Color(0xFF454545),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The result of BusRouteItemViewSegment(route) is invoked directly inside this
                    // FlowRow, so whatever children it emits become the wrapped items.
                    FlowRow(
                        horizontalSpacing = 8.dp,
                        verticalSpacing = 4.dp
                    ) {
                        BusRouteItemViewSegment(route)()
                    }
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "箭头",
                    tint = Color(0xFF444444),
                    modifier = Modifier
                        .size(16.dp, 16.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    /**
     * 流式布局组件（自动换行）
     */
    @Composable
    fun FlowRow(
        modifier: Modifier = Modifier,
        horizontalSpacing: Dp = 0.dp,
        verticalSpacing: Dp = 0.dp,
        content: @Composable () -> Unit
    ) {
        // Measurement works in two passes over the same data. The first pass groups children into
        // lines and sums the size, and the placement block then walks those lines again,
        // left-aligning each child and placing it at the top of its line.
        Layout(
            content = content,
            modifier = modifier
        ) { measurables, constraints ->
            val horizontalSpacingPx = horizontalSpacing.roundToPx()
            // Spacing is rounded to whole pixels once. Each child is then measured with the
            // parent's constraints but minWidth 0, so a child is never forced wider than it wants,
            // while maxWidth and maxHeight still cap it.
            val verticalSpacingPx = verticalSpacing.roundToPx()
            
            // 测量所有子项
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints.copy(minWidth = 0))
            }
            
            // 计算每行的宽度和高度
            var currentLineWidth = 0
            var currentLineHeight = 0
            var maxLineWidth = 0
            var totalHeight = 0
            var currentLineStartIndex = 0
            // Each pair holds the inclusive first and last child index of one line; the placement
            // block depends on these ranges being contiguous and in order.
            val lines = mutableListOf<Pair<Int, Int>>() // (startIndex, endIndex)
            
            // Example with maxWidth 100px, 8px spacing and widths 40, 40, 30: the first child
            // starts the line at 40, the second fits because 40+8+40=88, and the third would need
            // 88+8+30=126, so line (0,1) is closed and the third starts a new line at 30.
            placeables.forEachIndexed { index, placeable ->
                val itemWidth = placeable.width
                val itemHeight = placeable.height
                
                // 检查是否需要换行
                if (currentLineWidth > 0 && currentLineWidth + horizontalSpacingPx + itemWidth > constraints.maxWidth) {
                    // 完成当前行
                    lines.add(Pair(currentLineStartIndex, index - 1))
                    // When a line closes, its height plus one vertical spacing is added to the
                    // total. Spacing therefore falls only between lines, and the last line, added
                    // after the loop, adds no spacing.
                    maxLineWidth = maxOf(maxLineWidth, currentLineWidth)
                    totalHeight += currentLineHeight + verticalSpacingPx
                    
                    // 开始新行
                    currentLineStartIndex = index
                    // The check currentLineWidth > 0 means the first child on a line is always
                    // accepted, so a child wider than maxWidth sits alone on its own line rather
                    // than causing an endless wrap.
                    currentLineWidth = itemWidth
                    currentLineHeight = itemHeight
                } else {
                    // 在当前行添加
                    if (currentLineWidth > 0) {
                        // Horizontal spacing is added only between neighbours, never before the
                        // first child of a line.
                        currentLineWidth += horizontalSpacingPx
                    }
                    currentLineWidth += itemWidth
                    currentLineHeight = maxOf(currentLineHeight, itemHeight)
                }
            }
            
            // 添加最后一行
            if (currentLineStartIndex < placeables.size) {
                // The loop never closes the final line itself, so it is added here. With no
                // children, currentLineStartIndex 0 is not below size 0, no lines are added and
                // the layout measures 0 by 0 before clamping.
                lines.add(Pair(currentLineStartIndex, placeables.size - 1))
                maxLineWidth = maxOf(maxLineWidth, currentLineWidth)
                totalHeight += currentLineHeight
            }
            
            // 计算最终布局尺寸
            val layoutWidth = constraints.constrainWidth(maxLineWidth)
            // Clamping to the constraints means a parent minWidth or minHeight larger than the
            // content still enlarges the layout, and lines wider than maxWidth (a single oversized
            // child) are cut to it.
            val layoutHeight = constraints.constrainHeight(totalHeight)
            
            // Placement recomputes each line's height as the tallest child in its index range, the
            // same value the measuring pass used, so y positions match the totalHeight reported
            // above.
            layout(layoutWidth, layoutHeight) {
                // 布局所有子项
                var currentY = 0
                lines.forEach { (startIndex, endIndex) ->
                    var currentX = 0
                    var lineHeight = 0
                    for (i in startIndex..endIndex) {
                        val placeable = placeables[i]
                        placeable.place(currentX, currentY)
                        currentX += placeable.width + horizontalSpacingPx
                        lineHeight = maxOf(lineHeight, placeable.height)
                    }
                    // The spacing added after the last line moves currentY past the layout height,
                    // but nothing is placed after it, so it has no visible effect.
                    currentY += lineHeight + verticalSpacingPx
                }
            }
        }
    }

    @Composable
    fun DriveRouteItemView(
        route: DriveRouteItem,
        onClick: () -> Unit
    ) {
        // The card frame matches the bus card; only the body differs, showing duration, then
        // distance, then a single fixed tag.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color.Black.copy(alpha = 0.2f)
                )
                .clickable { onClick() }
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // 标题和描述列表
                Column(
                    modifier = Modifier
                        .padding(end = 26.dp)
                        .align(Alignment.CenterStart)
                ) {
                    // 标题
                    Text(
                        text = route.duration,
                        color = Color(0xFF454545),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // 路线描述
                    Text(
                        text = route.distance,
                        color = Color(0xFF888888),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A FlowRow holding one child places it exactly as a plain Box would: one
                    // line, at x 0 and y 0.
                    FlowRow(
                        horizontalSpacing = 8.dp,
                        verticalSpacing = 4.dp
                    ) {
                        Box(
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = AppColors.accentColor,
                                    shape = RoundedCornerShape(2.dp)
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            Text(
                                text = "驾行路线",
                                color = AppColors.accentColor,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "箭头",
                    tint = Color(0xFF444444),
                    modifier = Modifier
                        .size(16.dp, 16.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    @Composable
    fun RideRouteItemView(
        route: RideRouteItem,
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color.Black.copy(alpha = 0.2f)
                )
                .clickable { onClick() }
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // 标题和描述列表
                Column(
                    modifier = Modifier
                        .padding(end = 26.dp)
                        .align(Alignment.CenterStart)
                ) {
                    // 标题
                    Text(
                        text = route.duration,
                        color = Color(0xFF454545),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // 路线描述
                    Text(
                        text = route.distance,
                        color = Color(0xFF888888),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Unlike the drive card, this tag sits directly in the Column with no FlowRow.
                    // Box measures to its content, so the border wraps only the label.
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = AppColors.accentColor,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "骑行路线",
                            color = AppColors.accentColor,
                            fontSize = 10.sp
                        )
                    }
                }
                
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "箭头",
                    tint = Color(0xFF444444),
                    modifier = Modifier
                        .size(16.dp, 16.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    @Composable
    fun WalkRouteItemView(
        route: WalkRouteItem,
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color.Black.copy(alpha = 0.2f)
                )
                .clickable { onClick() }
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // 标题和描述列表
                Column(
                    modifier = Modifier
                        .padding(end = 26.dp)
                        .align(Alignment.CenterStart)
                ) {
                    // 标题
                    Text(
                        text = route.duration,
                        color = Color(0xFF454545),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // 路线描述
                    Text(
                        text = route.distance,
                        color = Color(0xFF888888),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Same structure as the ride card's tag, differing only in its text.
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = AppColors.accentColor,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "步行路线",
                            color = AppColors.accentColor,
                            fontSize = 10.sp
                        )
                    }
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "箭头",
                    tint = Color(0xFF444444),
                    modifier = Modifier
                        .size(16.dp, 16.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun BusRoutePreview() {
    }
}
