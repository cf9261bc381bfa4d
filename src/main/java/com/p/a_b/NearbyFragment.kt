/*
 * Shows a "nearby" screen as Compose content inside a Fragment: a fixed title bar, then either a
 * location-permission prompt or, once permission is held, a map or list view of place categories.
 * The location view model is created inside setContent and stored in a lateinit field, so the
 * composables and the permission request can only use it after the view has been composed.
 * Location state comes from that view model as a StateFlow collected into Compose state, and the
 * permission flow and the map's locate button call back into it to fetch the current position.
 * Tapping a category or the search bar opens BusMapSearchActivity, passing either the category
 * name or the current address as text.
 */
package com.p.a_b

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import coil.compose.AsyncImage

import com.baidu.mapapi.model.LatLng
import com.permissionx.guolindev.PermissionX
import com.p.a_b.bus.BusMapSearchActivity
import com.p.a_b.bus.MapCompose
import com.p.a_b.bus.ui.LocationPermissionContent
import com.p.a_b.bus.ui.searchSection
import com.p.transit.bus.viewmodel.CommonLocationViewModel
import com.p.a_b.common.R

/**
 * Hosts the nearby screen and owns the shared category list and the location view model that all
 * of its composables read.
 */
class NearbyFragment : Fragment() {
    
    /**
     * Assigned on the first composition in onCreateView; reading it earlier, such as from a
     * callback fired before setContent runs, throws UninitializedPropertyAccessException.
     */
    private lateinit var locationViewModel: CommonLocationViewModel
    
    /**
     * Held in Compose state so that the composables reading functions.value recompose if the list
     * is replaced; it starts with the fixed list from getFunctions.
     */
    private val functions = mutableStateOf(getFunctions())
    
