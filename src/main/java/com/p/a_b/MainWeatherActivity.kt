/*
 * Runs the app's main screen: it sets up the status bar and accepts the Baidu map and location
 * privacy terms before initializing the map SDK, then shows either a location-permission guide or
 * the main layout. Granting, denying or skipping the permission all lead to the main layout, which
 * opens the navigation fragment. The bottom navigation bar swaps fragments in one shared
 * container. The fragments list records every fragment added there, so each switch hides them all
 * and then shows the chosen one again instead of adding a second copy.
 */
package com.p.a_b

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.p.navi.bus.utils.AppColors
import com.p.a_b.common.R
import com.p.a_b.weight.MyBottomNavView
import net.csdn.roundview.RoundTextView

class MainWeatherActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {

    /**
     * Every fragment ever added to the content container, in insertion order. Entries are never
     * removed, and membership decides between add and show.
     */
    private val fragments = ArrayList<Fragment>()

    //主页面
    private lateinit var mainLayout: ConstraintLayout

    //引导页，申请定位权限
    private lateinit var locationLayout: FrameLayout

    private lateinit var locationButton: RoundTextView
    private lateinit var skipButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_weather)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()
        // Both privacy agreements are set before SDKInitializer.initialize runs on the next lines.
        SDKInitializer.setAgreePrivacy(application, true)
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.initialize(application)
        initViews()
    }

    /**
     * Returning true for every item, including ids matched by no branch, marks the tapped item as
     * selected. Each tab reuses its fragment instance once one has been created.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navigation_tab_1) {
            showFragment(NaviFragment.getOrCreate())
        } else if (item.itemId == R.id.navigation_tab2) {
            // Looks up an already added VR fragment by type, so newInstance runs only until one is
            // in the list.
            showFragment(fragments.firstOrNull { it is VRFragment } ?: VRFragment.newInstance())
        } else if (item.itemId == R.id.navigation_tab_3) {
            showFragment(ViewpointAroundFragment.getOrCreateInstance())
        } else if (item.itemId == R.id.navigation_tab_4) {
            showFragment(fragments.firstOrNull { it is TravelSettingFragment } ?: TravelSettingFragment.newInstance())
        }
        return true
    }

    private fun initViews() {
        mainLayout = findViewById(R.id.main_layout)
        locationLayout = findViewById(R.id.main_location)
        locationButton = findViewById(R.id.main_location_tx)
        skipButton = findViewById(R.id.skip_button)

        // 设置颜色
        skipButton.setTextColor(AppColors.accentColor.toArgb())
        locationButton.setTextColor(AppColors.backgroundColor.toArgb())
        locationButton.setBackgroundColor(AppColors.accentColor.toArgb())

        // 检查是否已有定位权限
        if (hasLocationPermission()) {
            // 如果已有权限，显示主页面
            showMainLayout()
        } else {
            // 如果没有权限，显示引导页
            showLocationLayout()
        }

        // 点击定位按钮申请权限，点击跳过直接进入主页面
        locationButton.setOnClickListener { onLocationClick(it) }
        skipButton.setOnClickListener { onSkipClick(it) }

        val navView = findViewById<MyBottomNavView>(R.id.main_menu)
        // A null tint list makes the navigation icons keep their own drawable colours.
        navView.itemIconTintList = null
        navView.setOnItemSelectedListener(this)
    }

    /**
     * 检查是否已经获得定位权限
     */
    private fun hasLocationPermission(): Boolean {
        // Either precise or approximate location is enough to skip the guide screen.
        return PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionX.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 点击定位按钮
     */
    private fun onLocationClick(view: View) {
        requestLocationPermission()
    }

    /**
     * 点击"跳过"
     */
    private fun onSkipClick(view: View) {
        // 显示主页面
        showMainLayout()
    }

    /**
     * 申请定位权限
     */
    private fun requestLocationPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .explainReasonBeforeRequest().onExplainRequestReason { rationaleScope, deniedList ->
                showPermissionRationale(rationaleScope, deniedList)
            }.onForwardToSettings { deniedScope, deniedList ->
                showDeniedSettingsHint(deniedScope, deniedList)
            }.request { allGranted, grantedList, deniedList ->
                onPermissionResult(allGranted, grantedList, deniedList)
            }
    }

    /**
     * 显示权限请求对话框
     */
    private fun showPermissionRationale(scope: ExplainScope,denied:List<String>) {
        scope.showRequestReasonDialog(
            denied,
            "为了更好的体验，我们需要获取您的位置权限来提供精准的位置服务",
            "好的",
            "取消"
        )
    }

    private fun showDeniedSettingsHint(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "您需要在'设置'中手动授予必要的权限",
            "好的",
            "取消"
        )
    }

    /**
     * 处理权限请求结果
     */
    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Both outcomes open the main layout, so the app goes on without location when permission
        // is denied.
        if (allGranted) {
            // 权限全部授予，跳转到主页面
            showMainLayout()
        } else {
            // 权限被拒绝，也跳转到主页面
            showMainLayout()
        }
    }

    /**
     * Hides every recorded fragment, then shows or adds the target. For example, the first tap on
     * tab 2 adds a new VR fragment and records it. A later tap finds it in the list, so it is
     * shown again.
     */
    private fun showFragment(fragment: Fragment) {
        removeFragments()
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragments.contains(fragment)) {
            //判断是否添加过该Fragment
            ft.show(fragment)
        } else {
            //添加
            ft.add(R.id.weather_content, fragment)
            fragments.add(fragment)
        }
        ft.commit()
    }

    private fun showLocationLayout() {
        // 隐藏主页面，显示引导页
        mainLayout.visibility = View.GONE
        locationLayout.visibility = View.VISIBLE
    }

    private fun showMainLayout() {
        // 隐藏引导页，显示主页面
        locationLayout.visibility = View.GONE
        mainLayout.visibility = View.VISIBLE
        // Reached at startup, on skip and after the permission result. If getOrCreate returns an
        // instance already in the list, the repeat call only shows it.
        showFragment(NaviFragment.getOrCreate())
    }

    private fun removeFragments() {
        for (fragment in fragments) {
            // Each hide gets its own transaction and is committed before showFragment commits its
            // own. The target fragment is hidden as well, then shown again.
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.hide(fragment)
            ft.commit()
        }
    }
}
