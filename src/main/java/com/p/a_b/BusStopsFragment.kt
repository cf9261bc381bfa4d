package com.p.a_b

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.common.R
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.http.WeatherCityBean
import com.p.a_b.viewmodel.BusStation
import com.p.a_b.viewmodel.BusStopsUiState
import com.p.a_b.viewmodel.BusStopsViewModel
import com.p.a_b.bus.BusSearchActivity
import com.permissionx.guolindev.PermissionX

/**
 * 公交站点查询 Fragment（Compose UI）
 */
class BusStopsFragment : Fragment() {

    internal lateinit var viewModel: BusStopsViewModel

    private var selectedTab = mutableStateOf(value = 0)
    var searchText = mutableStateOf(value = "")

    /**
     * These are Compose state, so the top bar recomposes when the weather callbacks assign them.
     */
    var weather by mutableStateOf(value = null as WeatherBeanInfo.Weather7D?)
    var nowWeather by mutableStateOf(value = null as WeatherBeanInfo?)
    var city by mutableStateOf(value = "北京")

    /**
     * 根据城市位置加载天气
     *
     * @param location 城市位置
     */
    private fun fetchWeather(location: WeatherCityBean.CityLocation) {
        // The daily forecast is looked up by the location id returned from searchCity, not by the
        // city name.
        WeatherUtils.getWeather7Day(location.id, object : WeatherUtils.WeatherDailyListener {
            override fun onSuccess(weatherNowBean: WeatherBeanInfo) {
                nowWeather = weatherNowBean
                // The first entry of the daily list is taken as today. An empty list sets weather
                // to null, which hides the temperature in the top bar.
                weather = weatherNowBean.getDaily().firstOrNull()
            }

            // On failure, the previously loaded weather stays on screen.
            override fun onFail() {

            }
        })
    }
    // 首次定位时即使城市未变化也加载天气
    private var locationReady by mutableStateOf(true)