    companion object {
        // Puts the flag in the arguments Bundle rather than a field, because the framework
        // restores a Fragment's arguments when it recreates the fragment.
        fun createInstance(showBackButton: Boolean): NearbyFragment {
            val fragment = NearbyFragment()
            val args = Bundle()
            args.putBoolean("showBackButton", showBackButton)
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a single ComposeView sized to fill its container, so the fragment has no
        // XML layout.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                // The factory is only used when no instance exists yet in the owning store; on
                // later compositions viewModel returns that same instance. The Application is
                // passed so the view model does not hold the activity.
                locationViewModel = viewModel<CommonLocationViewModel>(
                    factory = viewModelFactory {
                        initializer {
                            CommonLocationViewModel(requireActivity().application)
                        }
                    }
                )
                ScreenContent()
            }
        }
    }
    
    @Composable
    fun ScreenContent() {
        // The mode starts as MAP and is kept with remember, so it survives recomposition but not
        // recreation of the view.
        var displayMode by remember { mutableStateOf(NearbyDisplayMode.MAP) }
        val locationState by locationViewModel.locationState.collectAsState()
        
        // 进入页面时刷新权限状态，已授权则获取当前位置
        LaunchedEffect(Unit) {
            // The permission state is refreshed first, so the check below does not rely on a stale
            // flag from before the user changed settings.
            locationViewModel.refreshPermissionState()
            if (locationState.hasLocationPermission) {
                locationViewModel.getCurrentLocation()
            }
        }
        
        // The white Box sits behind a transparent Scaffold, so the white shows wherever content
        // does not draw.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Scaffold(
                topBar = { TopStatusBar() },
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding())
                ) {
                    // Without permission, neither map nor list is shown; the prompt's button runs
                    // the same PermissionX flow used by the map's locate button.
                    if (locationState.hasLocationPermission) {
                        when (displayMode) {
                            NearbyDisplayMode.LIST -> NearbyListContent()
                            NearbyDisplayMode.MAP -> NearbyMapContent(locationState.currentLocation)
                            else -> {}
                        }
                    } else {
                        LocationPermissionContent(
                            subtitle = "用于查看附近功能信息及使用\n路线规划等功能",
                            onRequestPermission = { requestLocationPermission() }
                        )
                    }
                }
            }
        }
    }
    
    @Composable
    fun TopStatusBar() {
        // The background is applied before statusBarsPadding, so the blue also fills the area
        // behind the status bar; the 50dp height is measured below that inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF9DC4E5))
                .statusBarsPadding()
                .height(50.dp)
        ) {
            Text(
                text = "附近",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
    
    @Composable
    fun NearbyListContent() {
        val context = LocalContext.current
        // In list mode the search bar sits above a two-column grid of category cards, in a plain
        // vertical Column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            
            searchSection(
                onSearchClick = {
                    // 触发搜索
                    BusMapSearchActivity.start(context, "")
                }
            )
            
            Spacer(modifier = Modifier.height(10.dp))
            
            ListModeFunctionGrid()
        }
    }
    
    @Composable
    fun NearbyMapContent(mapCenterLocation: LatLng?) {
        val context = LocalContext.current
        val locationState by locationViewModel.locationState.collectAsState()
        Box {

            MapCompose(
                currentLocation = mapCenterLocation,
                modifier = Modifier.fillMaxSize(),
                onLocationButtonClick = {
                    if (locationState.hasLocationPermission) {
                        locationViewModel.getCurrentLocation()
                    } else {
                        requestLocationPermission()
                    }
                }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // 搜索栏
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    searchSection(
                        onSearchClick = {
                            // 触发搜索
                            BusMapSearchActivity.start(context, locationState.currentAddress)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // 底部功能卡片
                MapModeBottomFunctionCard()
            }
        }
    }

    internal fun requestLocationPermission() {
        // PermissionX is bound to this fragment. explainReasonBeforeRequest shows the reason
        // dialog before the system prompt, and onForwardToSettings covers permissions that can no
        // longer be requested in-app, offering to open settings instead.
        PermissionX.init(this).permissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                "为了更好的用户体验，我们需要获取您的定位权限来查看附近功能",
                "同意",
                "取消"
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "您需要在设置中手动授予定位权限",
                "去设置",
                "取消"
            )
        }.request { _, grantedList, deniedList ->
            if (grantedList.isNotEmpty()) {
                // Location is fetched when either requested permission was granted.
                locationViewModel.getCurrentLocation()
            } else {
                // Shown only when neither fine nor coarse location was granted, listing the denied
                // permissions.
                Toast.makeText(context, "定位权限被拒绝: $deniedList", Toast.LENGTH_LONG).show()
            }
        }
    }

    @Composable
    fun MapModeBottomFunctionCard() {
        // fillMaxSize takes the height left in the parent Column, so BottomCenter puts the card
        // near the bottom of the map, raised 88dp above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Padding comes before shadow, clip and background, so the margins stay outside the
            // white rounded card; clip follows shadow so the corners of the background are
            // rounded.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 8.dp, end = 8.dp, bottom = 88.dp)
                    .shadow(elevation = 4.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
            ) {
                MapModeFunctionGrid()
            }
        }
    }

    @Composable
    fun MapModeFunctionGrid() {
        val context = LocalContext.current
        // Reading functions.value during composition subscribes this grid to changes in the list.
        val functionList = functions.value
        // 底部功能列表
        LazyRow(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each category scrolls horizontally as a 60dp round icon with its name; tapping it
            // opens search with the name as text.
            items(functionList) { function ->
                MapModeFunctionItem(function = function, context = context)
            }
        }
    }

    @Composable
    fun MapModeFunctionItem(function: NearbyFunction, context: Context) {
        Column(
            modifier = Modifier
                .clickable {
                    // 触发搜索
                    openSearch(function.name, context)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标
            AsyncImage(
                model = function.image,
                contentDescription = function.name,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
            )

            Spacer(modifier = Modifier.height(4.dp))
            // 名称
            Text(
                text = function.name,
                color = Color(0xFF131415),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Shared by both modes: the category's display name is the search text passed to
     * BusMapSearchActivity.
     */
    internal fun openSearch(address: String, context: Context) {
        BusMapSearchActivity.start(context, address)
    }

    @Composable
    fun ListModeFunctionGrid() {
        val context = LocalContext.current
        // 每两个功能为一行
        val rows = functions.value.chunked(2)
        
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(rows) { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    rowItems.forEach { function ->
                        ListModeFunctionCard(function = function, modifier = Modifier.weight(1f)) {
                            openSearch(function.name, context)
                        }
                    }
                }
            }
        }
    }
    
    @Composable
    fun ListModeFunctionCard(
        function: NearbyFunction,
        modifier: Modifier = Modifier,
        onItemClick: () -> Unit
    ) {
        // clip comes before background and clickable, so both the fill color and the touch ripple
        // follow the rounded corners.
        Box(
            modifier = modifier
                .height(170.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(function.backgroundColor)
                .clickable { onItemClick() }
        ) {
            // 图标
            AsyncImage(
                model = function.image,
                contentDescription = function.name,
                modifier = Modifier
                    .size(106.dp, 74.dp)
                    .align(Alignment.TopCenter)
                    .offset(y = 27.dp),
                contentScale = ContentScale.FillHeight
            )

            // The name is anchored to the bottom edge, 26dp up, inside the fixed 170dp card
            // height.
            Text(
                text = function.name,
                color = Color(0xFF3A3A3A),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 26.dp)
            )
        }
    }
    
    @Preview(showBackground = true)
    @Composable
    fun DefaultPreview() {
        // Renders the same screen tree as the running fragment, including its use of
        // locationViewModel.
        ScreenContent()
    }


    private fun getFunctions(): List<NearbyFunction> {
        // Each entry holds a name, a mipmap resource id and a card color. Only list mode uses the
        // color, and the list order sets the display order in both modes.
        return listOf(
            NearbyFunction("超市购物", R.mipmap.ic_fu_nearby_1_1, Color(0xFFEFFABE)),
            NearbyFunction("休闲娱乐", R.mipmap.ic_fu_nearby_1_2, Color(0xFFFFEBC4)),
            NearbyFunction("美食", R.mipmap.ic_fu_nearby_1_3, Color(0xFFD4DCFF)),
            NearbyFunction("酒店", R.mipmap.ic_fu_nearby_1_4, Color(0xFFFED5D9)),
            NearbyFunction("景点", R.mipmap.ic_fu_nearby_1_5, Color(0xFFDCF2F4)),
            NearbyFunction("停车场", R.mipmap.ic_fu_nearby_1_6, Color(0xFFDAF3C1)),
            NearbyFunction("公交站", R.mipmap.ic_fu_nearby_1_7, Color(0xFFFFF0B7)),
            NearbyFunction("地铁站", R.mipmap.ic_fu_nearby_1_8, Color(0xFFC4F9F3)),
            NearbyFunction("加油站", R.mipmap.ic_fu_nearby_1_9, Color(0xFFDFE1FF)),
            NearbyFunction("卫生间", R.mipmap.ic_fu_nearby_1_10, Color(0xFFEFFABE))
        )
    }

}
