/*
 * Hosts a Compose screen that shows a map centred on the user's location, with a search bar laid
 * over its top, all backed by NaviViewModel. onCreateView returns a ComposeView whose content
 * first creates the view model, then draws NaviScreenContent. That screen reads the view model's
 * uiState, so a change in the permission flag swaps the permission prompt for the map.
 * checkLocationPermission runs the PermissionX request, and on a grant it tells the view model to
 * recheck permission and fetch the location. naviViewModel is assigned only during composition, so
 * it must be set before the screen or the permission callback touches it.
 */
package com.p.a_b

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.p.a_b.bus.BusSearchActivity
import com.p.a_b.bus.MapCompose
import com.p.a_b.bus.ui.LocationPermissionContent
import com.p.a_b.bus.ui.searchSection
import com.p.transit.bus.viewmodel.NaviViewModel

import com.permissionx.guolindev.PermissionX

class NaviFragment() : Fragment() {

    /**
     * Assigned inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var naviViewModel: NaviViewModel

    companion object {
        /**
         * Holds the instance handed out by getOrCreate; once it is set, every later call returns
         * this same fragment.
         */
        var naviFragment: NaviFragment? = null

        // 获取单例实例的方法
        fun getOrCreate(): NaviFragment {
            if (naviFragment == null) {
                naviFragment = NaviFragment()
            }
            return naviFragment!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view fills its parent, and its content is built only when the view is composed.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                // 使用自定义的工厂方法创建 ViewModel
                naviViewModel = viewModel(
                    factory = viewModelFactory {
                        // A factory is needed because NaviViewModel takes the Application; the
                        // initializer runs only when no stored instance exists, so recompositions
                        // reassign the field with the same view model.
                        initializer {
                            NaviViewModel(requireActivity().application)
                        }
                    }
                )
                NaviScreenContent()
            }
        }
    }

    @Composable
    fun NaviScreenContent() {
        // Collecting as State makes any new uiState value recompose this screen.
        val uiState by naviViewModel.uiState.collectAsState()
        val context = LocalContext.current

        // 检查定位权限
        LaunchedEffect(Unit) {
            naviViewModel.checkLocationPermission()
            // The location is fetched here only if the flag is already true when read; otherwise
            // nothing is fetched until a grant comes through checkLocationPermission.
            if (uiState.hasLocationPermission) {
                naviViewModel.getCurrentLocation()
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
        ) {
            Scaffold(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ) { paddingValues ->
                // 主要内容区域
                Box(modifier = Modifier.fillMaxSize()) {

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // 中间地图区域，填充剩余空间
                        Box(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            // With permission the map is shown, and without it the prompt is
                            // shown; the choice is re-made on each recomposition.
                            if (uiState.hasLocationPermission) {
                                Box {
                                    MapCompose(
                                        modifier = Modifier.fillMaxSize(),
                                        currentLocation = uiState.currentLocation,
                                        onLocationButtonClick = {
                                            // 刷新定位
                                            if (uiState.hasLocationPermission) {
                                                // The lambda reads uiState when clicked, not when
                                                // composed, so it sees the current flag. If
                                                // permission was lost after the map was drawn, the
                                                // else branch asks for it again.
                                                naviViewModel.getCurrentLocation()
                                            } else {
                                                checkLocationPermission()
                                            }
                                        }
                                    )
                                }
                            } else {
                                // This is the only entry to the permission request while the map
                                // is hidden.
                                LocationPermissionContent(
                                    onRequestPermission = {
                                        checkLocationPermission()
                                    }
                                )
                            }
                        }
                    }
                    // 顶部状态栏 - 固定在屏幕顶部
                    Column(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxWidth()
                            .background(color = Color(0xFF7986D2))
                            .statusBarsPadding() // 处理状态栏
                            .padding(horizontal = 8.dp, vertical = 20.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // Declared after the map column in the same Box, so it draws on top,
                        // pinned to the top centre. The keyword is not passed on. Without
                        // permission a click does nothing.
                        searchSection(
                            onSearchClick = { keyword ->
                                // 点击时跳转到第二个Activity
                                if (uiState.hasLocationPermission) {
                                    BusSearchActivity.start(context) // 需要先执行权限检查
                                }
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * Uses a fixed device spec of 1080 by 2280 px at 440 dpi.
     */
    @Preview(
        name = "交通导航页面",
        showBackground = true,
        device = "spec:width=1080px,height=2280px,dpi=440"
    )
    @Composable
    fun NaviPreview() {
        NaviScreenContent()
    }

    @Composable
    fun TopStatusBar(city: String) {
        // Shows the city name in a 50 dp bar below the status bar inset, left-aligned with a 20 dp
        // start padding.
        Box(
            modifier = Modifier
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .statusBarsPadding() // 处理状态栏
                    .height(50.dp)
            ) {
                Text(
                    text = city,
                    color = Color(0xFF398FF3),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp)
                        .align(Alignment.CenterStart)
                )
            }
        }
    }

    @Composable
    fun NewTopStatusBar(){
        // Puts a centred white title in a 50 dp light-blue bar whose height is added below the
        // status bar inset.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFF9DC4E5))
            .statusBarsPadding()
            .height(50.dp)) {
            Text(text = "导航", modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        }

    }

    /**
     * 权限检查 - 定位权限
     */
    fun checkLocationPermission() {
        // Requests fine and coarse location together. explainReasonBeforeRequest shows the reason
        // dialog before the system prompt. onForwardToSettings handles permissions the system will
        // no longer prompt for by offering the settings page.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                // 为什么要权限的说明对话框
                scope.showRequestReasonDialog(
                    deniedList,
                    "为了更好的用户体验，我们需要获取您的定位权限来提供精准的导航服务",
                    "同意",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                // 被拒绝后前往设置的对话框
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在设置中手动授予定位权限",
                    "去设置",
                    "取消"
                )
            }
            .request { _, grantedList, deniedList ->
                // 权限处理
                if (grantedList.isNotEmpty()) {
                    // A grant of either permission, for example coarse alone, counts as success.
                    // The view model's flag is refreshed before the fetch so the map branch can
                    // appear.
                    naviViewModel.checkLocationPermission()
                    naviViewModel.getCurrentLocation()
                } else {
                    // Reached only when both permissions are denied; the toast lists the denied
                    // permission names.
                    Toast.makeText(context, "定位权限被拒绝: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }
}
