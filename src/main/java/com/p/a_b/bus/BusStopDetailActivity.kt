/*
 * Shows one bus stop's details on a Compose screen: a header with a back control, a card with the
 * stop's name, line count and distance, a button that opens route guidance to the stop, and one
 * tappable row per bus line. A caller uses start to put a BusStation into the launching Intent
 * under the "busStation" key. onCreate reads it back, substitutes a placeholder station if it is
 * missing, and passes it to BusStopDetailScreenContent. That composable places the header and
 * BusStopDetailContent in a Scaffold, and each line row opens BusRouteDetailActivity. Once
 * onCreate has set the station, the screen only reads it.
 */
package com.p.a_b.bus

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.p.navi.bus.utils.BusColors
import com.p.a_b.common.R
import com.p.a_b.viewmodel.BusLine
import com.p.a_b.viewmodel.BusStation
import com.gyf.immersionbar.ImmersionBar

/**
 * Activity hosting the screen. Its composables are member functions, which lets the header call
 * the activity's finish() directly.
 */
class BusStopDetailActivity : ComponentActivity() {

    /**
     * Assigned once in onCreate before setContent. Because it is lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var busStation: BusStation

    companion object {
        /**
         * Launches this screen. The station travels as a Parcelable extra, and the "busStation"
         * key here must match the one onCreate reads.
         */
        fun start(context: Context, busStation: BusStation) {
            val intent = Intent(context, BusStopDetailActivity::class.java)
            intent.putExtra("busStation", busStation)
            context.startActivity(intent)
        }
    }

    /**
     * 主要作用：页面初始化入口，初始化数据与状态栏，并渲染页面。
     * @param savedInstanceState Activity 保存的状态（用于数据恢复）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // getParcelableExtra returns null when the extra is absent. In that case a placeholder is
        // used, with an empty id, "未知站点" as both names, "未知距离" as distance, no lines and a count
        // of 0. The screen then shows the no-lines message rather than failing on the lateinit
        // field.
        busStation = intent.getParcelableExtra<BusStation>("busStation") ?:
                BusStation("", "未知站点", "未知站点", "未知距离", busLines = emptyList(), totalLineCount = 0)

        // 设置状态栏
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()

        // The content is set after the status bar setup and renders the station resolved above.
        setContent {
            BusStopDetailScreenContent(busStation)
        }
    }
    
    /**
     * 主要作用：渲染页面主结构（顶部栏与内容区），统一页面布局。
     * @param busStation 站点数据（由页面初始化提供）
     */
    @Composable
    fun BusStopDetailScreenContent(busStation: BusStation) {
        // The Scaffold measures the header, and only the top inset from paddingValues is applied
        // to the grey content area. The bottom and side insets are ignored.
        Scaffold(
            topBar = {
                showTopAppBar()
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF5F5F5))
                        .padding(top = paddingValues.calculateTopPadding().value.dp)
                ) {
                    // The grey Box behind this call fills the screen, so the content column below
                    // can use fillMaxSize inside it.
                    BusStopDetailContent(busStation)
                }
            }
        )
    }
    
    /**
     * 主要作用：统一维护标题、返回按钮与样式。
     */
    @Composable
    fun showTopAppBar() {
        // 自定义 Header
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(BusColors.skyBlue)
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // 返回按钮 - 最左边
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { finish() }
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The tap target is the 20dp icon plus 8dp of padding on every side, so about 36dp
                // square. With indication set to null, tapping it calls finish() without a ripple.
                // Because statusBarsPadding comes before height, the 50dp bar sits below the
                // status bar area.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "返回",
                    modifier = Modifier.size(20.dp),
                    tint = BusColors.textLight
                )
            }
            
            // 标题 - 居中显示
            Text(
                text = "站台详情",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = BusColors.textLight,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }
    }
    
    /**
     * 主要作用：组合站点信息与操作按钮，形成完整内容区。
     * @param busStation 站点数据（由页面初始化提供）
     */
    @Composable
    fun BusStopDetailContent(busStation: BusStation) {
        // This context is captured by the route button's click handler, which starts
        // BusRouteActivity.
        val context = LocalContext.current
        // The column holds one card: a header row first, then either the line rows or an
        // empty-state message.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ① 站台信息卡片
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(4.dp, RoundedCornerShape(5.dp)),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    // 第一行：C位图标 + 站点详情文字，右侧为按钮
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the name column all the width the right-hand button
                        // does not need. A long station name then wraps instead of pushing the
                        // button off the card.
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // C位图标
                            Box(
                                modifier = Modifier
                                    .padding(12.dp)
                                    .size(12.dp)
                                    .background(
                                        color = Color(0xFF6BCF7F),
                                        shape = RoundedCornerShape(100.dp)
                                    )
                            )
                            
                            // The dot Box has 12dp of padding on each side of its 12dp circle, so
                            // with this spacer the text starts 24dp after the circle's edge.
                            Spacer(modifier = Modifier.width(12.dp))
                            
                            // 站点详情文字
                            Column {
                                // Shows displayName, not name. The preview data shows that the two
                                // can differ, for example a name with a "(公交站)" suffix.
                                Text(
                                    text = busStation.displayName,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = Color(0xFF454545),
                                    lineHeight = 20.sp
                                )
                                // The count comes from busLines.size, not totalLineCount, so it
                                // always matches the rows drawn below. Example: two lines and
                                // distance "100米" give "2条线路 · 100米".
                                Text(
                                    text = "${busStation.busLines.size}条线路 · ${busStation.distance}",
                                    fontSize = 12.sp,
                                    color = Color(0xFF858585),
                                    modifier = Modifier.padding(top = 2.dp),
                                    lineHeight = 17.sp
                                )
                            }
                        }
                        
                        // 右侧：按钮
                        Row(
                            modifier = Modifier.padding(top = 7.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // 路线按钮
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier.clickable { 
                                    // 跳转到路线导航页
                                    val intent = Intent(context, BusRouteActivity::class.java)
                                    // Route guidance gets the stop's coordinates and displayName
                                    // as its destination and starts from the device's location. It
                                    // also gets transport_mode 3. The receiving activity finds
                                    // these values only under these exact key strings.
                                    intent.putExtra("destination_latitude", busStation.latitude)
                                    intent.putExtra("destination_longitude", busStation.longitude)
                                    intent.putExtra("destination_name", busStation.displayName)
                                    intent.putExtra("use_my_location", true)
                                    intent.putExtra("transport_mode", 3)
                                    // The whole icon-and-label column is the click target, and
                                    // this click shows the default ripple, unlike the back
                                    // control.
                                    context.startActivity(intent)
                                }
                            ) {
                                // AsyncImage is given a drawable resource id from the common
                                // module's R rather than a URL.
                                AsyncImage(
                                    model = R.mipmap.ic_bus_stop_go,
                                    contentDescription = "到这去",
                                    modifier = Modifier.size(18.dp)
                                )
                                // The 8sp label with 11sp line height sits 2dp below the 18dp
                                // icon.
                                Text(
                                    text = "到这去",
                                    fontSize = 8.sp,
                                    color = Color(0xFF8A8A8A),
                                    modifier = Modifier.padding(top = 2.dp),
                                    lineHeight = 11.sp
                                )
                            }
                        }
                    }
                    
                    // ② 线路列表
                    if (busStation.busLines.isNotEmpty()) {
                        // This 20dp gap separates the header row from the first line row. The else
                        // branch uses the same gap before its message, so both states keep the
                        // same spacing.
                        Spacer(modifier = Modifier.height(20.dp))

                        // 线路列表
                        busStation.busLines.forEachIndexed { index, busLine ->
                            BusRouteItem(
                                routeNumber = busLine.number,
                                direction = busLine.direction,
                                busLine = busLine
                            )

                            // Spacers go only between rows, never after the last one. With two
                            // lines, index 0 is followed by a spacer and index 1 is not, giving
                            // one gap.
                            if (index < busStation.busLines.size - 1) {
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }
                    } else {
                        // Reached when busLines is empty, which includes the placeholder station
                        // built in onCreate.
                        Spacer(modifier = Modifier.height(20.dp))

                        // 空状态
                        Text(
                            text = "暂无线路信息",
                            fontSize = 14.sp,
                            color = Color(0xFF858585),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
    
    /**
     * One tappable row per bus line. The displayed text comes from routeNumber and direction, but
     * the click reads number, fullName, startStation and endStation from busLine. The caller
     * passes busLine.number and busLine.direction so that what is shown matches what opens.
     */
    @Composable
    fun BusRouteItem(
        routeNumber: String,
        direction: String,
        busLine: BusLine
    ) {
        // The context is captured for starting BusRouteDetailActivity. The whole column, both
        // texts included, is the click target at full card width.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // 跳转到公交线路详情页面
                    BusRouteDetailActivity.start(
                        context, 
                        busLine.number, 
                        busLine.fullName, 
                        busLine.startStation, 
                        busLine.endStation
                    )
                }
        ) {
            // Shown bold at 14sp and 20sp line height, the same style as the station name in the
            // header row, so lines and stop read alike.
            Text(
                text = routeNumber,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF454545),
                lineHeight = 20.sp
            )
            // The secondary text uses the same 12sp grey style and 2dp top padding as the header's
            // line-count text.
            Text(
                text = direction,
                fontSize = 12.sp,
                color = Color(0xFF858585),
                modifier = Modifier.padding(top = 2.dp),
                lineHeight = 17.sp
            )
        }
    }
    
    /**
     * Renders sample data through the same BusStopDetailScreenContent path that onCreate uses, so
     * layout changes show up here without launching the activity.
     */
    @Preview(showBackground = true)
    @Composable
    fun BusStopDetailPreview() {
        // The sample keeps totalLineCount equal to the list size. The screen itself only reads the
        // list.
        val busStation = BusStation(
            id = "sample_id",
            name = "北京南站(公交站)",
            displayName = "北京南站",
            distance = "100米",
            latitude = 39.865,
            longitude = 116.378,
            busLines = listOf(
                BusLine(
                    number = "604路",
                    direction = "开往金庄方向",
                    startStation = "北京南站",
                    endStation = "金庄",
                    fullName = "604路(北京南站--金庄)"
                ),
                BusLine(
                    number = "324路",
                    direction = "开往西直门方向",
                    startStation = "北京南站",
                    endStation = "西直门",
                    fullName = "324路(北京南站--西直门)"
                )
            ),
            totalLineCount = 2
        )
        
        // This goes through the full Scaffold path, so the preview includes the header and the top
        // inset handling as well as the card.
        BusStopDetailScreenContent(busStation)
    }
}
