/*
 * Drives the main activity's default navigation tab on a 360x780 dp screen. With the grant, the
 * tab shows a map centred on the simulated position and its search bar starts place search.
 * Without it, the tab shows a prompt and no map, leads through the permission library's
 * explanation dialog to a platform request, and its search bar starts nothing. Before each test
 * the activity is built fresh: shared state is reset, the static fragment reference is cleared and
 * the device is placed at the same point.
 */
package com.p.a_b.bus

import android.Manifest
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.baidu.mapapi.map.MapView
import com.p.a_b.MainWeatherActivity
import com.p.a_b.NaviFragment
import com.p.a_b.common.R
import com.p.a_b.bus.BusTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Tab 1 (交通导航), the main screen's default tab, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class NaviTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun fresh() {
        freshViewModelFactory()
        BusTestSupport.resetLocationManager()
        // Cleared so the static field holds no fragment from an earlier test's activity.
        NaviFragment.naviFragment = null
        BusTestSupport.setLocation(39.9087, 116.3975)
    }

    /** The main screen; without permission its location guide is skipped to reach the tabs. */
    private fun showTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainWeatherActivity::class.java).setup().get()
        // The location guide's skip button is tapped only when it is shown, since with the grant
        // held the guide need not appear.
        activity.findViewById<View>(R.id.skip_button).let { if (it.isShown) it.performClick() }
        // Three rounds of looper and Compose idling let work posted in one round, such as a
        // location callback that recomposes, run in the next.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }
        return activity
    }

    /**
     * Depth-first search of the view tree for the first MapView; it returns null when the tab has
     * no map, which the permission-less test asserts.
     */
    private fun mapIn(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapIn(g.getChildAt(it)) } }

    @Test
    fun withPermissionTheMapCentresOnMeAndTheSearchBarOpensPlaceSearch() {
        BusTestSupport.grantLocation()
        val activity = showTab()
        val map = mapIn(activity.window.decorView)!!.map
        assertEquals(39.9087, map.mapStatus.target.latitude, 1e-6)
        assertEquals(116.3975, map.mapStatus.target.longitude, 1e-6)

        // The device has not moved, so tapping the locate button leaves the target at the same
        // fix.
        compose.onNodeWithContentDescription("定位").performClick()
        assertEquals(39.9087, map.mapStatus.target.latitude, 1e-6)

        compose.onNodeWithText("搜索路线、站点、目的地").performClick()
        assertEquals(BusSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutPermissionThePromptAsksForLocationAfterExplainingWhy() {
        val activity = showTab()
        compose.onNodeWithText("未开启定位权限").assertExists()
        assertTrue(mapIn(activity.window.decorView) == null)

        // PermissionX's explanation dialog names the permission group, which the platform knows.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.LOCATION"; labelRes = android.R.string.untitled })
        compose.onNodeWithText("去开启").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The positive button of the latest dialog carries on from the explanation to the platform
        // permission request checked next.
        dialog.findViewById<View>(com.permissionx.guolindev.R.id.positiveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // Without permission the search bar opens nothing.
        shadowOf(app).clearNextStartedActivities()
        compose.onNodeWithText("搜索路线、站点、目的地").performClick()
        // The queue was cleared just above, so null means the tap started no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