    /**
     * 当位置信息变化时，更新当前城市并在立即通过 Geo API
     * 自动查询该城市天气——无需手动搜索。
     */
    internal fun onLocationChanged(uiState: BusStopsUiState) {
        // With no location or no city name, no weather is loaded. The title still falls back to
        // the district.
        val location = uiState.currentLocation ?: return
        if (location.city == null) {
            return
        }
        val currentCity = CityBean(location.cityCode, location.city, false)
        // Skip only when the city is unchanged and a first load has already run. Because
        // locationReady starts true, the first fix still loads weather even when it resolves to
        // the default "北京".
        if (city == currentCity.cityName && !locationReady) {
            return
        }
        city = currentCity.cityName
        // From here on, a repeat of the same city name no longer triggers a search. If the search
        // or the weather fetch below fails, the same city is not retried until the city name
        // changes.
        locationReady = false
        // The city name is resolved to a geo location first, because the daily fetch needs its id.
        WeatherUtils.lookupCityLocation(currentCity.cityName, object : WeatherUtils.CityLocationListener {

            override fun onSuccess(geoBean: WeatherCityBean.CityLocation) {
                fetchWeather(geoBean)
            }

            override fun onFail() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ComposeView fills its container, since the whole screen is drawn in Compose.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                ScreenContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment and initialised in onCreate. onCreate runs
        // before onCreateView, so the lateinit field is set before ScreenContent reads it.
        viewModel = ViewModelProvider(this).get(BusStopsViewModel::class.java)
        viewModel.initialize(requireContext())
    }

    @Composable
    private fun ScreenContent() {
        val viewModel: BusStopsViewModel = viewModel
        val uiState by viewModel.state.collectAsState()

        // Keyed on Unit, so this runs each time ScreenContent enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            checkLocationPermission()
        }

        // Keyed on currentLocation, so the effect reruns for each new location value. The city
        // check in onLocationChanged filters repeats.
        LaunchedEffect(uiState.currentLocation) {
            onLocationChanged(uiState)
        }

        // The effect is keyed on the message text. If the same text stays set, the toast is not
        // shown again. resetLoading runs after the toast so that the loading state is cleared once
        // the error is reported.
        uiState.errorMessage?.let { error ->
            LaunchedEffect(error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                this@BusStopsFragment.viewModel.resetLoading()
            }
        }
        Scaffold(
            topBar = {
                TopStatusBar(uiState)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF5F5F5))
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                // The permission flag in the UI state decides between the station list and the
                // permission prompt.
                if (uiState.hasLocationPermission) {
                    BusStopsContent(
                        uiState = uiState
                    )
                } else {
                    LocationPermissionContent()
                }
            }
        }
    }

    @Composable
    private fun TopStatusBar(uiState: BusStopsUiState) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF57CC89))
                .statusBarsPadding()
                .height(50.dp)
                .padding(horizontal = 20.dp)
        ) {
            // The temperature is drawn only after a daily forecast has loaded.
            weather?.let {
                Text(
                    text = "${it.getTempMin()}°C / ${it.getTempMax()}°C",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // If city is null, district is used. If both are null, or there is no location yet,
            // the placeholder text is shown.
            val locationName = uiState.currentLocation?.let {
                it.city ?: it.district
            } ?: "定位中..."
            Text(
                text = locationName,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )
            // Reload is offered only with permission; without it, the permission screen owns the
            // retry action.
            if(uiState.hasLocationPermission){
                IconButton(
                    onClick = {
                        viewModel.reload()
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
        }
    }
    @Composable
    private fun BusStopsContent(
        uiState: BusStopsUiState
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchBar()
            StationsList(uiState)
            Spacer(modifier = Modifier.weight(1f))
        }
    }
    @Composable
    private fun SearchBar() {
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(42.dp)
                .background(Color.White, RoundedCornerShape(24.dp))
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) {
                    // The whole bar, including the 搜索 chip, only opens BusSearchActivity. No text is
                    // typed here.
                    context.startActivity(Intent(context, BusSearchActivity::class.java))
                }
                .padding(start = 16.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "搜索",
                modifier = Modifier.size(20.dp),
                tint = Color.Gray
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "搜索线路、站点、目的地",
                color = Color.Gray,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(68.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF6BCF7F)),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "搜索", color = Color.White, fontSize = 14.sp)
            }
        }
    }



    @Composable
    private fun StationsList(uiState: BusStopsUiState) {
        // 添加调试日志
        android.util.Log.d("BusStopsFragment", "StationsList状态 - isLoading: ${uiState.isLoading}, busStations数量: ${uiState.busStations.size}, 是否为空: ${uiState.busStations.isEmpty()}")
        
        // Only tab 0 has content; any other index shows the empty placeholder. selectedTab is a
        // plain field, so it resets to 0 when the fragment is recreated.
        when (selectedTab.value) {
            0 -> {
                // Loading takes precedence, so an existing list is hidden while a reload runs.
                if (uiState.isLoading) {
                    android.util.Log.d("BusStopsFragment", "显示加载状态")
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                color = Color(0xFF57CC89)
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = "正在搜索附近公交站点...",
                                color = Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                    }
                } else if (uiState.busStations.isEmpty() && !uiState.isLoading) {
                    android.util.Log.d("BusStopsFragment", "显示暂无公交站点状态 - busStations为空且未在加载")
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "附近暂无公交站点",
                                color = Color.Gray,
                                fontSize = 16.sp
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "请尝试刷新或移动到其他位置",
                                color = Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                    }
                } else {
                    android.util.Log.d("BusStopsFragment", "显示公交站点列表 - 共${uiState.busStations.size}个站点")
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentPadding = PaddingValues(bottom = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(uiState.busStations) { station ->
                            StationItem(
                                station = station,
                                viewModel = viewModel
                            )
                        }
                    }
                }
            }

            else -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "暂无数据",
                        color = Color.Gray,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }

    // ====================== 站点项 ======================

    @Composable
    internal fun StationItem(
        station: BusStation,
        viewModel: BusStopsViewModel
    ) {
        // The initial expansion comes from station.isExpanded. Later changes to that field are not
        // read while this item stays composed, because remember has no key.
        var isExpanded = remember { mutableStateOf(station.isExpanded) }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(animationSpec = tween(300, easing = LinearOutSlowInEasing)), // 添加动画
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            StationItemCardContent(station, this@BusStopsFragment, isExpanded, viewModel)(this)
        }
    }
    @Composable
    private fun TabRow() {
        val tabs = listOf("附近站点", "历史路线", "我的收藏")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            tabs.forEachIndexed { index, tab ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // Tapping a tab changes which branch StationsList shows.
                            selectedTab.value = index
                        }
                        .padding(vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = tab,
                        color = if (selectedTab.value == index)
                            Color(0xFF6BCF7F)
                        else
                            Color.Gray,
                        fontSize = 16.sp,
                        fontWeight = if (selectedTab.value == index) FontWeight.Bold else FontWeight.Normal
                    )
                    if (selectedTab.value == index) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height(2.dp)
                                .background(Color(0xFF6BCF7F), RoundedCornerShape(1.dp))
                        )
                    }
                }
            }
        }
    }




    @Composable
    private fun DefaultPreview() {
        ScreenContent()
    }

    @Composable
    private fun LocationPermissionContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                AsyncImage(
                    model = R.mipmap.ic_location_no,
                    contentDescription = "定位图标",
                    modifier = Modifier.size(120.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = "未开启定位权限",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "用于查看附近站点、路线信息及使用\n路线规划等功能",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The button starts the permission request. The grant result then refreshes the
                // ViewModel with permission set.
                Button(
                    onClick = { requestPermissions() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF6BCF7F)
                    )
                ) {
                    Text("开启定位")
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    companion object

    /** 请求定位权限，授权后刷新，未授权则提示。 */
    private fun requestPermissions(){
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                // 显示定位权限的说明弹窗
                scope.showRequestReasonDialog(
                    deniedList,
                    "为了更好的用户体验，我们需要获取您的定位权限来查看附近站点信息",
                    "同意",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                // 显示引导用户打开应用设置页面的弹窗
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在设置中手动授予定位权限",
                    "去设置",
                    "取消"
                )
            }
            .request { _, grantedList, deniedList ->
                if (grantedList.isNotEmpty()) {
                    // Either fine or coarse location is enough. The ViewModel is then told
                    // permission is present.
                    viewModel.refresh(true)
                } else {
                    // The toast lists every permission that was denied.
                    Toast.makeText(context, "定位权限被拒绝: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    private fun checkLocationPermission(){
        // The fragment context is null when the fragment is detached. No refresh is issued then.
        val context = context ?: return
        // Either fine or coarse location is enough to skip the permission screen.
        val hasPermission = PermissionX.isGranted(
            context, android.Manifest.permission.ACCESS_FINE_LOCATION
        ) || PermissionX.isGranted(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        viewModel.refresh(hasPermission)
    }
}
