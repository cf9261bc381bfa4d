/*
 * Launches TreasureActivity on its InfoType screen against the local weather server and waits for
 * the first news item's title and time to appear. The expected text is read from the same server
 * the app queries, so the test follows whatever data the server returns. The server starts with
 * each test instance and is closed after each test.
 */
package com.p.a_b

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoTest {
    private val server = startWeatherServer()

    @get:Rule val rule = createEmptyComposeRule()

    @After fun stop() = server.close()

    @Test
    fun newsListShowsTitlesAndTimes() {
        ActivityScenario.launch<TreasureActivity>(
            Intent(ApplicationProvider.getApplicationContext(), TreasureActivity::class.java)
                .putExtra("fragment_type", TreasureActivity.FragmentType.InfoType::class.java.simpleName))
        // Reads result.newslist[0] straight from ApiUrls.travelUrl. An empty newslist throws here
        // rather than failing an assertion.
        val first = serverJson(ApiUrls.travelUrl).getAsJsonObject("result").getAsJsonArray("newslist")[0].asJsonObject
        // The test polls because the list is filled from a network answer, not during launch.
        waitUntil { rule.onAllNodesWithText(first["title"].asString).fetchSemanticsNodes().isNotEmpty() }
        waitUntil { rule.onAllNodesWithText(first["ctime"].asString).fetchSemanticsNodes().isNotEmpty() }
    }
}
