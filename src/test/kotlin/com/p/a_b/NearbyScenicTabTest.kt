/*
 * Hosts ViewpointAroundFragment in a bare FragmentActivity and checks what it shows for a given
 * device position. Cases covered: the nearby list with its 到这去 buttons, the permission page
 * without a grant, and the location error when permission is granted but no position is set.
 * Positions come from BusTestSupport, whose location manager is reset before each test and before
 * each goToNearest call. The guide test shows that the tapped spot's name picks the target: a
 * dedicated detail activity, EditorPicTipsActivity with the name in type, or otherwise
 * BusRouteActivity.
 */
package com.p.a_b

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.base.scenic.activity.DisneyHongKongDetailActivity
import com.base.scenic.activity.DisneyShangHaiScenicDetailActivity
import com.base.scenic.activity.EditorPicTipsActivity
import com.p.a_b.bus.BusRouteActivity
import com.p.a_b.bus.BusTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Tab 3 (ViewpointAroundFragment): nearby scenic spots from the POI search around the device's fix. */
@RunWith(RobolectricTestRunner::class)
class NearbyScenicTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The app keeps one location manager (and its last fix) per process; each visit here is a new process start. */
    @Before
    fun freshLocationManager() = BusTestSupport.resetLocationManager()

    /**
     * Resets before granting and setting the position, so the new location manager holds only this
     * position.
     */
    private fun at(lat: Double, lng: Double) {
        freshLocationManager()
        BusTestSupport.grantLocation()
        BusTestSupport.setLocation(lat, lng)
    }

    private fun tab(): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the fragment synchronously, so its Compose content exists before
        // waitForIdle runs.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ViewpointAroundFragment()).commitNow()
        compose.waitForIdle()
        return controller
    }

    /** Taps 到这去 on the nearest spot to (lat, lng) and returns what it started. */
    private fun goToNearest(lat: Double, lng: Double): android.content.Intent {
        at(lat, lng)
        tab().use { controller ->
            compose.onAllNodesWithText("到这去")[0].performClick()
            // Returning from inside use still runs its close, so each goToNearest tears down its
            // activity before the next one is built.
            return shadowOf(controller.get()).nextStartedActivity
        }
    }

    @Test
    fun nearbySpotsListAndGoThereOpensTheGuide() {
        at(31.24, 121.49)
        tab().use { controller ->
            compose.onNodeWithText("周边景点").assertExists()
            compose.onNodeWithText("外滩").assertExists()
            compose.onNodeWithText("东方明珠广播电视塔").assertExists()
            // The first 到这去 belongs to 外滩. That spot has a guide, so EditorPicTipsActivity opens
            // with the spot name in type.
            compose.onAllNodesWithText("到这去")[0].performClick()
            val next = shadowOf(controller.get()).nextStartedActivity
            assertEquals(EditorPicTipsActivity::class.java.name, next.component!!.className)
            assertEquals("外滩", next.getStringExtra("type"))
        }
    }

    @Test
    fun withoutPermissionThePermissionPageShows() {
        // With no grant and no position, the permission text shows and the empty-list text must
        // not. The list is never reached without permission.
        tab().use {
            compose.onNodeWithText("用于查看附近景点信息及使用\n路线规划等功能").assertExists()
            compose.onNodeWithText("暂无周边景点").assertDoesNotExist()
        }
    }

    @Test
    fun withoutAFixTheLocationErrorShows() {
        // Permission is granted but no position is set, so the fragment shows the location error
        // text instead of a list.
        BusTestSupport.grantLocation()
        tab().use {
            compose.onNodeWithText("获取位置失败: 无法获取有效定位依据导致定位失败").assertExists()
        }
    }

    @Test
    fun guideIsChosenBySpotNameElseTheRoutePage() {
        // Each position is chosen so its nearest spot decides the outcome. Two spots map to their
        // own detail activities, and two map to EditorPicTipsActivity with the spot name in type.
        assertEquals(DisneyShangHaiScenicDetailActivity::class.java.name, goToNearest(31.144, 121.657).component!!.className)
        assertEquals(DisneyHongKongDetailActivity::class.java.name, goToNearest(22.313, 114.0413).component!!.className)
        assertEquals("兵马俑", goToNearest(34.3853, 109.2785).getStringExtra("type"))
        assertEquals("故宫博物院", goToNearest(39.9163, 116.3972).getStringExtra("type"))
        // 天安门广场 has no guide, so the fallback is BusRouteActivity with the spot's name and
        // latitude as destination extras. The latitude is compared within 1e-6.
        val route = goToNearest(39.9055, 116.3976)
        assertEquals(BusRouteActivity::class.java.name, route.component!!.className)
        assertEquals("天安门广场", route.getStringExtra("destination_name"))
        assertEquals(39.9055, route.getDoubleExtra("destination_latitude", 0.0), 1e-6)
    }
}
