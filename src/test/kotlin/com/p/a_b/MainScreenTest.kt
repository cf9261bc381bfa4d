/*
 * Drives MainWeatherActivity under Robolectric through its first screens. Without location
 * permission, the guide view main_location shows and main_layout stays hidden. Skipping the guide,
 * or asking through PermissionX and then granting or denying, must end on main_layout with
 * NaviFragment as the visible tab. The last test grants permission before launch and walks the
 * bottom navigation through every tab. Each test first clears the process-wide view model factory,
 * location manager and NaviFragment instance, so no state from an earlier activity carries over.
 */
package com.p.a_b

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.p.a_b.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The main screen: the location guide page, then the four tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule() // the tabs are Compose screens: the rule keeps Compose's clock in step with the test's

    private val app: Application = ApplicationProvider.getApplicationContext()
    /** The tab fragments and the location manager are process-wide singletons: each test starts a new process. */
    @Before
    fun fresh() {
        com.p.a_b.bus.freshViewModelFactory()
        com.p.a_b.bus.BusTestSupport.resetLocationManager()
        NaviFragment.naviFragment = null
    }

    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * setup() takes the activity through its start-up lifecycle before the test body receives it.
     */
    private fun start(test: (MainWeatherActivity) -> Unit) = test(Robolectric.buildActivity(MainWeatherActivity::class.java).setup().get())
    /**
     * single() needs exactly one visible fragment in weather_content. Tabs that are not selected
     * may stay added but must be hidden, or the call throws.
     */
    private fun shown(activity: MainWeatherActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.id == R.id.weather_content && !it.isHidden }

    private fun assertMainLayoutOnTab1(activity: MainWeatherActivity) {
        // Runs pending main-looper tasks first, so work posted by the click or the permission
        // callback has run before the views are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_location)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_layout)!!.visibility)
        assertTrue(shown(activity) is NaviFragment)
    }

    @Test
    fun withoutPermissionTheGuideShowsAndSkipLeadsToTab1() = start { activity ->
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_location)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_layout)!!.visibility)
        assertEquals(0xFF, Color.alpha(activity.findViewById<TextView>(R.id.main_location_tx)!!.currentTextColor)) // readable
        activity.findViewById<View>(R.id.skip_button)!!.performClick()
        assertMainLayoutOnTab1(activity)
    }

    @Test
    fun turnOnAsksForLocationAndGrantOrDenyLeadsToTab1() {
        // the device's location permission group, which PermissionX's explain dialog names
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = Manifest.permission_group.LOCATION; packageName = "android"; icon = android.R.drawable.ic_menu_mylocation; labelRes = android.R.string.ok })
        // Runs the same flow twice, denying first and then granting, each pass on a new activity.
        // Deny comes first because permissions granted on the shadow application remain for the
        // rest of the test.
        for (grant in listOf(false, true)) start { activity ->
            activity.findViewById<View>(R.id.main_location_tx)!!.performClick()
            ShadowLooper.idleMainLooper()
            // Tapping main_location_tx shows PermissionX's explain dialog before any system
            // request. Its positive button then triggers the real request.
            val explain = ShadowDialog.getLatestDialog()
            explain.window!!.decorView.findViewById<View>(com.permissionx.guolindev.R.id.positiveBtn)!!.performClick()
            ShadowLooper.idleMainLooper()
            // Robolectric records the request instead of showing a system dialog. The test answers
            // it by calling onRequestPermissionsResult with the recorded request code and
            // permissions.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(location.toList(), request.requestedPermissions.toList())
            // Granting on the shadow application keeps permission checks consistent with the
            // result passed below.
            if (grant) shadowOf(app).grantPermissions(*location)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(location.size) { result })
            ShadowLooper.idleMainLooper()
            if (!grant) // asked again with the reason: 取消
                ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(com.permissionx.guolindev.R.id.negativeBtn)!!.performClick()
            assertMainLayoutOnTab1(activity)
        }
    }

    @Test
    fun eachTabShowsItsFragment() {
        // Granted before launch, so the activity skips the guide, as assertMainLayoutOnTab1 then
        // checks.
        shadowOf(app).grantPermissions(*location)
        start { activity ->
            assertMainLayoutOnTab1(activity)
            val nav = activity.findViewById<BottomNavigationView>(R.id.main_menu)!!
            // Visits tabs 2, 3 and 4 and ends on tab 1, so returning to a tab that was already
            // created is also covered.
            for ((item, type) in listOf(R.id.navigation_tab2 to VRFragment::class.java, R.id.navigation_tab_3 to ViewpointAroundFragment::class.java,
                    R.id.navigation_tab_4 to TravelSettingFragment::class.java, R.id.navigation_tab_1 to NaviFragment::class.java)) {
                // Setting selectedItemId goes through the same selection handling as a tap.
                nav.selectedItemId = item
                ShadowLooper.idleMainLooper()
                assertTrue(type.isInstance(shown(activity)))
            }
        }
    }
}
