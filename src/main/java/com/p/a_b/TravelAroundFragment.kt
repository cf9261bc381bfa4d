/*
 * Shows a screen of nearby places inside a fragment whose whole UI is built with Jetpack Compose:
 * a header image sits behind a transparent Scaffold, and the body is either a location-permission
 * prompt or a two-tab list of places. State flows one way, from the view model's uiStateFlow into
 * TravelContent, which picks a loading, empty or list view. User actions flow back through handler
 * objects built from this fragment or from the passed callbacks. The view model lives in a
 * lateinit field that is only assigned when the ComposeView composes, so every member that reads
 * it, including the permission callback, relies on onCreateView having run and composed first.
 * Leaving the screen for a route is done by starting BusRouteActivity with a place's coordinates
 * and name.
 */
package com.p.a_b

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.Medium
import androidx.compose.ui.text.font.FontWeight.Companion.SemiBold
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.p.a_b.bus.BusRouteActivity
import com.p.a_b.bus.ui.LocationPermissionContent
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.TravelAroundViewModel
import com.p.transit.bus.viewmodel.ScenicSpot
import com.p.transit.bus.viewmodel.TravelAroundUiState
import com.p.transit.bus.viewmodel.TravelCategory
import com.p.a_b.common.R.mipmap

import com.permissionx.guolindev.PermissionX
import com.p.transit.LocationPermissionHandler
import com.p.transit.ScenicGridRowClickLambda
import com.p.transit.ScenicListNavigateLambda
import com.p.transit.ScenicRouteHandler
import com.p.transit.ScenicSelectHandler
import com.p.transit.TabRowAllTabLambda
import com.p.transit.TabRowFoodTabLambda
import com.p.transit.TravelTabSelectLambda
import com.p.transit.TravelViewModelInitializer

class TravelAroundFragment : Fragment() {

