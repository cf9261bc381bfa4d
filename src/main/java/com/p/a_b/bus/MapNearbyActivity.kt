/*
 * Shows places near the user that match a keyword from the launching intent, as a Compose screen
 * hosted by this activity. onCreate reads the keyword and hands it to MapNearbyScreenContent,
 * which starts the search through MapNearbyViewModel and asks for location permission while the
 * view model's state reports none. The screen collects the view model's uiState and draws exactly
 * one of five bodies: permission prompt, loading spinner, error text, empty notice or result list.
 * Tapping a result opens BusRouteActivity with that place's coordinates and name. Every composable
 * is a member of the activity, so each one reads the same viewModel and can call finish() or pass
 * the activity as context.
 */
package com.p.a_b.bus

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.MapNearbyViewModel
import com.p.transit.bus.viewmodel.NearbyPlace
import com.gyf.immersionbar.ImmersionBar

class MapNearbyActivity : ComponentActivity() {

    companion object

    /**
     * Obtained with viewModels(), so it is scoped to this activity and lasts across configuration
     * changes. It is the only source of uiState for every composable below.
     */
    internal val viewModel: MapNearbyViewModel by viewModels()

    @Composable
    fun MapNearbyScreenContent(searchKeyword: String) {
        val context = LocalContext.current
        // collectAsState recomposes this function each time uiState emits, so the effects and the
        // branch below always read the latest snapshot.
        val uiState by viewModel.uiState.collectAsState()

        // 权限请求启动器
        val locationPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val granted = permissions.values.any { it }
            // An empty result map counts as denied here, because any() on an empty collection is
            // false. Granting only coarse location counts as granted, since its entry is true.
            if (granted) {
                // Reached only from the launcher callback, after at least one of the two requested
                // location permissions came back granted.
                viewModel.resumeSearchAfterPermission()
            } else {
                Toast.makeText(context, "需要定位权限才能搜索附近地点", Toast.LENGTH_SHORT).show()
            }
        }

        // 初始化
        LaunchedEffect(searchKeyword) {
            // This reruns when searchKeyword changes: the keyword is stored, the permission
            // checked and the search started.
            viewModel.startNearbySearch(searchKeyword)
        }

        // 权限检查
        LaunchedEffect(uiState.hasLocationPermission) {
            // The effect is keyed on the flag, so the request fires on first composition when
            // permission is missing, and again only when the flag changes. After a denial the flag
            // stays false, the effect does not rerun, and the permission prompt stays on screen.
            if (!uiState.hasLocationPermission) {
                locationPermissionLauncher.launch(arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ))
            }
        }

        // The Scaffold supplies the AppBar as topBar. Its padding values are split below: the top
        // goes to the Box and the bottom goes to the list.
        Scaffold(
            topBar = { AppBar(searchKeyword) }

        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.backgroundColor)
                    .padding(top = paddingValues.calculateTopPadding()) // 添加顶部内边距
            ) {
                // Branch order sets priority. For example, with permission held, isLoading true
                // and an errorMessage already set, the spinner wins. Results show only when
                // permission is held, loading is false, errorMessage is empty and the list has at
                // least one entry.
                when {
                    !uiState.hasLocationPermission -> {
                        EmptyPermissionContent()
                    }

                    uiState.isLoading -> {
                        LoadingContent()
                    }

                    uiState.errorMessage.isNotEmpty() -> {
                        ErrorContent(uiState.errorMessage)
                    }

                    uiState.searchResults.isEmpty() -> {
                        EmptyResultContent()
                    }

                    else -> {
                        // Only the bottom inset is passed on, because the top padding is already
                        // applied to the enclosing Box.
                        NearbyPlacesList(uiState.searchResults, paddingValues.calculateBottomPadding())
                    }
                }
            }
        }
    }

    @Composable
    fun NearbyPlaceItem(place: NearbyPlace) {
        // The shadow is drawn by the modifier in a 10dp rounded shape that matches the card's own
        // shape. The card's built-in elevation is zero, so only that one shadow appears.
        Card(
            modifier = Modifier.fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable {
                    // Inside the clickable lambda, this refers to the activity, because that
                    // lambda has no receiver. The place's latitude, longitude and name are passed
                    // together with fixed values for the remaining arguments.
                    BusRouteActivity.start(
                        this,
                        place.latLng.latitude,
                        place.latLng.longitude,
                        place.name,
                        useMyLocation = true,
                        0
                    )
                },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.backgroundColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Text(text = place.name)
        }
    }

    @Composable
    fun NearbyPlacesList(places: List<NearbyPlace>, padding: Dp) {
        // The outer padding frames the list and does not scroll. The Scaffold's bottom inset is
        // added as contentPadding after the last item, so it scrolls with the content and the
        // final card can be moved clear of the bottom edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentPadding = PaddingValues(bottom = padding),
            verticalArrangement = Arrangement.spacedBy(8.dp) // 项目间距
        ) {
            items(places) { place ->
                NearbyPlaceItem(place)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取搜索关键词
        val searchKeyword = intent.getStringExtra("search_keyword") ?: ""

        // 设置状态栏颜色
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        // A missing search_keyword extra becomes an empty string. The search still starts, and the
        // title shows its prefix alone.
        setContent {
            MapNearbyScreenContent(searchKeyword)
        }
    }

    @Composable
    fun AppBar(searchKeyword: String) {
        // statusBarsPadding comes before height, so the 50dp is the area below the status bar.
        // With a 24dp status bar inset, the bar is 74dp tall and the accent background fills both
        // parts.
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
                    ) {
                        // The padding placed after clickable enlarges the touch area: 12dp on each
                        // side of the 18dp icon gives a 42dp square. The null indication removes
                        // the press ripple.
                        finish()
                    }
                    .padding(12.dp), // 背景块大小
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回图标",
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.backgroundColor
                )
            }

            // 标题
            Text(
                text = "附近的${searchKeyword}",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = AppColors.backgroundColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun EmptyPermissionContent() {
        // Shown whenever hasLocationPermission is false, whatever the loading, error or result
        // state.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "需要定位权限",
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "请授予定位权限以搜索附近地点",
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun EmptyResultContent() {
        // Shown only when permission is held, loading has finished, no error message is set and
        // the result list is empty.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "暂无搜索结果",
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun ErrorContent(errorMessage: String) {
        // Displays the view model's message text unchanged. It is reached only when that text is
        // non-empty, permission is held and loading is false.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = errorMessage,
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun LoadingContent() {
        // Takes precedence over the error and result bodies whenever isLoading is set and
        // permission is held.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = AppColors.accentColor
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "正在搜索附近地点...",
                    color = Color(0xFF666666),
                    fontSize = 14.sp
                )
            }
        }
    }

    // 预览方法
    @Preview("android页面预览", showBackground = true, showSystemUi = false)
    @Composable
    fun MapNearbyPreview() {
        // Renders the full screen with a fixed keyword through this activity's own
        // MapNearbyScreenContent.
        MapNearbyScreenContent("商场")
    }
}
