package com.p.a_b

import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.p.a_b.common.R
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.http.WeatherCityBean
import java.net.URLEncoder

/**
 * Weather data: city lookup, 7-day forecast, weather now and air quality now, and the weather
 * icons. Listeners are called on the main thread.
 */
class WeatherUtils {

    interface CityLocationListener {
        fun onSuccess(geoBean: WeatherCityBean.CityLocation)
        fun onFail()
    }

    interface WeatherDailyListener {
        fun onSuccess(weatherNowBean: WeatherBeanInfo)
        fun onFail()
    }

    interface WeatherAirListener {
        fun onSuccess(beanInfo: WeatherBeanInfo)
        fun onFail()
    }

    interface WeatherNowListener {
        fun onSuccess(beanInfo: WeatherBeanInfo)
        fun onFail()
    }

    companion object {
        private val gson = Gson()

        /** Looks the city up by name; the first match is reported, none is a failure. */
        @JvmStatic
        fun lookupCityLocation(cityName: String, listener: CityLocationListener) {
            fetch(ApiUrls.cityLookupUrl + URLEncoder.encode(cityName, "UTF-8"), WeatherCityBean::class.java,
                { it.location?.firstOrNull() }, listener::onSuccess, listener::onFail)
        }

        /** The 7-day forecast of a location id, today first. */
        @JvmStatic
        fun getWeather7Day(locationId: String, listener: WeatherDailyListener) {
            fetchWeather(ApiUrls.weather7dUrl + locationId, listener::onSuccess, listener::onFail)
        }

        /** Air quality now of a location id, in [WeatherBeanInfo.getNow]. */
        @JvmStatic
        fun getWeatherAirNow(locationId: String, listener: WeatherAirListener) {
            fetchWeather(ApiUrls.airNowUrl + locationId, listener::onSuccess, listener::onFail)
        }

        /** Weather now (temp, text) of a location id, in [WeatherBeanInfo.getNow]. */
        @JvmStatic
        fun getWeatherNow(locationId: String, listener: WeatherNowListener) {
            fetchWeather(ApiUrls.weatherNowUrl + locationId, listener::onSuccess, listener::onFail)
        }

        private fun fetchWeather(url: String, ok: (WeatherBeanInfo) -> Unit, fail: () -> Unit) {
            fetch(url, WeatherBeanInfo::class.java, { it.takeIf { bean -> bean.code == "200" } }, ok, fail)
        }

        private fun <T, R> fetch(url: String, type: Class<T>, pick: (T) -> R?, ok: (R) -> Unit, fail: () -> Unit) {
            WeatherHttpClient.instance.get2(url, object : WeatherHttpClient.ResponseCallback {
                override fun onSuccess(data: String) {
                    val result = try {
                        gson.fromJson(data, type)?.let(pick)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (result != null) ok(result) else fail()
                }

                override fun onError(statusCode: Int, e: Exception) = fail()
            })
        }

        /** 0 sun, 1 clouds (also fog and haze), 2 rain or snow, 3 thunder. */
        private fun kind(text: String?): Int = when {
            text == null -> 0
            text.contains("雷") -> 3
            text.contains("雨") || text.contains("雪") -> 2
            text.contains("云") || text.contains("阴") || text.contains("雾") || text.contains("霾") -> 1
            else -> 0
        }

        @JvmStatic
        fun getWeatherIcon(text: String?): Int = intArrayOf(
            R.mipmap.ic_six_7day_sun, R.mipmap.ic_six_7day_cloudy,
            R.mipmap.ic_six_7day_rain, R.mipmap.ic_six_7day_thunderstorm
        )[kind(text)]

        @JvmStatic
        fun getBigWeatherIcon(text: String?): Int = intArrayOf(
            R.mipmap.ic_six_7day_big_sun, R.mipmap.ic_six_7day_big_cloudy,
            R.mipmap.ic_six_7day_big_rain, R.mipmap.ic_six_7day_big_thunderstorm
        )[kind(text)]

        @JvmStatic
        fun getAnimationResId(text: String?): Int = intArrayOf(
            R.mipmap.icon_7day_airbox_sun, R.mipmap.icon_7day_airbox_cloudy,
            R.mipmap.icon_7day_airbox_rain, R.mipmap.icon_7day_airbox_thunderstorm
        )[kind(text)]

        @JvmStatic
        fun setWeatherIcon(text: String?, imageView: ImageView) {
            imageView.setImageResource(getWeatherIcon(text))
        }
    }
}
