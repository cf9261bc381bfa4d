/*
 * Robolectric Compose tests that launch TreasureActivity with the travel fragment type, backed by
 * a local weather server that is created with each test instance and closed after each test. The
 * first test waits for today's forecast, read through today(...), to render, then checks the
 * temperatures, the weather text and a clothing label chosen from the maximum temperature. It then
 * taps the city name and checks which activity that starts. The second test starts with the server
 * closed so the first load fails, then brings up a new server and pauses and resumes the activity
 * to check that the weather loads.
 */
package com.p.a_b

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.p.a_b.weather.AddCityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TravelHomeTest {
    private val server = startWeatherServer()

    @get:Rule val rule = createEmptyComposeRule()

    @After fun stop() = server.close()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The extra carries the simple class name of the nested TravelType class, not an instance of
     * it.
     */
    private val travelIntent = Intent(ApplicationProvider.getApplicationContext(), TreasureActivity::class.java)
        .putExtra("fragment_type", TreasureActivity.FragmentType.TravelType::class.java.simpleName)

    @Test
    fun homeShowsTodayTheWeekAndTheLifeIndexes() {
        val scenario = ActivityScenario.launch<TreasureActivity>(travelIntent)
        val day = today("110100")
        val max = day["tempMax"].asString.toInt()
        // Both the maximum temperature and the today label must be on screen before the remaining
        // assertions run against the loaded forecast.
        waitUntil { shows("$max°") && shows("今天") }
        rule.onNodeWithText("/${day["tempMin"].asString}°").assertExists()
        rule.onNodeWithText(day["textDay"].asString).assertExists()
        // The ladder is checked from the top down, so a maximum of 27 fails the 33 test, passes
        // the 25 test and expects "T恤".
        val clothes = when { max >= 33 -> "短袖"; max >= 25 -> "T恤"; max >= 18 -> "夹克"; max >= 10 -> "毛衣"; else -> "棉服" }
        rule.onNodeWithText(clothes).assertExists()
        rule.onNodeWithText("穿衣指数").assertExists()

        rule.onNodeWithText("北京").performClick()
        scenario.onActivity {
            val next = shadowOf(it).nextStartedActivity
            assertEquals(AddCityActivity::class.java.name, next.component!!.className)
            // The default is true, so this assertion also fails if the extra is missing.
            assertEquals(false, next.getBooleanExtra("isMulti", true))
        }
    }

    @Test
    fun weatherThatFailedToLoadIsFetchedOnTheNextResume() {
        server.close()
        val scenario = ActivityScenario.launch<TreasureActivity>(travelIntent)
        rule.waitForIdle()
        lateinit var travel: TravelFragment
        // single() fails unless exactly one TravelFragment is attached.
        scenario.onActivity { travel = it.supportFragmentManager.fragments.filterIsInstance<TravelFragment>().single() }
        waitUntil { travel.refreshNeeded }

        // use closes this second server when the block ends.
        startWeatherServer().use {
            // Moving back to STARTED and then to RESUMED pauses and resumes the activity, which is
            // where the test expects the failed load to be retried.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            val max = today("110100")["tempMax"].asString
            waitUntil { shows("$max°") }
        }
    }
}