    /**
     * Assigned inside setContent each time the root content composes; viewModel() creates the
     * instance only if the nearest ViewModelStoreOwner has none, so later assignments give back
     * the same object. Reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var travelViewModel: TravelAroundViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view fills its container, and the whole UI comes from the setContent block, with no
        // layout XML inflated.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                // Must come before TravelAroundScreenContent, whose first line reads
                // travelViewModel.
                travelViewModel = viewModel(initializer = TravelViewModelInitializer(this@TravelAroundFragment))

                TravelAroundScreenContent()
            }
        }
    }

    /**
     * Collects uiStateFlow as Compose state, so each new emission recomposes the screen. The
     * handler objects passed below are built with this fragment and are created again on every
     * recomposition of this function.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TravelAroundScreenContent() {
        val uiState by travelViewModel.uiStateFlow.collectAsState()

        // Keyed on Unit, so it runs once when the content enters composition and sees
        // hasLocationPermission as it is at that moment; a later change does not rerun it. A
        // permission granted afterwards fetches the location from the request callback in
        // launchLocationPermissionRequest instead.
        LaunchedEffect(Unit) {
            if (uiState.hasLocationPermission) {
                travelViewModel.fetchCurrentLocation()
            }
        }

        Box(
            modifier = Modifier.fillMaxSize().background(Color.White)
        ) {
            // Drawn before the Scaffold so it stays behind the tabs and lists; FillBounds
            // stretches it to the full width at a fixed 200dp height without keeping its aspect
            // ratio.
            AsyncImage(
                model = mipmap.ic_xing_view_1_1,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp), // 固定高度或自适应
                contentScale = ContentScale.FillBounds
            )
            // Both colours are transparent so the header image shows through. Only the top padding
            // from the Scaffold is applied; because TopAppBar is a status-bar-padded 1dp box, the
            // content starts one status-bar height plus 1dp down and overlaps the image.
            Scaffold(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                topBar = {
                    TopAppBar()
                }
            ) { paddingValues ->
                if (uiState.hasLocationPermission) {
                    TravelContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = paddingValues.calculateTopPadding()),
                        uiState = uiState,
                        onTabClick = TravelTabSelectLambda(this@TravelAroundFragment),
                        onScenicClick = ScenicSelectHandler(this@TravelAroundFragment),
                        onNavigateToScenic = ScenicRouteHandler(this@TravelAroundFragment)
                    )
                } else {
                    // Shown whenever hasLocationPermission is false; its request action is a
                    // LocationPermissionHandler built with this fragment.
                    LocationPermissionContent(
                        subtitle = "用于查看附近景点信息及使用\n路线规划等功能",
                        onRequestPermission = LocationPermissionHandler(this@TravelAroundFragment)
                    )
                }
            }
        }
    }

    /**
     * explainReasonBeforeRequest makes PermissionX show the reason dialog before the system
     * prompt, and onForwardToSettings offers to open app settings for permissions that can no
     * longer be asked for in-app. On a grant only fetchCurrentLocation is called here; whether
     * hasLocationPermission then changes is up to the view model. It is internal so code in the
     * same module can start the request, and it reads travelViewModel, so the content must have
     * composed first.
     */
    internal fun launchLocationPermissionRequest() {
        // Both fine and coarse location are requested. Either grant is enough, so granting just
        // coarse location also fetches the location.
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "为了更好的用户体验，我们需要获取您的定位权限来查看附近景点",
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
                    travelViewModel.fetchCurrentLocation()
                } else {
                    // deniedList is formatted with List.toString, so the message shows the full
                    // permission names inside square brackets.
                    Toast.makeText(context, "定位权限被拒绝: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Only fills the Scaffold's top bar slot: its height is the status-bar inset plus 1dp, and
     * that height becomes the top padding TravelAroundScreenContent gives the body.
     */
    @Composable
    fun TopAppBar() {

        Box(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().height(1.dp)
        ) {

        }
    }

    /**
     * The tab row is always shown, whatever the loading or error state; only the area below it
     * changes.
     */
    @Composable
    fun TravelContent(
        modifier: Modifier = Modifier,
        uiState: TravelAroundUiState,
        onTabClick: (TravelCategory) -> Unit,
        onScenicClick: (ScenicSpot) -> Unit,
        onNavigateToScenic: (ScenicSpot) -> Unit
    ) {
        Column(
            modifier = modifier
        ) {
            TabRow(
                selectedTab = uiState.selectedTab,
                onTabClick = onTabClick
            )

            when {
                // The first matching branch wins: while isLoading is true the spinner shows even
                // if errorMessage or the lists hold data, and a non-empty errorMessage shows the
                // generic empty-result view without displaying the message text.
                uiState.isLoading -> {
                    LoadingContent()
                }
                uiState.errorMessage.isNotEmpty() -> {
                    EmptyResultContent()
                }
                else -> {
                    // The food tab reads nearbyScenics and the scenic tab reads
                    // surroundingScenics; any other TravelCategory leaves the area under the tabs
                    // blank. Each tab shows the empty-result view when its own list is empty.
                    when (uiState.selectedTab) {
                        is TravelCategory.FoodCategory -> {
                            if (uiState.nearbyScenics.isEmpty()) {
                                EmptyResultContent()
                            } else {
                                ScenicList(
                                    scenics = uiState.nearbyScenics,
                                    onScenicClick = onScenicClick,
                                    onNavigateToScenic = onNavigateToScenic
                                )
                            }
                        }
                        is TravelCategory.ScenicCategory -> {
                            if (uiState.surroundingScenics.isEmpty()) {
                                EmptyResultContent()
                            } else {
                                ScenicList(
                                    scenics = uiState.surroundingScenics,
                                    onScenicClick = onScenicClick,
                                    onNavigateToScenic = onNavigateToScenic
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Labels come from each category object's name, and selection is an is-check on the type, so
     * any instance of that subtype counts as selected. The scenic tab comes first, with 26dp
     * between the two tabs.
     */
    @Composable
    fun TabRow(
        selectedTab: TravelCategory,
        onTabClick: (TravelCategory) -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 30.dp,
                    bottom = 33.dp,
                    top = 20.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(26.dp)
            ) {
                TabButton(
                    text = TravelCategory.ScenicCategory.name,
                    isSelected = selectedTab is TravelCategory.ScenicCategory,
                    onClick = TabRowAllTabLambda(onTabClick)
                )

                TabButton(
                    text = TravelCategory.FoodCategory.name,
                    isSelected = selectedTab is TravelCategory.FoodCategory,
                    onClick = TabRowFoodTabLambda(onTabClick)
                )
            }
        }
    }

    @Composable
    fun TabButton(
        text: String,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // clickable comes before background and padding, so the whole padded pill is the touch
        // target; indication = null removes the ripple. A selected tab gets a purple rounded
        // background and grows from 18sp Medium to 22sp W600, with lineHeight kept at 20sp either
        // way.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
                .background(
                    if (isSelected) Color(0xFF6D74EF) else Color.Transparent,
                    RoundedCornerShape(6.dp)
                )
                .padding(
                    horizontal = 17.dp,
                    vertical = 4.dp
                )
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = (if (isSelected) 22 else 18).sp,
                fontWeight = if (isSelected) FontWeight.W600 else Medium,
                lineHeight = 20.sp,
            )
        }
    }

    /**
     * Lays the places out one per row in a LazyColumn whose top corners are clipped to 30dp before
     * the white background is drawn, so the background itself is rounded. Items have no keys and
     * are tracked by position.
     */
    @Composable
    fun ScenicList(
        scenics: List<ScenicSpot>,
        onScenicClick: (ScenicSpot) -> Unit,
        onNavigateToScenic: (ScenicSpot) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 30.dp,
                        topEnd = 30.dp,
                    )
                )
                .background(Color.White),
            contentPadding = PaddingValues(
                horizontal = 30.dp,
                vertical = 20.dp
            )
        ) {
            // Each row's navigate action is a ScenicListNavigateLambda built from
            // onNavigateToScenic and that row's ScenicSpot.
            items(scenics) { scenic ->
                ScenicItemColumn(
                    scenic = scenic,
                    onNavigate = ScenicListNavigateLambda(onNavigateToScenic, scenic)
                )
            }
        }
    }

    /**
     * 景区列表项
     */
    @Composable
    fun ScenicItemColumn(
        scenic: ScenicSpot,
        onNavigate: () -> Unit,
    ) {
        // A fixed 150dp-wide column; the name and description are each cut to one line and
        // centred, and the yellow 到这去 pill is the only clickable part, calling onNavigate without
        // a ripple.
        Column(
            modifier = Modifier
                .width(150.dp)
        ) {
            Text(
                text = scenic.name,
                color = Color(0xFF1C1E21),
                fontSize = 14.sp,
                fontWeight = Bold,
                lineHeight = 20.sp,
                maxLines = 1,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = scenic.description,
                color = Color(0xFF717171),
                fontSize = 12.sp,
                fontWeight = Medium,
                lineHeight = 17.sp,
                maxLines = 1,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onNavigate() }
                    .background(
                        Color(0xFFF6C954),
                        RoundedCornerShape(10.dp)
                    ).padding(horizontal = 12.dp, vertical = 1.dp)
            ) {
                Text(
                    text = "到这去",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = SemiBold,
                    lineHeight = 17.sp
                )
            }
        }
    }

    @Composable
    fun ScenicItem(
        scenic: ScenicSpot,
        index: Int,
        onClick: () -> Unit,
        onNavigate: () -> Unit
    ) {

        // Colours alternate by index parity: index 0 or 2 gives a pink card with red title text,
        // index 1 or 3 a blue card with blue title text. A negative odd index yields -1, which is
        // not 0, so it also takes the odd colours.
        val bgColor = if (index % 2 == 0) {
            Color(0xFFFFEDED)
        } else {
            Color(0xFFE5E9FF)
        }

        // The card is fixed at 162 by 70dp with 6dp inner padding, leaving 58dp of height; the
        // whole card is the touch target for onClick.
        Box(
            modifier = Modifier
                .width(162.dp)
                .height(70.dp)
                .background(bgColor, RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
                .padding(6.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Text(
                    text = scenic.name,
                    color = if (index % 2 == 0) Color(0xFFF07171) else Color(0xFF6171C7),
                    fontSize = 14.sp,
                    fontWeight = SemiBold,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 2.dp),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // weight(1f) gives this box whatever height is left below the one-line name and
                // the 4dp spacer; the description inside is capped at two lines.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = scenic.description,
                            color = Color.Black,
                            fontSize = 10.sp,
                            fontWeight = SemiBold,
                            lineHeight = 14.sp,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }


    @Composable
    fun ScenicGridRow(
        scenics: List<ScenicSpot>,
        onNavigateToScenic: (ScenicSpot) -> Unit
    ) {
        // Places every item of scenics in this one row, not just two, spread with SpaceBetween
        // inside 14dp and 13dp side padding. Each item's navigate action is a
        // ScenicGridRowClickLambda built from onNavigateToScenic and that item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 14.dp,
                    end = 13.dp,
                    top = 20.dp,
                    bottom = 13.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            scenics.forEach { scenic ->
                ScenicItemColumn(
                    scenic = scenic,
                    onNavigate = ScenicGridRowClickLambda(onNavigateToScenic, scenic)
                )
            }

            // 如果只有一个景区，添加占位符保持对称
            if (scenics.size == 1) {
                Box(
                    modifier = Modifier
                        .width(150.dp)
                )
            }
        }
    }

    /**
     * chunked(2) splits the list into pairs with a shorter last chunk, e.g. five places give [a,
     * b], [c, d], [e]. Every chunk has at least one element, so rowItems[0] always exists, and an
     * empty list simply yields no rows. In a one-item last row the weight(1f), 150dp-high
     * placeholder takes the width left after the 150dp item and the 20dp spacing.
     */
    @Composable
    fun ScenicGridList(
        scenics: List<ScenicSpot>,
        onNavigateToScenic: (ScenicSpot) -> Unit
    ) {
        // 使用 LazyColumn 实现上下滑动
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 20.dp
                ),
            contentPadding = PaddingValues(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // 将添加的景点按每两个一组分组
            val gridList = scenics.chunked(2)

            items(gridList) { rowItems ->
                // 每行作为独立的 LazyColumn item
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // 第一个景区
                    ScenicItemColumn(
                        scenic = rowItems[0],
                        onNavigate = { onNavigateToScenic(rowItems[0]) }
                    )

                    // 第二个景区或占位符
                    if (rowItems.size > 1) {
                        ScenicItemColumn(
                            scenic = rowItems[1],
                            onNavigate = { onNavigateToScenic(rowItems[1]) }
                        )
                    } else {
                        // 占位符，保持两列布局
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(150.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * A centred spinner in AppColors.accentColor with a searching caption below; TravelContent
     * shows it whenever isLoading is true, on either tab.
     */
    @Composable
    fun LoadingContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = AppColors.accentColor)
                Spacer(modifier = Modifier.height(16.dp))
                Text("正在搜索附近地点...", color = Color(0xFF666666), fontSize = 14.sp)
            }
        }
    }

    /**
     * Centres errorMessage as 16sp grey text, styled the same as EmptyResultContent.
     */
    @Composable
    fun ErrorContent(errorMessage: String) {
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

    /**
     * A fixed no-results message; TravelContent shows it both for an empty list on the selected
     * tab and for a non-empty errorMessage.
     */
    @Composable
    fun EmptyResultContent() {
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

    /**
     * Renders the full screen, so it reads travelViewModel; calling it before onCreateView's
     * content has composed throws UninitializedPropertyAccessException.
     */
    @Composable
    fun TravelAroundPreview() {
        TravelAroundScreenContent()
    }

    /**
     * Passes the place's latitude, longitude and name to BusRouteActivity.start, followed by the
     * fixed arguments true and 0. requireActivity throws IllegalStateException if the fragment is
     * not attached to an activity when this is called.
     */
    internal fun routeToScenic(scenic: ScenicSpot) {
        BusRouteActivity.start(
            requireActivity(),
            scenic.location.latitude,
            scenic.location.longitude,
            scenic.name,
            true,
            0
        )
    }


}
