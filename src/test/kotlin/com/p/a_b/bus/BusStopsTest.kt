/*
 * Opens TreasureActivity on the bus stops screen with the device placed near 天安门西站 and the weather
 * server running. It checks the list end to end: nearby stops with lines and distance, expanding
 * and collapsing a stop, and opening its detail and the search page. It also checks the day's
 * temperature range and a refresh after the position moves. A separate test denies fine location
 * and expects coarse location alone to list the stops.
 */
package com.p.a_b.bus

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.p.a_b.TreasureActivity
import com.p.a_b.bus.BusTestSupport.app
import com.p.a_b.startWeatherServer
import com.p.a_b.today
import com.p.a_b.viewmodel.BusStation
import com.p.a_b.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusStopsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = startWeatherServer()

    @After
    fun stop() = server.close()

    @Before
    fun nearTiananmenWest() {
        BusTestSupport.startHereWithLocation(39.9080, 116.3920)
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * A getter, so each launch gets a new Intent.
     */
    private val intent get() = Intent(app, TreasureActivity::class.java)
        .putExtra("fragment_type", TreasureActivity.FragmentType.BusStopsType::class.java.simpleName)

    @Test
    fun approximateLocationAloneListsTheStops() {
        // Only fine location is denied, so the stops must come from coarse location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch<TreasureActivity>(intent).use { waitUntil { shows("天安门西站") } }
    }

    @Test
    fun stopsNearMeWithLinesDistanceExpandRefreshSearchAndWeather() {
        ActivityScenario.launch<TreasureActivity>(intent).use {
            waitUntil { shows("天安门西站") && shows("展开") }
            compose.onAllNodesWithText("52路").onFirst().assertExists()
            // Checked before expanding, while the stop's row is still collapsed.
            compose.onAllNodesWithText("……").onFirst().assertExists()
            val day = today("110100")
            // The range comes from today's forecast for 110100, read from the same server the
            // screen uses.
            waitUntil { shows("${day["tempMin"].asString}°C / ${day["tempMax"].asString}°C") }
            compose.onNodeWithText("北京市").assertExists()

            compose.onAllNodesWithText("展开").onFirst().performClick()
            compose.onNodeWithText("开往北京站方向").assertExists()
            compose.onNodeWithText("开往北京西站方向").assertExists()
            // Once the stop is expanded, 收起 may sit below the visible area, so it is scrolled into
            // view before the click.
            compose.onNodeWithText("收起").performScrollTo().performClick()
            compose.onNodeWithText("开往北京站方向").assertDoesNotExist()

            compose.onAllNodesWithText("详情").onFirst().performClick()
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(BusStopDetailActivity::class.java.name, detail.component?.className)
            // The detail receives the whole BusStation parcelable, so its name can be read back
            // from the extra.
            assertEquals("天安门西站", detail.getParcelableExtra<BusStation>("busStation")?.name)

            compose.onNodeWithText("搜索线路、站点、目的地").performClick()
            assertEquals(BusSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            // Moving the position changes nothing until refresh is tapped. onNode requires the
            // Button role to match exactly one node, and after the tap the list must show 王府井站.
            BusTestSupport.setLocation(39.9080, 116.4110)
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
            waitUntil { shows("王府井站") }
        }
    }
}
