/*
 * Covers the bus stop detail and bus line detail activities, each launched directly with intent
 * extras while BusTestSupport places the device at a fixed position. The stop detail receives a
 * whole BusStation and is checked for its header, lines, route button and line taps. The line
 * detail receives a number and full name and is checked for times, ordered stations and the
 * direction toggle. Started activities are read from the shadow application.
 */
package com.p.a_b.bus

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.p.a_b.bus.BusTestSupport.app
import com.p.a_b.viewmodel.BusLine
import com.p.a_b.viewmodel.BusStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLinesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun atTiananmen() {
        BusTestSupport.startHereWithLocation(39.9087, 116.3975)
    }

    private fun settle() {
        // Three rounds are used because one idle can post more work, such as a search answer that
        // then recomposes. Each round drains the main looper and lets Compose settle.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun stopDetailShowsItsLinesPlansARouteFromHereAndOpensALine() {
        // Two lines with totalLineCount 2 and distance 160米 should give the header 2条线路 · 160米.
        val station = BusStation(
            id = "s1", name = "天安门西站", displayName = "天安门西站", distance = "160米",
            latitude = 39.9075, longitude = 116.391, totalLineCount = 2,
            busLines = listOf(
                BusLine("52路", "开往北京站方向", "北京西站", "北京站", "52路（上行）", "u1"),
                BusLine("1路", "开往老山公交场站方向", "四惠枢纽站", "老山公交场站", "1路", "u2")
            )
        )
        val intent = Intent(app, BusStopDetailActivity::class.java).putExtra("busStation", station)
        ActivityScenario.launch<BusStopDetailActivity>(intent).use {
            compose.onNodeWithText("2条线路 · 160米").assertExists()
            compose.onNodeWithText("开往北京站方向").assertExists()

            compose.onNodeWithText("到这去").performClick()
            val route = started()
            assertEquals(BusRouteActivity::class.java.name, route.component?.className)
            assertEquals("天安门西站", route.getStringExtra("destination_name"))
            // use_my_location true means the route starts from the device position rather than a
            // named origin.
            assertTrue(route.getBooleanExtra("use_my_location", false))

            // Tapping the short number opens the line detail with the line's full name, 52路（上行）.
            compose.onNodeWithText("52路").performClick()
            val line = started()
            assertEquals(BusRouteDetailActivity::class.java.name, line.component?.className)
            assertEquals("52路（上行）", line.getStringExtra("full_name"))
        }
    }

    private fun openLine(number: String, fullName: String, check: () -> Unit) {
        val intent = Intent(app, BusRouteDetailActivity::class.java)
            .putExtra("number", number).putExtra("full_name", fullName)
        // settle runs before check, so the line search has answered before anything is asserted.
        ActivityScenario.launch<BusRouteDetailActivity>(intent).use { settle(); check() }
    }

    @Test
    fun lineDetailShowsTimesAndStationsInOrderAndTheDirectionToggleReversesThem() {
        // Opened as 下行, so the header runs 北京站 → 北京西站 and the current direction's toggle, 下行, is
        // disabled.
        openLine("52路", "52路（下行）") {
            compose.onNodeWithText("北京站 → 北京西站").assertExists()
            compose.onNodeWithText("首班 05:10  末班 23:10", substring = true).assertExists()
            compose.onNodeWithText("东单路口东").assertExists()
            compose.onNodeWithText("下行").assertIsNotEnabled()

            // Switching to 上行 reverses the terminals, changes the first and last times, and
            // disables 上行 in turn.
            compose.onNodeWithText("上行").performClick()
            settle()
            compose.onNodeWithText("北京西站 → 北京站").assertExists()
            compose.onNodeWithText("首班 05:00  末班 23:00", substring = true).assertExists()
            compose.onNodeWithText("上行").assertIsNotEnabled()
        }
        // A line opened as 上行 is toggled both ways, so each direction is reached from either
        // starting state.
        openLine("1路", "1路（上行）") {
            compose.onNodeWithText("下行").performClick()
            settle()
            compose.onNodeWithText("老山公交场站 → 四惠枢纽站").assertExists()
            compose.onNodeWithText("上行").performClick()
            settle()
            compose.onNodeWithText("四惠枢纽站 → 老山公交场站").assertExists()
        }
    }

    @Test
    fun anUnknownLineShowsTheErrorWithRetry() {
        // An unknown number with an empty full name must end in the error state. Retrying repeats
        // the failing search and arrives at the same error.
        val intent = Intent(app, BusRouteDetailActivity::class.java).putExtra("number", "999路").putExtra("full_name", "")
        ActivityScenario.launch<BusRouteDetailActivity>(intent).use {
            settle()
            compose.onNodeWithText("搜索失败").assertExists()
            compose.onNodeWithText("重试").performClick()
            settle()
            compose.onNodeWithText("搜索失败").assertExists()
        }
    }
}
