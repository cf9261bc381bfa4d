/*
 * Exercises the AddCityActivity city picker against a local weather server that is started before
 * each test and closed after it. It covers reaching the picker from the weather home, searching,
 * saving a pick and the limits on the saved list. Assertions read saved cities back through
 * SharedPrefUtil under WeatherFragment.CITY_KEY, so they check stored state rather than views.
 * picker builds the activity with an isMulti extra that chooses between adding to the list and
 * replacing it. search types a key and fires the IME search action as the keyboard would.
 */
package com.p.a_b.weather

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jydq.tuchangyinxing.R
import com.p.a_b.TreasureActivity
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.base_bean.bean.Citys
import com.p.a_b.startWeatherServer
import com.p.a_b.view
import com.p.a_b.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import weatherserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
class AddCityTest {
    /**
     * Nullable so the offline test can close the server early and null it; stop then closes only a
     * server that is still open.
     */
    private var server: WeatherServer? = null
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun start() { server = startWeatherServer() }
    @After fun stop() { server?.close() }

    private fun picker(isMulti: Boolean = true) = Robolectric.buildActivity(
        AddCityActivity::class.java, Intent(context, AddCityActivity::class.java).putExtra("isMulti", isMulti)
    ).setup().get()

    /**
     * Returns city names in stored order.
     */
    private fun saved() = SharedPrefUtil.loadList(context, WeatherFragment.CITY_KEY).map { it.cityName }

    private fun search(picker: AddCityActivity, key: String) {
        picker.view<EditText>(R.id.et_search).setText(key)
        picker.view<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { true }
    }

    @Test
    fun pickedCityShowsOnTheWeatherHome() {
        val home = Robolectric.buildActivity(TreasureActivity::class.java,
            Intent(context, TreasureActivity::class.java).putExtra("fragment_type", "WeatherType")).setup()
        home.get().view<View>(R.id.tv_gps).performClick()
        home.get().view<View>(R.id.ll_location).performClick()
        // The picker is built from the intent the home actually started, so it receives whatever
        // extras the home sends.
        val picker = Robolectric.buildActivity(AddCityActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        // Search depends on the hot-city list, so the test waits for it to load before searching.
        waitUntil { picker.view<RecyclerView>(R.id.rv_hot_city).adapter!!.itemCount > 0 }

        search(picker, "上海")
        val results = picker.view<RecyclerView>(R.id.rv_search)
        assertEquals(1, results.adapter!!.itemCount)
        waitUntil { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        // The default city stays first and the pick is appended after it.
        assertEquals(listOf("北京", "上海"), saved())

        // Pausing and resuming the home makes it show the new city from the saved list.
        home.pause().resume()
        waitUntil { home.get().view<TextView>(R.id.tv_location).text == "上海" }
        assertEquals(View.VISIBLE, home.get().view<View>(R.id.ll_round).visibility)
        // The default passed here is true, so reading false proves the flag was written as false.
        assertEquals(false, SharedPrefUtil.getValue(context, "saveCurrentItem", true))
    }

    @Test
    fun atMostFiveCitiesNoDuplicatesAndSingleModeReplaces() {
        // Five distinct cities, each with its list index as its id string.
        val five = listOf("北京", "上海", "广州", "深圳", "杭州").mapIndexed { i, n -> CityBean("$i", n, false) }
        SharedPrefUtil.saveList(context, WeatherFragment.CITY_KEY, five.take(2))
        // A city matching a saved entry is refused with a toast, and the list is left unchanged.
        picker().addCity(Citys(0, "北京"))
        assertEquals("相同的城市已存在", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("北京", "上海"), saved())

        SharedPrefUtil.saveList(context, WeatherFragment.CITY_KEY, five)
        // With five saved, a sixth is refused with a toast, so the cap is five.
        picker().addCity(Citys(99, "成都"))
        assertEquals("最多能添加5个", ShadowToast.getTextOfLatestToast())
        assertEquals(5, saved().size)

        SharedPrefUtil.saveList(context, WeatherFragment.CITY_KEY, five.take(3))
        // Single mode replaces the whole list with the pick and finishes. This holds with three or
        // five saved, so the cap does not apply here.
        val single = picker(isMulti = false)
        single.addCity(Citys(99, "成都"))
        assertEquals(listOf("成都"), saved())
        assertTrue(single.isFinishing)

        SharedPrefUtil.saveList(context, WeatherFragment.CITY_KEY, five)
        picker(isMulti = false).addCity(Citys(99, "成都"))
        assertEquals(listOf("成都"), saved())
    }

    @Test
    fun searchNeedsTheHotListAndReportsNoMatch() {
        // The server is closed before the picker is built, so the hot-city request fails and shows
        // the network toast. A search then is turned away because no hot list was loaded.
        server!!.close()
        server = null
        val offline = picker()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请检查当前网络设置" }
        search(offline, "上海")
        assertEquals("请稍后再查询", ShadowToast.getTextOfLatestToast())

        server = startWeatherServer()
        val online = picker()
        waitUntil { online.view<RecyclerView>(R.id.rv_hot_city).adapter!!.itemCount > 0 }
        // An empty key hides the results list instead of searching.
        search(online, "")
        assertEquals(View.GONE, online.view<View>(R.id.rv_search).visibility)
        // A key with no match in the loaded list gives the not-found toast.
        search(online, "纽约")
        assertEquals("抱歉未找到当前城市", ShadowToast.getTextOfLatestToast())
    }
}
