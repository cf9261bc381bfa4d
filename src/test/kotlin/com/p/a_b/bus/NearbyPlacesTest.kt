/*
 * Covers the place detail, nearby category, keyword map search and nearby list screens, with the
 * device placed at Tiananmen. Each screen is launched from an intent and settled by idling the
 * main looper and Compose. It is then checked by its visible text and by the next activity the
 * shadow Application records after a tap. The map centre is read from the first MapView in the
 * window. Search radii show through which places appear: keyword search keeps places within 1000
 * metres and the nearby list within 2000.
 */
package com.p.a_b.bus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.p.a_b.bus.BusTestSupport.app
import com.p.transit.bus.viewmodel.SearchResult
import com.p.transit.bus.viewmodel.SearchResultData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun atTiananmen() {
        BusTestSupport.startHereWithLocation(39.9087, 116.3975)
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /**
     * Robolectric removes each intent as it is returned, so calls must follow the taps in the same
     * order.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The nested find returns the first MapView depth-first, and the !! fails the test when the
     * screen has no map.
     */
    private fun mapOf(activity: Activity): MapView {
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    @Test
    fun placeDetailShowsThePlaceAroundMeRelocatesAndOffersNearbyAndRoute() {
        // The place lies north of the device; the map is expected to centre on the device rather
        // than on the place.
        val place = SearchResult(id = "p1", name = "故宫博物院", description = "", address = "东城区景山前街4号", latLng = LatLng(39.9163, 116.3972))
        val intent = Intent(app, BusLocationDetailActivity::class.java).putExtra("search_result", place.toSerializableData())
        ActivityScenario.launch<BusLocationDetailActivity>(intent).use { scenario ->
            settle()
            compose.onNodeWithText("东城区景山前街4号").assertExists()
            // 39.9087 is the device position from the @Before, not the place's 39.9163.
            scenario.onActivity { assertEquals(39.9087, mapOf(it).map.mapStatus.target.latitude, 1e-6) }

            // Moving the device and tapping the locate button must recentre the map on the new fix
            // at 39.9055.
            BusTestSupport.setLocation(39.9055, 116.3976)
            compose.onNodeWithContentDescription("定位").performClick()
            settle()
            scenario.onActivity { assertEquals(39.9055, mapOf(it).map.mapStatus.target.latitude, 1e-6) }

            compose.onNodeWithText("搜周边").performClick()
            assertEquals(NearbyActivity::class.java.name, started().component?.className)
            // The route intent starts from the device's own position, shown by use_my_location
            // being true, and carries the place's name as destination.
            compose.onNodeWithText("到这去").performClick()
            val route = started()
            assertEquals(BusRouteActivity::class.java.name, route.component?.className)
            assertEquals("故宫博物院", route.getStringExtra("destination_name"))
            assertTrue(route.getBooleanExtra("use_my_location", false))
        }
    }

    @Test
    fun nearbyCategoriesAndSearchBoxOpenTheMapSearch() {
        BusTestSupport.setLocation(39.9075, 116.403) // at the 天安门东 stop: the address is the nearest street's
        ActivityScenario.launch(NearbyActivity::class.java).use {
            settle()
            compose.onNodeWithText("超市购物").performClick()
            val category = started()
            assertEquals(BusMapSearchActivity::class.java.name, category.component?.className)
            assertEquals("超市购物", category.getStringExtra("search_keyword"))

            compose.onNodeWithText("搜索路线、站点、目的地").performClick()
            // The search box is prefilled with the nearest street's address, and that address
            // becomes the keyword passed to the map search.
            assertEquals("东城区东长安街", started().getStringExtra("search_keyword"))
        }
    }

    @Test
    fun mapKeywordSearchListsPlacesWithin1000MetresWithDistancesAndOpensOne() {
        val intent = Intent(app, BusMapSearchActivity::class.java).putExtra("search_keyword", "景点")
        ActivityScenario.launch<BusMapSearchActivity>(intent).use {
            settle()
            compose.onNodeWithText("天安门广场").assertExists()
            compose.onNodeWithText("故宫博物院").assertExists()
            // 北海公园 appears in the 2000 metre nearby list but not here, which shows the smaller
            // 1000 metre radius.
            compose.onNodeWithText("北海公园").assertDoesNotExist()
            // substring = true matches any result whose distance text contains 米, and onFirst
            // accepts several of them.
            compose.onAllNodesWithText("米", substring = true).onFirst().assertExists()

            compose.onNodeWithText("天安门广场").performClick()
            val detail = started()
            assertEquals(BusLocationDetailActivity::class.java.name, detail.component?.className)
            // The tapped place reaches the detail screen as a serialised SearchResultData extra.
            assertEquals("天安门广场", (detail.getSerializableExtra("search_result") as SearchResultData).name)
        }
    }

    @Test
    fun nearbyListShowsPlacesWithin2000MetresAndACardPlansTheRoute() {
        val intent = Intent(app, MapNearbyActivity::class.java).putExtra("search_keyword", "景点")
        ActivityScenario.launch<MapNearbyActivity>(intent).use {
            settle()
            compose.onNodeWithText("附近的景点").assertExists()
            compose.onNodeWithText("北海公园").assertExists()
            compose.onNodeWithText("颐和园").assertDoesNotExist()

            compose.onNodeWithText("故宫博物院").performClick()
            val route = started()
            assertEquals(BusRouteActivity::class.java.name, route.component?.className)
            // The card's destination latitude is the place's own, 39.9163, not the device's.
            assertEquals(39.9163, route.getDoubleExtra("destination_latitude", 0.0), 1e-6)
        }
    }

    @Test
    fun nearbyListAsksForLocationAndSaysWhenNothingIsNear() {
        // The deny overrides the @Before grant for the first launch only; grantLocation restores
        // it before the second.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val denied = Intent(app, MapNearbyActivity::class.java).putExtra("search_keyword", "景点")
        ActivityScenario.launch<MapNearbyActivity>(denied).use { scenario ->
            settle()
            compose.onNodeWithText("需要定位权限").assertExists()
            scenario.onActivity { assertTrue(shadowOf(it).lastRequestedPermission.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION)) }
        }

        BusTestSupport.grantLocation()
        // With the grant back, a keyword with no place in range shows the empty-result text
        // instead of a list.
        val nothing = Intent(app, MapNearbyActivity::class.java).putExtra("search_keyword", "加油站")
        ActivityScenario.launch<MapNearbyActivity>(nothing).use {
            settle()
            compose.onNodeWithText("未找到相关地点").assertExists()
        }
    }
}
