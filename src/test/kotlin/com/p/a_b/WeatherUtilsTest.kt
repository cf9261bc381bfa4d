/*
 * Calls WeatherUtils' city lookup and 7-day forecast against the local weather server. Each
 * callback answer becomes a return value by polling until the listener has written a result. It
 * covers a known city, an unknown city, an unknown location id and a stopped server.
 */
package com.p.a_b

import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.http.WeatherCityBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherUtilsTest {
    private var server = startWeatherServer()

    @After fun stop() = server.close()

    private fun lookup(name: String): String {
        // Empty means no callback yet, and onFail writes "fail", so waitUntil can tell either
        // answer apart from still waiting.
        var result = ""
        WeatherUtils.lookupCityLocation(name, object : WeatherUtils.CityLocationListener {
            override fun onSuccess(geoBean: WeatherCityBean.CityLocation) { result = geoBean.id }
            override fun onFail() { result = "fail" }
        })
        waitUntil { result.isNotEmpty() }
        return result
    }

    private fun forecastDays(id: String): Int {
        // -2 marks no answer yet and -1 a failure, so neither clashes with a real day count such
        // as 7.
        var days = -2
        WeatherUtils.getWeather7Day(id, object : WeatherUtils.WeatherDailyListener {
            override fun onSuccess(weatherNowBean: WeatherBeanInfo) { days = weatherNowBean.daily.size }
            override fun onFail() { days = -1 }
        })
        waitUntil { days != -2 }
        return days
    }

    @Test
    fun lookupAndForecastReportFailureForUnknownCitiesAndWhenTheServerIsDown() {
        assertEquals("310100", lookup("上海市"))
        assertEquals("fail", lookup("纽约"))
        assertEquals(7, forecastDays("310100"))
        assertEquals(-1, forecastDays("999999"))
        server.close()
        assertEquals("fail", lookup("上海"))
        // A new server is assigned so the @After close acts on a running instance.
        server = startWeatherServer()
    }
}
