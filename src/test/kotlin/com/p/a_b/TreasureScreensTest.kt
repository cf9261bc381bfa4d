/*
 * Launches TreasureActivity with a fragment_type string and checks each hosted screen through its
 * Compose text and the intent a tap starts. open launches the activity and waits for Compose to
 * settle. started reads the next started activity inside onActivity, where the activity instance
 * is available. Before each test, the location manager is reset and ViewpointFragment's stored
 * instance is cleared, so each launch builds its screens anew.
 */
package com.p.a_b

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.base.scenic.activity.DisneyHongKongDetailActivity
import com.base.scenic.activity.DisneyShangHaiScenicDetailActivity
import com.base.scenic.activity.EditorPicTipsActivity
import com.base.scenic.activity.LeShanScenicDetailActivity
import com.p.a_b.bus.BusRouteActivity
import com.p.a_b.weather.WeatherWebViewActivity
import com.p.a_b.bus.BusTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens TreasureActivity hosts by fragment_type: VR scenes, the travel planning grid, the food and sights finder. */
@RunWith(RobolectricTestRunner::class)
class TreasureScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun freshProcess() {
        // the app keeps one location manager and one planning fragment per process; each test is a new process start
        BusTestSupport.resetLocationManager()
        ViewpointFragment.setInstance(null)
    }

    private fun open(type: String): ActivityScenario<TreasureActivity> =
        ActivityScenario.launch<TreasureActivity>(Intent(app, TreasureActivity::class.java).putExtra("fragment_type", type))
            .also { compose.waitForIdle() }

    private fun ActivityScenario<TreasureActivity>.started(): Intent {
        lateinit var next: Intent
        // onActivity runs the block on the main thread and returns after it, so next is set before
        // the return. If it were not set, the lateinit read would throw.
        onActivity { next = shadowOf(it).nextStartedActivity }
        return next
    }

    @Test
    fun vrTabListsTheScenesAndOpensThePanorama() {
        open("VrType").use { screen ->
            compose.onNodeWithText("丽江古城").assertExists()
            compose.onNodeWithText("雪域圣殿，信仰之巅").performClick()
            val next = screen.started()
            assertEquals(WeatherWebViewActivity::class.java.name, next.component!!.className)
            assertEquals("https://www.720yun.com/t/408jrz4asn8?scene_id=32423232", next.getStringExtra("url"))
            // The tapped subtitle belongs to the 布达拉宫 scene, so title carries the scene's name
            // rather than the tapped text.
            assertEquals("布达拉宫", next.getStringExtra("title"))
        }
    }

    @Test
    fun planningGridOpensTheSpotsGuide() {
        open("ViewpointType").use { screen ->
            compose.onNodeWithText("旅行规划").assertExists()
            compose.onNodeWithText("上海 迪士尼度假区").performClick()
            assertEquals(DisneyShangHaiScenicDetailActivity::class.java.name, screen.started().component!!.className)
        }
    }

    @Test
    fun everyPlanningSpotHasItsGuide() {
        // Maps each grid label to its expected guide. A plain name means EditorPicTipsActivity
        // with that name in type, and a class name means a dedicated activity.
        val guides = mapOf(
            "北京 故宫博物院" to "故宫博物院", "北京 环球度假区" to "环球度假区", "北京 八达岭长城" to "八达岭长城",
            "西安 秦始皇陵博物馆（兵马俑）" to "兵马俑", "杭州 西湖风景名胜区" to "西湖", "上海 外滩" to "外滩",
            "九寨沟 九寨沟风景区" to "九寨沟",
            "香港 迪士尼乐园" to DisneyHongKongDetailActivity::class.java.name, "乐山 峨眉山" to LeShanScenicDetailActivity::class.java.name
        )
        open("ViewpointType").use { screen ->
            for ((name, guide) in guides) {
                // Robolectric only records started activities, so the grid stays in front for the
                // next label. Each label is scrolled into view before the click.
                compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
                compose.onNodeWithText(name).performClick()
                val next = screen.started()
                // The label is passed as the assertion message, so a failure names the spot. Any
                // component other than EditorPicTipsActivity must equal the class name given.
                if (next.component!!.className == EditorPicTipsActivity::class.java.name) assertEquals(name, guide, next.getStringExtra("type"))
                else assertEquals(name, guide, next.component!!.className)
            }
        }
    }

    @Test
    fun foodAndSightsFinderListsBothTabsAndRoutesThere() {
        BusTestSupport.grantLocation()
        // Permission and position are set before open, so the screen finds them when it starts.
        BusTestSupport.setLocation(31.24, 121.49)
        open("TravelAroundType").use { screen ->
            compose.onNodeWithText("外滩").assertExists()
            compose.onNodeWithText("周边美食").performClick()
            compose.waitForIdle()
            // 外滩 disappearing shows that the food tab replaced the sights list instead of adding
            // to it.
            compose.onNodeWithText("外滩").assertDoesNotExist()
            compose.onNodeWithText("南翔馒头店(豫园店)").assertExists()
            compose.onAllNodesWithText("到这去")[0].performClick()
            val next = screen.started()
            assertEquals(BusRouteActivity::class.java.name, next.component!!.className)
            // Food spots take the route page with the spot's name as destination, not a guide.
            assertEquals("老正兴菜馆", next.getStringExtra("destination_name"))
        }
    }
}
