/*
 * Shows the details of one place picked from a search, with a map, a bottom info panel and links
 * to the nearby and bus-route screens. onCreate reads a serialized search result from the
 * launching Intent and fills in a fixed default name, description and coordinates for anything
 * missing. It passes those values to the activity-scoped view model through selectLocation before
 * calling setContent. The Compose tree then redraws from the view model's uiState flow. Callers
 * should open the screen through start(), which writes the extra under the same key and type that
 * onCreate reads back.
 */
package com.p.a_b.bus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.baidu.mapapi.model.LatLng
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.BusLocationDetailUiState
import com.p.transit.bus.viewmodel.BusLocationDetailViewModel
import com.p.transit.bus.viewmodel.SearchResult
import com.p.transit.bus.viewmodel.SearchResultData
import com.gyf.immersionbar.ImmersionBar

/**
 * 位置详情页面Activity
 */
class BusLocationDetailActivity : ComponentActivity() {
    
    /**
     * The viewModels() delegate keeps this instance across configuration changes. onCreate still
     * runs again on each recreation, so selectLocation is called again with the same Intent data.
     */
    private val viewModel: BusLocationDetailViewModel by viewModels()
    
    // ==================== Activity 生命周期 ====================
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 读取完整的搜索结果信息（包含经纬度）
        val searchResultData = intent.getSerializableExtra("search_result") as? SearchResultData
        // The safe cast gives null when the extra is missing or has another type. In that case
        // searchResult is null and every value below takes its default.
        val searchResult = searchResultData?.let { SearchResult(it) }
        
        // 从搜索结果中提取信息，缺失时使用默认值
        val locationName = searchResult?.name ?: "天安门"
        // The first non-empty text wins: description, then address, then the fixed text. For
        // example, a result with an empty description and the address "X" shows "X".
        val locationDescription = when {
            !searchResult?.description.isNullOrEmpty() -> searchResult?.description ?: ""
            !searchResult?.address.isNullOrEmpty() -> searchResult?.address ?: ""
            else -> "北京市中轴线和长安街的交汇点"
        }
        
        // 获取目标位置的经纬度
        val targetLat = searchResult?.latLng?.latitude ?: 39.908692
        // Both coordinates come from the same latLng. Either both come from the result or both
        // fall back to the defaults, so a half-default position cannot occur.
        val targetLng = searchResult?.latLng?.longitude ?: 116.397477
        
        // 使用ViewModel初始化数据
        viewModel.selectLocation(
            searchResult = searchResult,
            locationName = locationName,
            locationDescription = locationDescription,
            targetLat = targetLat,
            targetLng = targetLng
        )
        
        // 状态栏设置
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()
        
