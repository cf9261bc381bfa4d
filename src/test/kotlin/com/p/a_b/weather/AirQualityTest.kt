/*
 * Checks the AirInfoActivity air-quality page against the local weather server. Expected values
 * come from the same server response through serverJson rather than being written into the test,
 * so the test follows whatever the server returns. It saves the default city, waits for the page
 * to fill and compares each pollutant field. It then clicks three entries and checks the intents
 * they start: a web page for a bundled asset, ExtendedinformationActivity with a string resource,
 * and an intent carrying flag 1.
 */
package com.p.a_b.weather

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jydq.tuchangyinxing.R
import com.p.a_b.AirInfoActivity
import com.p.a_b.ApiUrls
import com.p.a_b.ExtendedinformationActivity
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.serverJson
import com.p.a_b.startWeatherServer
import com.p.a_b.view
import com.p.a_b.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AirQualityTest {
    /**
     * Started at construction. JUnit makes a new instance for each test, so each test gets its own
     * server, which stop closes.
     */
    private val server = startWeatherServer()

    @After fun stop() = server.close()

    @Test
    fun airPageShowsPollutantsAndOpensTheGuides() {
        // the weather home has saved the default city
        SharedPrefUtil.saveList(ApplicationProvider.getApplicationContext(), "city", listOf(CityBean("110100", "北京", false)))
        val activity = Robolectric.buildActivity(AirInfoActivity::class.java).setup().get()
        // The page asks for air data for the saved city id 110100, so the expected JSON is fetched
        // with the same id.
        val air = serverJson(ApiUrls.airNowUrl + "110100").getAsJsonObject("now")
        // The test waits on two views, so the comparisons start only once both have text.
        waitUntil { activity.view<TextView>(R.id.pm_25).text.isNotEmpty() && activity.view<TextView>(R.id.air_status_txt).text.isNotEmpty() }
        assertEquals(air["pm2p5"].asString, activity.view<TextView>(R.id.pm_25).text.toString())
        assertEquals(air["pm10"].asString, activity.view<TextView>(R.id.pm_10).text.toString())
        assertEquals(air["no2"].asString, activity.view<TextView>(R.id.no2).text.toString())
        // The co reading is shown in the view with id co2.
        assertEquals(air["co"].asString, activity.view<TextView>(R.id.co2).text.toString())
        assertEquals(air["so2"].asString, activity.view<TextView>(R.id.so2).text.toString())
        assertEquals(air["o3"].asString, activity.view<TextView>(R.id.o3).text.toString())
        // category is shown with a label prefix, while level is shown as is.
        assertEquals("空气质量：" + air["category"].asString, activity.view<TextView>(R.id.air_quality_status).text.toString())
        assertEquals(air["level"].asString, activity.view<TextView>(R.id.air_quality_num).text.toString())

        activity.view<TextView>(R.id.home_item__layout_2).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WeatherWebViewActivity::class.java.name, web.component!!.className)
        // The guide opens as a WeatherWebViewActivity on a bundled asset page. Building that
        // activity from the captured intent checks the title it sets.
        assertEquals("file:///android_asset/ershisijieqi/index.html", web.getStringExtra("url"))
        val page = Robolectric.buildActivity(WeatherWebViewActivity::class.java, web).setup().get()
        assertEquals("24节气", page.view<TextView>(R.id.tv_title).text.toString())

        activity.view<TextView>(R.id.home_item__layout_yinyang).performClick()
        val guide = Robolectric.buildActivity(ExtendedinformationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("营养知识", guide.view<TextView>(R.id.ei_title).text.toString())
        assertEquals(guide.getString(R.string.health_lifestyle_three), guide.view<TextView>(R.id.ei_context).text.toString())
        activity.view<TextView>(R.id.home_item__layout_yali).performClick()
        // The third entry is checked only for its flag extra of 1, not for its target.
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("flag", 0))
    }
}
