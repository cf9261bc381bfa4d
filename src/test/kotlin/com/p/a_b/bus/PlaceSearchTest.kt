/*
 * Compose tests for BusSearchActivity, each starting from a fixed device location. They cover
 * typed suggestions, submitting a search, opening a place's detail and route screens, returning a
 * picked suggestion to a caller, the keyword history and a search made before any location fix
 * exists. settle() advances the main looper past the input debounce and then waits for Compose, so
 * each step sees the results of the one before it. Intents are read from the application's shadow,
 * which queues started activities in order.
 */
package com.p.a_b.bus

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.p.a_b.bus.BusTestSupport.app
import com.p.transit.bus.viewmodel.SearchResultData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun atTiananmen() {
        BusTestSupport.startHereWithLocation(39.9087, 116.3975)
    }

    /** Lets the 300 ms input debounce and the search callbacks run. */
    private fun settle() {
        // 400 ms is 100 ms past the 300 ms debounce, so the delayed query has fired by the time
        // Compose is asked to go idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        compose.waitForIdle()
    }

    private fun type(text: String) {
        // hasSetTextAction matches the editable search field, and onNode fails if more than one
        // node matches.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        settle()
    }

    @Test
    fun typingSuggestsSubmittingListsPlacesAndAPlaceOpensItsDetail() {
        // This is declared outside the scenario so the same intent can be launched again after the
        // first scenario closes.
        val detail: Intent
        ActivityScenario.launch(BusSearchActivity::class.java).use {
            type("故宫")
            compose.onNodeWithText("故宫博物院").assertExists()

            compose.onNodeWithText("搜索").performClick()
            settle()
            compose.onNodeWithText("东城区景山前街4号").assertExists()

            compose.onNodeWithText("故宫博物院").performClick()
            // nextStartedActivity removes the intent it returns, so the read at 139 gets the route
            // screen's intent and not this one.
            detail = shadowOf(app).nextStartedActivity
            assertEquals(BusLocationDetailActivity::class.java.name, detail.component?.className)
            assertEquals("故宫博物院", (detail.getSerializableExtra("search_result") as SearchResultData).name)

            // onFirst is used because more than one node has this text.
            compose.onAllNodesWithText("到这去").onFirst().performClick()
            val route = shadowOf(app).nextStartedActivity
            assertEquals(BusRouteActivity::class.java.name, route.component?.className)
            assertEquals("故宫博物院", route.getStringExtra("destination_name"))
        }
        // Relaunching the captured intent checks that the detail screen renders the address
        // carried in the serialized result.
        ActivityScenario.launch<BusLocationDetailActivity>(detail).use {
            compose.onNodeWithText("东城区景山前街4号").assertExists()
        }
    }

    @Test
    fun asAPickerTheTappedSuggestionIsReturnedWithItsPosition() {
        // A plain ComponentActivity acts as the caller, so the request code passed to start can be
        // read back from its shadow.
        val planner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BusSearchActivity.start(planner, isFromLocation = true, currentCity = "北京", requestCode = 1001)
        val request = shadowOf(planner).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)

        ActivityScenario.launchActivityForResult<BusSearchActivity>(request.intent).use { scenario ->
            type("天安门")
            compose.onNodeWithText("天安门广场").performClick()
            // In picker mode, tapping a suggestion finishes with RESULT_OK without a search being
            // submitted.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            val picked: Intent = scenario.result.resultData
            assertEquals("天安门广场", picked.getStringExtra("location_name"))
            assertEquals(39.9055, picked.getDoubleExtra("latitude", 0.0), 1e-6)
            assertEquals(116.3976, picked.getDoubleExtra("longitude", 0.0), 1e-6)
        }
    }

    @Test
    fun historyKeepsEachSearchedKeywordOnceUntilClearedAndAnEmptyKeywordDoesNothing() {
        ActivityScenario.launch(BusSearchActivity::class.java).use {
            // Submitting with an empty field must show neither the history nor the no-result
            // message.
            compose.onNodeWithText("搜索").performClick()
            settle()
            compose.onNodeWithText("搜索历史").assertDoesNotExist()
            compose.onNodeWithText("未找到相关地点").assertDoesNotExist()

            // "故宫" is searched twice. onNodeWithText at 187 fails if more than one node matches,
            // so that line proves the keyword is stored once.
            for (keyword in listOf("故宫", "天坛", "故宫", "外滩")) {
                compose.onNode(hasSetTextAction()).performTextClearance()
                type(keyword)
                compose.onNodeWithText("搜索").performClick()
                settle()
            }
            // 外滩 is suggested (it is in Shanghai) but no place in 北京 matches it
            compose.onNodeWithText("未找到相关地点").assertExists()
            compose.onNode(hasSetTextAction()).performTextClearance()
            settle()
            compose.onNodeWithText("搜索历史").assertExists()
            compose.onNodeWithText("外滩").assertExists()
            compose.onNodeWithText("天坛").assertExists()
            compose.onNodeWithText("故宫").assertExists()

            compose.onNodeWithText("清除").performClick()
            compose.onNodeWithText("搜索历史").assertDoesNotExist()
            // Nothing was removed from the queue earlier in this test, so null shows that no
            // activity was started at any point, including when history was cleared.
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun aSearchAfterTheStartupFoundNoFixWaitsForTheLocatedCity() {
        // With no last known GPS location, the activity starts without a fix. The location is only
        // supplied at 200, after startup has settled.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        ActivityScenario.launch(BusSearchActivity::class.java).use {
            settle()
            BusTestSupport.setLocation(39.9087, 116.3975)
            type("外滩")
            compose.onNodeWithText("搜索").performClick()
            settle()
            // The search completes with the no-result message once the location arrives, instead
            // of never showing an outcome.
            compose.onNodeWithText("未找到相关地点").assertExists()
        }
    }
}
