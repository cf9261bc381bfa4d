/*
 * Opens TreasureActivity on its calendar fragment and compares the almanac and horoscope text it
 * shows with the local server's answers to the same queries. almanac builds the lunar request for
 * a date. horoscope joins a sign's title, grade and content with newlines, the format the details
 * view is expected to show. dayCell searches the view tree for a TextView with the given text and
 * is used to click a day in the calendar.
 */
package com.p.a_b.weather

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.haibin.calendarview.CalendarView
import com.jydq.tuchangyinxing.R
import com.p.a_b.ApiUrls
import com.p.a_b.TreasureActivity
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
import java.net.URLEncoder
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val server = startWeatherServer()

    @After fun stop() = server.close()

    private fun almanac(date: LocalDate) = serverJson(ApiUrls.getLunarUrl() + "&date=$date").getAsJsonObject("result")

    private fun horoscope(sign: String) =
        serverJson(ApiUrls.getXingzuoUrl() + URLEncoder.encode(sign, "UTF-8")).getAsJsonObject("result")
            .let { it["title"].asString + "\n" + it["grade"].asString + "\n" + it["content"].asString }

    private fun dayCell(parent: View, text: String): View? = when {
        parent is TextView && parent.text.toString() == text -> parent
        // Searches depth first and returns the first match in child order.
        parent is ViewGroup -> (0 until parent.childCount).firstNotNullOfOrNull { dayCell(parent.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun almanacOfTheSelectedDayAndTheSignsHoroscope() {
        val activity = Robolectric.buildActivity(TreasureActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TreasureActivity::class.java)
                .putExtra("fragment_type", TreasureActivity.FragmentType.CalendarType::class.java.simpleName)).setup().get()
        val today = LocalDate.now()
        // The month is not zero-padded, so March gives 3, not 03.
        assertEquals("${today.year}年${today.monthValue}月", activity.view<TextView>(R.id.title_calender_txt).text.toString())
        val fitness = activity.view<TextView>(R.id.nongli_info_3)
        waitUntil { fitness.text.isNotEmpty() && activity.view<TextView>(R.id.xingzuo_details).text.isNotEmpty() }
        assertEquals(almanac(today)["fitness"].asString, fitness.text.toString())
        assertEquals(almanac(today)["chongsha"].asString, activity.view<TextView>(R.id.nongli_info_5).text.toString())
        // The first horoscope shown is for a fixed sign, not one derived from today.
        assertEquals(horoscope("射手"), activity.view<TextView>(R.id.xingzuo_details).text.toString())

        // Picks another day of the current month: 15, or 16 when today is the 15th. Both days
        // exist in every month.
        val other = if (today.dayOfMonth == 15) 16 else 15
        dayCell(activity.view<CalendarView>(R.id.calendarView), "$other")!!.performClick()
        val expected = almanac(today.withDayOfMonth(other))
        // The new almanac arrives asynchronously, so the test waits until the day-pillar line
        // matches the picked date before checking the taboo line.
        waitUntil { activity.view<TextView>(R.id.nongli_info_7).text.contains("天干地支日：" + expected["tiangandizhiday"].asString) }
        assertEquals(expected["taboo"].asString, activity.view<TextView>(R.id.nongli_info_4).text.toString())

        val signs = activity.view<RecyclerView>(R.id.xingzuo_info_details_list)
        // Adapter position 2 holds the third sign; the click target is its image, not the row.
        val libra = signs.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("天秤", libra.findViewById<TextView>(R.id.xingzuo_txt)!!.text.toString())
        libra.findViewById<View>(R.id.xingzuo_img)!!.performClick()
        waitUntil { activity.view<TextView>(R.id.xingzuo_details).text.toString() == horoscope("天秤") }
    }
}
