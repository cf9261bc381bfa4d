/*
 * Shows a map-based place search for one keyword. The keyword comes from the launching intent, and
 * location permission is requested through PermissionX. Only when the permission callback succeeds
 * does the view model's search start and the Compose UI get set. The screen collects the view
 * model's `uiState` and hands the same `currentLocation` and `searchResults` to both the map and a
 * fixed-height bottom panel that covers the map's lower edge. Tapping the search field opens
 * `BusSearchActivity`, and tapping a result opens `BusLocationDetailActivity`.
 */
package com.p.a_b.bus

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.baidu.mapapi.model.LatLng
import com.permissionx.guolindev.PermissionX
import com.p.navi.bus.utils.BusColors
import com.p.transit.bus.viewmodel.BusMapSearchViewModel
import com.p.transit.bus.viewmodel.SearchResult
import com.gyf.immersionbar.ImmersionBar

class BusMapSearchActivity : FragmentActivity() {
    /**
     * Created lazily and scoped to this activity. The composables below read it directly instead
     * of receiving it as a parameter, so they only work inside this activity.
     */
    private val viewModel by viewModels<BusMapSearchViewModel>()

    companion object {
        // Puts the keyword under the same "search_keyword" key that onCreate reads back.
        // FLAG_ACTIVITY_NEW_TASK is added only for an Application context, because an activity
        // started from a non-activity context needs its own task; an Activity context launches
        // into the caller's task.
        fun start(context: Context, searchKeyword: String) {
            val intent = Intent(context, BusMapSearchActivity::class.java)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("search_keyword", searchKeyword)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to a fixed default keyword, so the search always gets a
        // non-null string.
        val searchKeyword = intent.getStringExtra("search_keyword") ?: "超市购物"

        // With statusBarDarkFont(false), status bar icons and text stay light and are drawn over
        // the app bar's primary colour.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()

        // No content is set here, so the window stays empty until the permission callback runs.
        // After a recreation the request runs again and the search restarts.
        requestLocationPermission(searchKeyword)
    }

    fun requestLocationPermission(searchKeyword: String) {
        fun handlePermissionResult(searchKeyword: String, permissions: List<String>) {
            // The search and the UI start when either requested location permission is granted.
            // Otherwise a long toast is shown and the screen closes rather than showing a map
            // without a position.
            if (permissions.isNotEmpty()) {
                viewModel.startSearch(searchKeyword)
                setContent {
                    MapSearchScreenContent(searchKeyword)
                }
            } else {
                Toast.makeText(this, "权限被拒绝，无法提供地图搜索服务", Toast.LENGTH_LONG).show()
                finish()
            }
        }

        // PermissionX passes (allGranted, grantedList, deniedList) to the callback, and only the
        // granted list is used. Granting only coarse location still counts as success.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { _, permissions, _ -> handlePermissionResult(searchKeyword, permissions) }
    }
    /**
     * The status bar inset padding comes before height(76.dp), so the bar's total height is the
     * inset plus 76dp. For example, a 24dp status bar gives a 100dp bar.
     */
    @Composable
    fun AppBar(searchKeyword: String) {
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(BusColors.primary)
                .windowInsetsPadding(WindowInsets.statusBars)
                .height(76.dp)
        ) {
            // The 17dp vertical padding on each side leaves 76 - 34 = 42dp of height for the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 19.dp, vertical = 17.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back arrow has no ripple because indication is null. Each clickable here
                    // remembers its own MutableInteractionSource, as that overload requires.
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "返回",
                        modifier = Modifier
                            .size(22.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { finish() },
                        tint = BusColors.onPrimary
                    )
                    // The search field is not editable: a tap anywhere on it opens
                    // BusSearchActivity. Because clickable comes before background and padding,
                    // the padded area is tappable too. weight(1f) gives it the width left after
                    // the 22dp icon and the 12dp gap.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                BusSearchActivity.start(context)
                            }
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(21.dp)
                            )
                            .padding(vertical = 9.dp)
                            .padding(start = 18.dp, end = 10.dp),
                    ) {
                        // This shows the keyword passed from the intent, not the keyword held in
                        // the view model state.
                        Text(
                            text = searchKeyword,
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = Color(0xFF4B4B4B),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                        // 搜索框右侧的"搜索"按钮
                        Box(
                            modifier = Modifier
                                .height(24.dp)
                                .align(Alignment.CenterEnd)
                                .background(
                                    shape = RoundedCornerShape(12.dp),
                                    color = BusColors.primary
                                )
                                .padding(horizontal = 10.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = "搜索",
                                color = BusColors.onPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes location and results straight through to MapCompose. The map-ready callback does
     * nothing, and isSearchTargetLocation is fixed to false.
     */
    @Composable
    fun MapArea(
        modifier: Modifier = Modifier,
        currentLocation: LatLng? = null,
        searchResults: List<SearchResult> = emptyList()
    ) {
        Box(modifier = modifier) {
            // The location button runs the search again with the keyword stored in the view
            // model state at that moment, so results can reflect the current position.
            MapCompose(
                modifier = Modifier.fillMaxSize(),
                currentLocation = currentLocation,
                searchResults = searchResults,
                onMapReady = { aMap -> },
                onLocationButtonClick = {
                    viewModel.startSearch(viewModel.uiState.value.searchKeyword)
                },
                isSearchTargetLocation = false,
            )
        }
    }


    /**
     * The shadow and the background use the same shape, so the shadow follows the rounded top
     * corners and not a rectangle.
     */
    @Composable
    fun SearchResultsPanel(
        searchResults: List<SearchResult>,
        isLoading: Boolean = false,
        onItemClick: (SearchResult) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // 搜索结果面板：仅上方两个角为圆角
        Box(
            modifier = modifier
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
                    spotColor = Color.Black.copy(alpha = 0.12f)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
                )
                .padding(horizontal = 20.dp, vertical = 22.dp),
        ) {
            // The branches are checked in order. While isLoading is true, the spinner replaces any
            // results left from an earlier search, and the empty-state text appears only after
            // loading has finished.
            when {
                isLoading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(32.dp),
                                color = BusColors.primary
                            )
                            Text("搜索中...", color = Color(0xFF8A8A8A), fontSize = 14.sp)
                        }
                    }
                }

                // 空结果时提示
                searchResults.isEmpty() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("未找到相关地点", color = Color(0xFF8A8A8A), fontSize = 14.sp)
                    }
                }

                else -> {
                    // 搜索结果列表
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(18.dp)
                    ) {
                        // Each item's click lambda captures its own result, so onItemClick gets
                        // the tapped entry.
                        items(searchResults) { result ->
                            SearchResultItem(result = result, onClick = { onItemClick(result) })
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole row is clickable with the default ripple, unlike the app bar controls.
     */
    @Composable
    fun SearchResultItem(result: SearchResult, onClick: () -> Unit) {
        // 单条搜索结果项（图标+名称+地址+距离）
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 圆点图标
            Box(
                modifier = Modifier.size(44.dp)
            ) {
                // A corner radius of 50dp is more than half of the 18dp size, so the dot is drawn
                // as a full circle.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(18.dp)
                        .background(color = BusColors.primary, shape = RoundedCornerShape(50.dp))
                )
            }
            // 文本列
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    result.name,
                    color = Color(0xFF454545),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This fixed 2dp gap stays even when the second line is empty.
                Spacer(modifier = Modifier.height(2.dp))
                // The address is shown when it is non-empty; otherwise the description is used. If
                // both are empty, the line renders blank.
                Text(
                    if (result.address.isNotEmpty()) result.address else result.description,
                    color = Color(0xFF8A8A8A),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // 距离
            if (result.distance.isNotEmpty()) {
                // Distance arrives as a ready-made string and is shown only when it is non-empty.
                Text(result.distance, color = BusColors.primary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        }
    }

    @Preview
    @Composable
    fun MapSearchPreview() {
        // Renders the full screen with the same default keyword that onCreate falls back to.
        MapSearchScreenContent("超市购物")
    }

    @Composable
    fun MapSearchScreenContent(searchKeyword: String) {
        // Each new emission of uiState recomposes the bar, the map and the panel.
        val uiState by viewModel.uiState.collectAsState()
        // The effect is keyed on the message text, so it runs only when the text changes. The same
        // error reported twice in a row shows a toast only once, and an empty string means there
        // is no error.
        LaunchedEffect(uiState.errorMessage) {
            if (uiState.errorMessage.isNotEmpty()) {
                Toast.makeText(this@BusMapSearchActivity, uiState.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
        // Fully qualified, because Scaffold is not among the imports.
        androidx.compose.material3.Scaffold(
            topBar = {
                AppBar(searchKeyword)
            }
        ) { paddingValues ->
            // 底部面板高度，展示结果列表，仅上方两个角为圆角
            val panelHeight = 228.dp
            // Only the Scaffold's top and bottom padding is applied. Horizontal insets from
            // paddingValues are ignored.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF3F2F2))
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    )
            ) {
                // 地图区域留出底部面板的高度，底部面板覆盖在其下方
                MapArea(
                    modifier = Modifier
                        .padding(bottom = panelHeight)
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    currentLocation = uiState.currentLocation,
                    searchResults = uiState.searchResults,
                )
                // The panel is anchored to the bottom with the same panelHeight that pads the map,
                // so its top edge lines up with the map's padded bottom. A tap passes the chosen
                // SearchResult to the detail activity.
                SearchResultsPanel(
                    searchResults = uiState.searchResults,
                    isLoading = uiState.isLoading,
                    onItemClick = { result ->
                        BusLocationDetailActivity.start(this@BusMapSearchActivity, result)
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(panelHeight)
                )
            }
        }
    }
}
