/*
 * Exercises turn-by-turn guidance with the device placed at one point in Beijing. It follows a
 * drive card to the map guidance screen and out by its back arrow, and opens walking guidance
 * straight from the plan manager. It also checks that identical ends start nothing and that the
 * view model returns the same bike guidance view on repeat calls. Screens are reached through the
 * intents the shadow Application records, and on-screen text is read by walking the view tree.
 */
package com.p.a_b.bus

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.baidu.mapapi.model.LatLng
import com.p.navi.bus.utils.NaviPlanManager
import com.p.transit.bus.viewmodel.NaviViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun hereAtTiananmen() {
        BusTestSupport.startHereWithLocation(39.9055, 116.3976)
    }

    @Test
    fun driveCardPlansThenGuidesAndTheBackArrowEndsNavigation() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BusRouteActivity.start(host, 39.9085, 116.46, "国贸", true, 1)
        // Under Robolectric start only records the intent on the host's shadow, so the scenario
        // launches it to put the route screen up.
        ActivityScenario.launch<BusRouteActivity>(shadowOf(host).nextStartedActivity).use {
            compose.onAllNodesWithText("驾行路线").onFirst().performClick()
            // Idling after the tap lets the posted planning work reach the point where it starts
            // guidance; the intent is read after the scenario closes.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val navi = shadowOf(app).nextStartedActivity
        assertEquals(MapNaviActivity::class.java.name, navi.component?.className)
        assertEquals("drive", navi.getStringExtra("route_type"))
        // The tiny delta shows the destination latitude reaches the guidance intent unchanged from
        // the value passed to start.
        assertEquals(39.9085, navi.getDoubleExtra("end_lat", 0.0), 1e-9)

        ActivityScenario.launch<MapNaviActivity>(navi).use { scenario ->
            compose.onNodeWithText("驾车导航").assertExists()
            // The remaining-distance line is read from the view tree rather than through Compose
            // nodes.
            scenario.onActivity { assertTrue(texts(it.window.decorView).any { t -> t.startsWith("剩余 ") }) }
            compose.onNodeWithContentDescription("退出导航").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun walkPlanOpensTheGuidanceScreenWithItsLicenceTextAndBackFinishes() {
        // Planning between these two points with NaviState.Stopped leads to the walking screen,
        // while Idle in eachNavigationViewIsCreatedOnce leads to a bike route.
        NaviPlanManager.getInstance().planNavigation(app, LatLng(39.9055, 116.3976), LatLng(39.9163, 116.3972), "天安门广场", "故宫博物院", NaviState.Stopped)
        shadowOf(Looper.getMainLooper()).idle()
        val walk = shadowOf(app).nextStartedActivity
        assertEquals(WalkNaviActivity::class.java.name, walk.component?.className)

        val controller = Robolectric.buildActivity(WalkNaviActivity::class.java, walk).setup()
        val shown = texts(controller.get().window.decorView)
        // The message argument prints every text found, so a failure shows what the screen held
        // instead.
        assertTrue(shown.toString(), "剩余 1.6公里 · 22分钟" in shown)
        assertTrue("审图号：GS(2023)3206" in shown)
        // The back press is sent to the controller's instance, and isFinishing is read from that
        // same instance.
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun planningFailsWithoutStartingGuidanceWhenTheEndsCoincide() {
        val here = LatLng(39.9055, 116.3976)
        // Both Stopped and Running are tried with identical ends; after idling, neither call has
        // started an activity.
        NaviPlanManager.getInstance().planNavigation(app, here, here, "我的位置", "我的位置", NaviState.Stopped)
        NaviPlanManager.getInstance().planNavigation(app, here, here, "我的位置", "我的位置", NaviState.Running)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachNavigationViewIsCreatedOnce() {
        NaviPlanManager.getInstance().planNavigation(app, LatLng(39.9055, 116.3976), LatLng(39.9163, 116.3972), "天安门广场", "故宫博物院", NaviState.Idle)
        shadowOf(Looper.getMainLooper()).idle()
        val bike = shadowOf(app).nextStartedActivity
        assertEquals("bike", bike.getStringExtra("route_type"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = NaviViewModel2()
        viewModel.prepareNaviUi(activity, NaviState.Idle)
        val view = viewModel.getBikeNaviView(activity)
        assertNotNull(view)
        // assertSame on a second call shows the bike view is created once and then handed back
        // again.
        assertSame(view, viewModel.getBikeNaviView(activity))
    }

    /**
     * Collects the text of every TextView under a view, depth-first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
