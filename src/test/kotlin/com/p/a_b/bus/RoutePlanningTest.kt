/*
 * Follows route planning from two entry points, with the device at Tiananmen. The route screen
 * opened for a destination lists transit results first, switches to driving and back through its
 * mode tabs, and a transit card opens the transfer plan. The travel settings screen's walking card
 * opens the map planner with mode 3. Picking start and end is simulated by handing picker results
 * back to the planner's shadow; this yields walking routes, and a route card starts walking
 * guidance.
 */
package com.p.a_b.bus

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.p.a_b.TravelSettingActivity
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoutePlanningTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun hereAtTiananmen() {
        BusTestSupport.startHereWithLocation(39.9055, 116.3976)
    }

    @Test
    fun routeToAPlaceInFourModesAndACardOpensTheTransferPlan() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With 0 the screen opens on transit results, which show without a tab tap; NavigationTest
        // passes 1 and taps a drive card straight away.
        BusRouteActivity.start(host, 39.9085, 116.46, "国贸", true, 0)
        val intent = shadowOf(host).nextStartedActivity
        ActivityScenario.launch<BusRouteActivity>(intent).use {
            compose.onNodeWithText("我的位置").assertExists()
            compose.onNodeWithText("国贸").assertExists()
            compose.onAllNodesWithText("地铁1号线").onFirst().assertExists()

            compose.onNodeWithText("驾车").performClick()
            compose.onAllNodesWithText("驾行路线").onFirst().assertExists()

            compose.onNodeWithText("公共交通").performClick()
            compose.onAllNodesWithText("地铁1号线").onFirst().performClick()
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(BusRouteLineDetailActivity::class.java.name, detail.component?.className)
        }
    }

    @Test
    fun tab4CardOpensThePlannerWhosePickedPlacesGiveRoutesAndACardStartsNavigation() {
        val settings = Robolectric.buildActivity(TravelSettingActivity::class.java).setup().get()
        compose.onNodeWithText("公司").assertExists()
        compose.onNodeWithText("家").assertExists()
        compose.onNodeWithText("步行").performClick()
        val plannerIntent = shadowOf(settings).nextStartedActivity
        // The walking card sends transport_mode 3; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(3, plannerIntent.getIntExtra("transport_mode", -1))

        ActivityScenario.launch<MapRouteActivity>(plannerIntent).use { scenario ->
            compose.onNodeWithText("请选择出发地").performClick()
            scenario.onActivity { planner ->
                val pick = shadowOf(planner).nextStartedActivityForResult
                assertEquals(BusSearchActivity::class.java.name, pick.intent.component?.className)
                assertEquals(1001, pick.requestCode)
                shadowOf(planner).receiveResult(pick.intent, Activity.RESULT_OK, picked("天安门广场", 39.9055, 116.3976))
            }
            compose.onNodeWithText("请选择目的地").performClick()
            scenario.onActivity { planner ->
                val pick = shadowOf(planner).nextStartedActivityForResult
                // The end is requested with 1002, so the planner can tell which field the result
                // fills.
                assertEquals(1002, pick.requestCode)
                shadowOf(planner).receiveResult(pick.intent, Activity.RESULT_OK, picked("故宫博物院", 39.9163, 116.3972))
            }
            // The start field now shows the picked name in place of its placeholder.
            compose.onNodeWithText("天安门广场").assertExists()
            compose.onAllNodesWithText("步行路线").onFirst().performClick()
            // Idling lets planning reach the point where it starts walking guidance.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(WalkNaviActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    /**
     * Builds the extras a picker returns, with the same keys PlaceSearchTest reads from a real
     * pick: location_name, latitude and longitude.
     */
    private fun picked(name: String, lat: Double, lng: Double) =
        Intent().putExtra("location_name", name).putExtra("latitude", lat).putExtra("longitude", lng)
}
