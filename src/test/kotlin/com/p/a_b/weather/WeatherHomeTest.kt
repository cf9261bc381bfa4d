/*
 * Opens TreasureActivity on its weather fragment with the local weather server running and checks
 * the home screen. It covers the default city, the weekday line, the links to the picker and
 * settings, today's figures, the seven-day list, the weather animation and the day's article.
 * Expected weather values come from today("110100"), and each is compared with the unit suffix the
 * view appends.
 */
package com.p.a_b.weather

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.jydq.tuchangyinxing.R
import com.p.a_b.TreasureActivity
import com.p.a_b.startWeatherServer
import com.p.a_b.today
import com.p.a_b.waitUntil
import com.p.a_b.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weatherserver.WeatherServer
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WeatherHomeTest {
    /**
     * lateinit because start creates the server before every test.
     */
    private lateinit var server: WeatherServer

    @Before fun start() { server = startWeatherServer() }
    @After fun stop() { server.close() }

    /**
     * The extra names the fragment by the simple class name of a FragmentType subclass.
     */
    private fun openWeatherHome() = Robolectric.buildActivity(
        TreasureActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), TreasureActivity::class.java)
            .putExtra("fragment_type", TreasureActivity.FragmentType.WeatherType::class.java.simpleName)
    ).setup().get()

    @Test
    fun weatherHomeShowsDefaultCityAndOpensPickerAndSettings() {
        val activity = openWeatherHome()
        assertEquals("北京", activity.view<TextView>(R.id.tv_location).text.toString())
        assertTrue(activity.view<TextView>(R.id.ll_time).text.startsWith("星期"))
        // The round indicator stays hidden with a single saved city; AddCityTest shows it after a
        // second city is added.
        assertEquals(View.GONE, activity.view<View>(R.id.ll_round).visibility)

        activity.view<View>(R.id.ll_location).performClick()
        assertEquals(AddCityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.view<View>(R.id.settIv).performClick()
        // Settings is checked by class name string only.
        assertEquals("com.valbelix.setting.SettSetActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cityPageShowsTodaysWeatherSevenDaysAndTheDaysArticle() {
        val activity = openWeatherHome()
        val day = today("110100")
        val temp = activity.view<TextView>(R.id.tv_temp)
        // The test waits for the pressure field, then advances the looper clock two seconds so
        // updates posted with a delay have run before the temperature is read.
        waitUntil { activity.view<TextView>(R.id.tv_wind_pa_value).text.isNotEmpty() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The large temperature shows the day's maximum.
        assertEquals(day["tempMax"].asString, temp.text.toString())
        assertEquals(day["feelsLike"].asString + "℃", activity.view<TextView>(R.id.tv_tigan_wendu).text.toString())
        assertEquals(day["precip"].asString + "mm", activity.view<TextView>(R.id.tv_water_value).text.toString())
        assertEquals(day["pressure"].asString + "hPa", activity.view<TextView>(R.id.tv_wind_pa_value).text.toString())
        assertEquals(day["windSpeedDay"].asString + "km/h", activity.view<TextView>(R.id.tv_wind_speed_value).text.toString())
        assertTrue(activity.view<TextView>(R.id.tv_now).text.contains("湿度:" + day["humidity"].asString + "%"))
        val sevenDays = activity.view<RecyclerView>(R.id.rv_forecast7)
        assertEquals(7, sevenDays.adapter!!.itemCount)
        // fxDate is yyyy-MM-dd: the card shows its month and day
        assertEquals(day["fxDate"].asString.substring(5), sevenDays.getChildAt(0).findViewById<TextView>(R.id.tv_date).text.toString())
        // The animation loads its composition asynchronously, so the test waits until it is set.
        waitUntil { activity.view<LottieAnimationView>(R.id.weather_lottie_layout).composition != null }

        val articles = com.google.gson.JsonParser.parseString(
            activity.assets.open("good_article.json").reader().readText()).asJsonArray
        // The article is chosen by day of month: the 1st uses index 0 and the 31st uses index 30,
        // so the asset needs at least 31 entries.
        val article = articles[Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1].asJsonObject
        waitUntil { activity.view<TextView>(R.id.tv_content).text.isNotEmpty() }
        assertEquals(article["content"].asString, activity.view<TextView>(R.id.tv_content).text.toString())
        // The title carries a leading dash prefix.
        assertEquals("——" + article["title"].asString, activity.view<TextView>(R.id.tv_title).text.toString())
    }
}
