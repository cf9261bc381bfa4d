/*
 * Shows a list of scenic spots near the user in a Fragment whose whole view is a Compose screen.
 * onCreateView builds the ViewModel, selects the scenic category once, and renders a screen that
 * collects uiStateFlow. While hasLocationPermission is false the screen shows a permission prompt,
 * which runs a PermissionX request; a grant, or the flag turning true, triggers
 * fetchCurrentLocation. Otherwise the body is chosen in this order: loading, error, empty result,
 * then the card list. Each card's "到这去" button passes its spot to navigateToScenic, which opens a
 * detail activity matched by name or falls back to bus route planning; the companion keeps one
 * shared fragment instance.
 */
package com.p.a_b

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.base.scenic.activity.DisneyHongKongDetailActivity
import com.base.scenic.activity.DisneyShangHaiScenicDetailActivity
import com.base.scenic.activity.EditorPicTipsActivity
import com.p.a_b.bus.BusRouteActivity
import com.p.a_b.bus.ui.LocationPermissionContent
import com.p.transit.common.R
import com.p.transit.bus.viewmodel.ScenicSpot
import com.p.transit.bus.viewmodel.TravelAroundUiState
import com.p.transit.bus.viewmodel.TravelAroundViewModel
import com.p.transit.bus.viewmodel.TravelCategory
import com.permissionx.guolindev.PermissionX

/**
 * travelViewModel is a lateinit field assigned only inside setContent, so the screen composables
 * and the permission callback can read it only after the Compose content has composed at least
 * once.
 */
class ViewpointAroundFragment : Fragment() {

    // TravelAroundViewModel实例
    private lateinit var travelViewModel: TravelAroundViewModel

    /**
     * 重写onCreateView方法，初始化Compose视图，获取ViewModel并设置旅游类别为景点类别。
     *
     * @param inflater 用于布局的 LayoutInflater
     * @param container 父视图
     * @param savedInstanceState 保存的实例状态
     * @return 根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's entire view, and its MATCH_PARENT layout params make
        // it fill whatever container it is added to.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            setContent {
                // viewModel() runs its initializer only when the current ViewModelStoreOwner has
                // no TravelAroundViewModel yet; on later recompositions it returns the stored
                // instance, so reassigning the field keeps the same object.
                travelViewModel = viewModel<TravelAroundViewModel>(
                    initializer = { TravelAroundViewModel(requireActivity().application) }
                )

                // 设置默认选中景点类别标签
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once each time this content enters composition,
                    // not on recomposition, so the scenic tab is selected again whenever the view
                    // is recreated.
                    travelViewModel.selectTab(TravelCategory.ScenicCategory)
                }

                // 显示页面内容
                ViewpointAroundScreenContent()
            }
        }
    }

    /**
     * 观察UI状态，若有位置权限，则调用获取当前位置方法。
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ViewpointAroundScreenContent() {
        // Reading uiState through the collected State makes this function recompose on every
        // emission of uiStateFlow.
        val uiState by travelViewModel.uiStateFlow.collectAsState()
        // 位置权限状态变化时获取定位
        LaunchedEffect(uiState.hasLocationPermission) {
            // The effect is keyed on the boolean, so it restarts only when the flag changes: a
            // first composition with true fetches once, and a later false-to-true change fetches
            // again.
            if (uiState.hasLocationPermission) {
                travelViewModel.fetchCurrentLocation()
            }
        }
        // 使用Scaffold布局，包含顶部应用栏
        Scaffold(
            topBar = { TopAppBar() },
            containerColor = Color.White
        ) { padding ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
            ) {
                // 根据是否有位置权限显示对应内容
                if (uiState.hasLocationPermission) {
                    // Only the Scaffold's top padding is applied to the Box, so the list can
                    // extend into the bottom inset area.
                    ViewpointContent(
                        modifier = Modifier.fillMaxSize(),
                        uiState = uiState,
                        onNavigateToScenic = { scenic -> navigateToScenic(scenic) }
                    )
                } else  {
                    // The prompt's button is the only route to requestLocationPermission in this
                    // class.
                    LocationPermissionContent(
                        subtitle = "用于查看附近景点信息及使用\n路线规划等功能",
                        onRequestPermission = { requestLocationPermission() }
                    )
                }

            }
        }
    }

    /**
     * 根据UI状态显示加载、错误、空结果或景点列表。
     *
     * @param modifier 列表的修饰符
     * @param uiState UI状态
     * @param onNavigateToScenic 点击列表项导航到景点详情的回调
     */
    @Composable
    fun ViewpointContent(
        modifier: Modifier = Modifier,
        uiState: TravelAroundUiState,
        onNavigateToScenic: (ScenicSpot) -> Unit,
    ) {
        // 根据不同的UI状态显示不同的内容
        when {
            // The when branches are checked top to bottom, so loading takes priority: with
            // isLoading true and errorMessage "x", the spinner is shown and the error is not.
            uiState.isLoading -> {
                // 显示加载状态
                LoadingContent()
            }

            // An error counts only when the message is non-empty; an empty string falls through to
            // the list or empty-result branch.
            uiState.errorMessage.isNotEmpty() -> {
                // 显示错误状态
                ErrorContent(uiState.errorMessage)
            }

            else -> {
                // The caller's modifier reaches only the list branch; the loading, error and empty
                // views size themselves with fillMaxSize.
                val scenicDemoList = uiState.surroundingScenics
                if (scenicDemoList.isEmpty()) {
                    // 显示空结果状态
                    EmptyResultContent()
                } else {
                    // 显示景点列表
                    ScenicListWithHeader(
                        scenics = scenicDemoList,
                        onNavigateToScenic = onNavigateToScenic,
                        modifier = modifier
                    )
                }
            }
        }

    }

