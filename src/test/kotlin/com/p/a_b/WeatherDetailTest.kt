/*
 * Launches WeatherActivity through the compose rule against the local weather server and compares
 * its detail screen with the server's data for 110100. From the forecast it checks today's high,
 * sunrise and feels-like. From the air reading it checks category and AQI. Tapping the city must
 * start AddCityActivity with isMulti false, and the back control must finish the activity.
 */
package com.p.a_b

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.p.a_b.weather.AddCityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherDetailTest {
    private val server = startWeatherServer()

    /**
     * The rule launches WeatherActivity before each test, after the field initializer above has
     * already started the server.
     */
    @get:Rule val rule = createAndroidComposeRule<WeatherActivity>()

    @After fun stop() = server.close()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun detailShowsTodayAirAndSevenDaysAndOpensThePicker() {
        val day = today("110100")
        val air = serverJson(ApiUrls.airNowUrl + "110100").getAsJsonObject("now")
        // Waits on texts from both answers, the forecast and the air reading, plus the 后天 label.
        // Both requests must have landed before the one-shot checks below.
        waitUntil { shows("最高温度${day["tempMax"].asString}°C") && shows(air["category"].asString) && shows("后天") }
        rule.onNodeWithText("日出 ${day["sunrise"].asString}").assertExists()
        rule.onNodeWithText(air["aqi"].asString).assertExists()
        rule.onNodeWithText("${day["feelsLike"].asString}").assertExists()

        rule.onNodeWithText("北京").performClick()
        val next = shadowOf(rule.activity).nextStartedActivity
        assertEquals(AddCityActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("isMulti", true))
        rule.onNodeWithContentDescription("返回").performClick()
        // isFinishing turns true as soon as finish() is called, so no looper run is needed first.
        assertTrue(rule.activity.isFinishing)
    }
}