        setContent {
            // collectAsState turns the StateFlow into Compose state, so each new uiState emitted
            // by the view model recomposes the screen.
            val uiState by viewModel.uiState.collectAsState()
            
            // Relocate is the only callback here that reaches the view model; it calls
            // resetLocation.
            LocationDetailScreenContent(
                uiState = uiState,
                onSearchNearbyClick = { },
                onRelocateClick = { viewModel.resetLocation() }
            )
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun onResume() {
        super.onResume()
    }

    // ==================== Compose UI ====================
    
    /**
     * 位置详情页面内容
     */
    @Composable
    fun LocationDetailScreenContent(
        uiState: BusLocationDetailUiState,
        onSearchNearbyClick: (String) -> Unit,
        onRelocateClick: () -> Unit
    ) {
        // Box stacks its children in order, so the map, panel, spinner and error card are drawn
        // back to front. The map's 176dp bottom padding equals the panel's height, so the map ends
        // where the panel starts. The panel's buttons start NearbyActivity directly, or start
        // BusRouteActivity with the target coordinates, falling back to the same defaults used in
        // onCreate.
        Scaffold(
            topBar = {
                AppBar(uiState.locationName)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    )
            ) {
                // 地图区域
                MapArea(
                    modifier = Modifier
                        .padding(bottom = 176.dp)
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    uiState = uiState,
                    onRelocateClick = onRelocateClick
                )
                
                // 底部信息面板
                LocationInfoPanel(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(176.dp),
                    locationName = uiState.locationName,
                    locationDescription = uiState.locationDescription,
                    onSearchNearbyClick = { NearbyActivity.start(this@BusLocationDetailActivity) },
                    onNavigateClick = {
                        // 跳转到公交导航页面，传递目标位置的经纬度
                        BusRouteActivity.start(
                            this@BusLocationDetailActivity,
                            uiState.targetLocation?.latitude ?: 39.908692,
                            uiState.targetLocation?.longitude ?: 116.397477,
                            uiState.locationName,
                            true,
                            0
                        )
                    }
                )
                
                // 加载状态指示器
                if (uiState.isLoading) {
                    // The spinner appears only while isLoading is true. It is centred over the
                    // whole content area, map and panel included.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.accentColor
                    )
                }
                
                // 错误提示
                if (uiState.errorMessage.isNotEmpty()) {
                    // The error card appears whenever errorMessage is non-empty. It does not
                    // depend on isLoading, so the card and the spinner can show at the same time.
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(16.dp)
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = Color(0xFFFFEBEE)
                        )
                    ) {
                        Text(
                            text = uiState.errorMessage,
                            modifier = Modifier.padding(16.dp),
                            color = Color(0xFFD32F2F)
                        )
                    }
                }
            }
        }
    }
    
    /**
     * 应用栏
     */
    @Composable
    fun AppBar(title: String) {
        // background comes before statusBarsPadding, so the colour reaches under the status bar.
        // height applies after that inset, so the 50dp row sits below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.accentColor)
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // 返回按钮
            Box(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { finish() }
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The back box has 18dp of padding outside the clickable and 12dp inside it. This
                // gives a 42dp tap area around the 18dp icon, with no ripple because indication is
                // null.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回图标",
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.backgroundColor
                )
            }
            
            // 标题
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = AppColors.backgroundColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
    
    /**
     * 地图区域
     */
    @Composable
    fun MapArea(
        modifier: Modifier = Modifier,
        uiState: BusLocationDetailUiState,
        onRelocateClick: () -> Unit = {}
    ) {
        // MapCompose receives currentLocation rather than targetLocation, plus the nearby POIs, a
        // no-op callback, the relocate callback and the two reset flags, all by position.
        // Reordering the arguments would pass the values into the wrong parameters.
        Box(
            modifier = modifier
        ) {
            // 地图组件
            MapCompose(
                Modifier.fillMaxSize(),
                uiState.currentLocation,
                uiState.nearbyPOIs,
                { },
                onRelocateClick,
                uiState.shouldResetDrag,
                uiState.shouldResetLocation
            )
        }
    }
    
    /**
     * 位置信息面板（包含标题、描述和按钮）
     */
    @Composable
    fun LocationInfoPanel(
        modifier: Modifier = Modifier,
        locationName: String,
        locationDescription: String,
        onSearchNearbyClick: () -> Unit,
        onNavigateClick: () -> Unit
    ) {
        // The shadow is drawn before the background and uses the same top-rounded shape, so it
        // follows the panel's curved top edge. The inner padding is uneven: 35dp at the end and
        // 41dp at the bottom.
        Box(
            modifier = modifier
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                    spotColor = Color.Black.copy(alpha = 0.12f)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .padding(start = 20.dp, end = 35.dp, top = 20.dp, bottom = 41.dp)
        ) {
            // Content is top-aligned inside the fixed 176dp height set by the caller. Anything
            // taller than the space left after padding is not scrolled.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 位置信息区域
                LocationInfoSection(
                    locationName = locationName,
                    locationDescription = locationDescription
                )
                
                // This 30dp gap is the only spacing between the text block and the buttons.
                Spacer(modifier = Modifier.height(30.dp))
                
                // 操作按钮区域
                ActionButtonsSection(
                    onSearchNearbyClick = onSearchNearbyClick,
                    onNavigateClick = onNavigateClick
                )
            }
        }
    }
    
    /**
     * 位置信息区域（标题和描述）
     */
    @Composable
    fun LocationInfoSection(locationName: String, locationDescription: String) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name is cut to one line with an ellipsis, so a long name cannot push the buttons
            // down.
            Text(
                text = locationName,
                color = Color(0xFF454545),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The description may wrap to two lines before it is ellipsized. That is enough for a
            // short address or note within the panel's fixed height.
            Text(
                text = locationDescription,
                color = Color(0xFF8A8A8A),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
    
    /**
     * 操作按钮区域
     */
    @Composable
    fun ActionButtonsSection(
        onSearchNearbyClick: () -> Unit,
        onNavigateClick: () -> Unit
    ) {
        // Both boxes have weight 1f, so they split the row's width equally. The width is what
        // remains after the row's 16dp side padding and the 16dp gap between the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 搜索附近按钮
            Box(
                modifier = Modifier
                    .weight(1f)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(6.dp),
                        spotColor = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.18f)
                    )
                    .background(androidx.compose.ui.graphics.Color.White, shape = RoundedCornerShape(6.dp))
                    .clickable { onSearchNearbyClick() }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The search button's white background and shadow set it apart from the
                // accent-coloured navigate button. clickable sits before the vertical padding, so
                // that padding is also tappable.
                Text(
                    text = "搜周边",
                    color = androidx.compose.ui.graphics.Color(0xFF454545),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            
            // 导航到这里按钮
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(AppColors.accentColor, shape = RoundedCornerShape(6.dp))
                    .clickable { onNavigateClick() }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label uses AppColors.backgroundColor for contrast against the accent fill,
                // the same pairing as the app bar.
                Text(
                    text = "到这去",
                    color = AppColors.backgroundColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
    
    /**
     * Compose 预览
     */
    @androidx.compose.ui.tooling.preview.Preview(showBackground = true)
    @Composable
    fun LocationDetailPreview() {
        // The preview builds BusLocationDetailUiState directly, without the view model. It uses
        // the same defaults as onCreate, with a separate currentLocation so the map has a value to
        // show.
        LocationDetailScreenContent(
            uiState = BusLocationDetailUiState(
                locationName = "天安门",
                locationDescription = "北京市中轴线和长安街的交汇点",
                targetLocation = LatLng(39.908692, 116.397477),
                currentLocation = LatLng(39.906901, 116.397972)
            ),
            onSearchNearbyClick = { },
            onRelocateClick = { }
        )
    }

    companion object {
        /**
         * 启动入口
         *
         * @param context 上下文
         * @param searchResult 搜索结果
         */
        fun start(
            context: Context, 
            searchResult: SearchResult
        ) {
            // searchResult is converted with toSerializableData. onCreate reads back a
            // SearchResultData under the same "search_result" key and rebuilds the SearchResult
            // from it.
            val intent = Intent(context, BusLocationDetailActivity::class.java).apply {
                // 将 SearchResult 序列化为 SearchResultData 传递
                putExtra("search_result", searchResult.toSerializableData())
            }
            context.startActivity(intent)
        }
    }
}