    /**
     * 显示加载状态
     */
    @Composable
    fun LoadingContent() {
        // The spinner and its caption are stacked in a Column that is centred in the full
        // available area.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 显示加载指示器
                CircularProgressIndicator(
                    color = Color(0xFF398FF3)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "正在搜索周边景点...",
                    color = Color(0xFF131415),
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * 显示错误状态
     */
    @Composable
    fun ErrorContent(errorMessage: String) {
        // The error text is centred both in the screen and within its own lines, so long messages
        // wrap symmetrically.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 显示错误信息
                Text(
                    text = errorMessage,
                    color = Color(0xFF131415),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * 显示空结果状态
     */
    @Composable
    fun EmptyResultContent() {
        // Shown only when loading is false, the error message is empty and surroundingScenics has
        // no items.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "暂无周边景点",
                    color = Color(0xFF131415),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * 景点列表
     */
    @Composable
    fun ScenicListWithHeader(
        scenics: List<ScenicSpot>,
        onNavigateToScenic: (ScenicSpot) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The outer Box receives the caller's modifier, while the LazyColumn inside always fills
        // that Box.
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // contentPadding keeps 16dp around the list (20dp at the bottom) while still letting
            // items scroll under that padding, and spacedBy puts 8dp between cards only, not
            // before the first card or after the last.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // 景点列表项
                itemsIndexed(scenics) { _, scenic ->
                    ScenicCard(
                        scenic = scenic,
                        onNavigate = { onNavigateToScenic(scenic) }
                    )
                }
            }
        }
    }

    /**
     * 景点卡片
     */
    @Composable
    fun ScenicCard(
        scenic: ScenicSpot,
        onNavigate: () -> Unit
    ) {
        // Clipping the card Box to 8dp corners also clips its children, which rounds the cropped
        // background image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable  {

                }
        ) {
            // 背景图片
            Image(
                painter = painterResource(R.drawable.bg_scenic_item),
                contentDescription = "景点条目背景",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )

            // The image uses matchParentSize, which does not add to the Box's measured size, so
            // the card's height comes from this Column's text, divider and button.
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // 景点名称
                Text(
                    text = scenic.name,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // 分隔线
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    thickness = 0.5.dp,
                    color = Color.LightGray
                )

                // 描述和导航按钮区域
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 描述信息
                    Text(
                        text = scenic.description,
                        modifier = Modifier.weight(1f),
                        color = Color.Gray,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // 到这去按钮
                   Box(
                       modifier = Modifier
                           .clip(RoundedCornerShape(20.dp))
                           .background(Color(0xFF7986D2))
                           .clickable { onNavigate() }
                           .padding(horizontal = 12.dp, vertical = 6.dp),
                       contentAlignment = Alignment.Center
                   ) {
                       // Tapping this pill calls onNavigate, which ScenicListWithHeader wires to
                       // onNavigateToScenic and the screen wires to navigateToScenic for this
                       // card's spot.
                       Text(
                           text = "到这去",
                           color = Color.White,
                           fontSize = 12.sp
                       )
                   }
                }
            }
        }
    }
    /**
     * This local composable, not the Material3 TopAppBar, fills the Scaffold's topBar slot. The
     * background is applied before statusBarsPadding, so the colour also covers the status bar,
     * and the 50dp height applies below that inset.
     */
    @Composable
    fun TopAppBar(){
        // 标题栏
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF7986D2))
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // fillMaxWidth together with TextAlign.Center centres the title horizontally, and
            // align(Alignment.Center) centres it vertically within the 50dp bar.
            Text(
                text = "周边景点",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                fontSize = 22.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }

    // 预览页面内容
    @Preview
    @Composable
    fun ViewpointAroundPreview() {
        // Calls the screen content directly, so the preview needs travelViewModel to be assigned
        // before it composes.
        ViewpointAroundScreenContent()
    }

    // 函数：导航到景点页面
    private fun navigateToScenic(scenic: ScenicSpot) {
        // 为特定景点使用专门的Activity展示
        if (scenic.name.contains("上海") && scenic.name.contains("迪士尼度假区")) {
            // 使用上海迪士尼景点详情页面
            val intent = Intent(requireContext(), DisneyShangHaiScenicDetailActivity::class.java)
            // The branches are tried top to bottom, and the first substring match on scenic.name
            // wins. The first two branches each need both fragments present, and a name matching
            // no branch goes to BusRouteActivity.start with the spot's latitude, longitude and
            // name plus the literal true and 0.
            startActivity(intent)
        } else if (scenic.name.contains("香港") && scenic.name.contains("迪士尼乐园")) {
            // 使用香港迪士尼景点详情页面
            val intent = Intent(requireContext(), DisneyHongKongDetailActivity::class.java)
            startActivity(intent)
        } else if (scenic.name.contains("八达岭长城")) {
            // 使用八达岭长城示例页面
            val intent = Intent(requireContext(), EditorPicTipsActivity::class.java)
            // The "type" extra carries the same fragment that was matched, so
            // EditorPicTipsActivity receives one of four fixed strings.
            intent.putExtra("type", "八达岭长城")
            startActivity(intent)
        } else if (scenic.name.contains("故宫博物院")) {
            // 使用故宫博物院示例页面
            val intent = Intent(requireContext(), EditorPicTipsActivity::class.java)
            intent.putExtra("type", "故宫博物院")
            startActivity(intent)
        } else if (scenic.name.contains("兵马俑") || scenic.name.contains("秦始皇") && scenic.name.contains("博物")) {
            // 使用兵马俑示例页面
            val intent = Intent(requireContext(), EditorPicTipsActivity::class.java)
            // Because && binds tighter than ||, this branch matches any name containing "兵马俑", or
            // a name containing both "秦始皇" and "博物".
            intent.putExtra("type", "兵马俑")
            startActivity(intent)
        } else if (scenic.name.contains("外滩")) {
            // 使用外滩示例页面
            val intent = Intent(requireContext(), EditorPicTipsActivity::class.java)
            intent.putExtra("type", "外滩")
            startActivity(intent)
        } else {
            // 使用路线搜索页面作为默认导航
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


    // 函数：请求位置权限
    private fun requestLocationPermission() {
        // Both fine and coarse location are requested. Either grant is enough, so granting coarse
        // alone also fetches the location.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "为了更好的用户体验，我们需要获取您的定位权限来查看附近景点",
                    "同意",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在设置中手动授予定位权限",
                    "去设置",
                    "取消"
                )
            }
            .request { _, grantedList, deniedList ->
                if (grantedList.isNotEmpty()) {
                    // The request callback runs after PermissionX has shown its reason and
                    // settings dialogs, which the builder calls above configure.
                    travelViewModel.fetchCurrentLocation()
                } else {
                    // deniedList is inserted with the list's toString, for example
                    // "[android.permission.ACCESS_FINE_LOCATION,
                    // android.permission.ACCESS_COARSE_LOCATION]".
                    Toast.makeText(context, "定位权限被拒绝: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * The companion holds one ViewpointAroundFragment reference for the whole process, separate
     * from any FragmentManager; it changes only through setInstance or the first
     * getOrCreateInstance call.
     */
    companion object {
        /**
         * Stays null until getOrCreateInstance or setInstance assigns it, and returns to null only
         * when setInstance(null) is called.
         */
        private var instance: ViewpointAroundFragment? = null

        fun getInstance(): ViewpointAroundFragment? {
            return instance
        }

        fun getOrCreateInstance(): ViewpointAroundFragment {
            // A new fragment is created only when none is stored, so repeated calls return the
            // same object until setInstance replaces or clears it.
            if (getInstance() == null) {
                setInstance(ViewpointAroundFragment())
            }
            return getInstance()!!
        }

        fun setInstance(instance: ViewpointAroundFragment?) {
            // The class-qualified name refers to the companion property, which the parameter of
            // the same name would otherwise shadow.
            ViewpointAroundFragment.instance = instance
        }
    }
}
