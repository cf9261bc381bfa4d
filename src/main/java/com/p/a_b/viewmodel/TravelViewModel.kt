/*
 * Holds the weather state for one screen as read-only StateFlows: the current city name, a
 * year/month label, the day of the month, the full 7-day response, today's entry and the current
 * air quality. loadData2 fills the date fields and reads the first saved city. It then resolves
 * that city to a location id, but only on first load or when the city changes. After that it
 * starts the 7-day and air-quality requests, and their callbacks write the flows. buildForecasts
 * and calculateDayProgress use only their arguments and the device clock; they do not touch the
 * flows.
 */
package com.p.a_b.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.p.a_b.WeatherUtils
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.weather.DayUtils
import com.p.a_b.weather.SharedPrefUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * AndroidViewModel supplies the getApplication() context that SharedPrefUtil needs to read and
 * write the saved city list.
 */
class TravelViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One display row per forecast day, built by buildForecasts. temperatureRange is the
     * preformatted "max°/min°" text; the raw tempMax and tempMin strings are kept alongside it.
     */
    data class WeeklyForecast(
        val dayLabel: String,
        val icon: Int,
        val temperatureRange: String,
        val tempMax: String,
        val tempMin: String,
        val condition: String,
        val windDir: String,
        val windScale: String
    )

    /**
     * Starts as the same name as the default city from getSavedCity, so a first load would look
     * unchanged; firstLoadState is what forces that first fetch.
     */
    private val cityState = MutableStateFlow("北京")
    val cityFlow: StateFlow<String> = cityState.asStateFlow()

    /**
     * Set by loadData2 as year and month with no zero padding, so March gives ".../3".
     */
    private val dateState = MutableStateFlow("")
    val dateFlow: StateFlow<String> = dateState.asStateFlow()

    private val dayOfMonthState = MutableStateFlow("")
    val dayOfMonthFlow: StateFlow<String> = dayOfMonthState.asStateFlow()

    private val weatherState = MutableStateFlow<WeatherBeanInfo?>(null)
    val weatherFlow: StateFlow<WeatherBeanInfo?> = weatherState.asStateFlow()

    /**
     * Always the first element of the latest 7-day response's daily list, or null when that list
     * is null or empty.
     */
    private val todayState = MutableStateFlow<WeatherBeanInfo.Weather7D?>(null)
    val todayFlow: StateFlow<WeatherBeanInfo.Weather7D?> = todayState.asStateFlow()

    // 标记是否首次加载
    private val firstLoadState = MutableStateFlow(true)
    /**
     * loadData2 clears this before the city lookup returns. If the lookup fails, the weather is
     * not retried until the saved city name changes.
     */
    val firstLoadFlow: StateFlow<Boolean> = firstLoadState.asStateFlow()

    /**
     * Written only when a response carries a non-null now block, so an empty response leaves the
     * previous value in place.
     */
    private val airState = MutableStateFlow<WeatherBeanInfo.Airbean?>(null)
    val airFlow: StateFlow<WeatherBeanInfo.Airbean?> = airState.asStateFlow()

    /**
     * Returns the first saved city. If the "city" list is missing or empty, it first saves a
     * one-item list holding the default city, so later reads find that entry.
     */
    fun getSavedCity(): CityBean? {
        val cityList = ArrayList<CityBean>()
        val savedCities = SharedPrefUtil.loadList(getApplication(), "city")
        if (savedCities.isNullOrEmpty()) {
            val defaultCity = CityBean("1", "北京", false)
            cityList.clear()
            cityList.add(defaultCity)
            SharedPrefUtil.saveList(getApplication(), "city", cityList)
        } else {
            cityList.clear()
            cityList.addAll(savedCities)
        }
        return cityList.firstOrNull()
    }

    fun loadData2() {
        Log.d("TravelViewModel", "loadData() 开始执行")
        val calendar = Calendar.getInstance()
        // Plain number with no padding, e.g. "5" rather than "05".
        dayOfMonthState.value = calendar.get(Calendar.DAY_OF_MONTH).toString()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH 是从 0 开始计数的，所以要加 1
        val month = calendar.get(Calendar.MONTH) + 1
        dateState.value = "$year/$month"
        Log.d("TravelViewModel", "日期设置为: ${dateState.value}")

        val city = getSavedCity()
        Log.d("TravelViewModel", "获取到的城市信息: ${city?.cityName ?: "null"}")
        
        // 只有当城市变化或首次加载时才获取天气数据
        if (city != null) {
            // A repeat call with the same city name after the first load does nothing beyond
            // refreshing the date fields.
            if (cityState.value != city.cityName || firstLoadState.value) {
                // These are written before the network lookup starts, so a second call made while
                // it is in flight sees the city as current and skips.
                cityState.value = city.cityName
                firstLoadState.value = false
                Log.d("TravelViewModel", "开始获取城市位置ID: ${city.cityName}")
                WeatherUtils.lookupCityLocation(city.cityName, object : WeatherUtils.CityLocationListener {
                    override fun onSuccess(geoBean: com.p.a_b.http.WeatherCityBean.CityLocation) {
                        Log.d("TravelViewModel", "获取城市位置ID成功: ${geoBean.id}")
                        // The two requests run independently and nothing orders their replies, so
                        // weatherFlow and airFlow may update in either order.
                        fetchWeather7Day(geoBean)
                        fetchAirQuality(geoBean)
                    }

                    // A lookup failure only logs; all flows keep their previous values.
                    override fun onFail() {
                        Log.e("TravelViewModel", "获取城市位置ID失败")
                    }
                })
            } else {
                Log.d("TravelViewModel", "城市未变化且非首次加载，跳过天气数据获取")
            }
        } else {
            Log.e("TravelViewModel", "获取城市信息失败，mCity为null")
        }
    }

    /**
     * Public, so a caller that already holds a location can refresh the forecast without going
     * through loadData2.
     */
    fun fetchWeather7Day(geoBean: com.p.a_b.http.WeatherCityBean.CityLocation) {
        Log.d("TravelViewModel", "getWeather7Day() 开始获取7天天气，城市ID: ${geoBean.id}")
        WeatherUtils.getWeather7Day(geoBean.id, object : WeatherUtils.WeatherDailyListener {
            override fun onSuccess(weatherNowBean: WeatherBeanInfo) {
                Log.d("TravelViewModel", "getWeather7Day() 获取天气成功")
                Log.d("TravelViewModel", "天气数据响应码: ${weatherNowBean.code}")
                Log.d("TravelViewModel", "天气数据daily大小: ${weatherNowBean.daily?.size ?: 0}")

                // The whole response is stored even when daily is null or empty; todayState then
                // becomes null.
                weatherState.value = weatherNowBean

                val todayHour = weatherNowBean.daily?.firstOrNull()
                todayState.value = todayHour
                Log.d("TravelViewModel",
                    "设置今日天气数据: 最高温=${todayHour?.tempMax}, 最低温=${todayHour?.tempMin}, 天气=${todayHour?.textDay}")
            }

            override fun onFail() {
                Log.e("TravelViewModel", "getWeather7Day() 获取7天天气失败")
            }
        })
    }

    /**
     * Fetches current air quality for the resolved location id and publishes only the response's
     * now block.
     */
    private fun fetchAirQuality(geoBean: com.p.a_b.http.WeatherCityBean.CityLocation) {
            Log.d("TravelViewModel", "getAQI() 开始获取空气质量数据，城市ID: ${geoBean.id}")
            WeatherUtils.getWeatherAirNow(geoBean.id, object : WeatherUtils.WeatherAirListener {
                override fun onSuccess(warningBean: WeatherBeanInfo) {
                    Log.d("TravelViewModel", "getAQI() 获取空气质量数据成功")
                    val now = warningBean.now
                    if(null!=now){
                        airState.value=now
                        Log.d("TravelViewModel",
                            "设置空气质量数据: AQI=${now.aqi}, 类别=${now.category}"
                        )
                    }else{
                        Log.w("TravelViewModel", "空气质量数据为空")
                    }
                }

                override fun onFail() {
                    Log.e("TravelViewModel", "getAQI() 获取空气质量数据失败")
                }
            })
        }

    /**
     * Turns a 7-day response into display rows. A null response or an empty daily list gives an
     * empty list. The loop index is passed to DayUtils.getDayLabel together with the entry's
     * fxDate, so the label depends on position as well as date.
     */
    fun buildForecasts(
        weatherBean: WeatherBeanInfo?,
    ): List<WeeklyForecast> {
        Log.d("TravelViewModel", "populateForecasts() 开始处理天气预报数据")

        val forecasts = mutableListOf<WeeklyForecast>()
        val dailyList = weatherBean?.daily
        if (dailyList.isNullOrEmpty()) {
            Log.w("TravelViewModel", "populateForecasts() 天气数据为空或daily列表为空")
            return forecasts
        }

        Log.d("TravelViewModel", "populateForecasts() 天气数据daily大小: ${dailyList.size}")

        // Caps output at seven rows: a 10-entry list yields 7 rows, a 3-entry list yields 3.
        val limit = minOf(dailyList.size, 7)
        for (index in 0 until limit) {
            val weatherHour = dailyList[index]
            Log.d(
                "TravelViewModel",
                "处理第${index}天天气数据: 日期=${weatherHour.fxDate}, 天气=${weatherHour.textDay}, 最高温=${weatherHour.tempMax}, 最低温=${weatherHour.tempMin}"
            )

            // 计算日期标签和图标
            val label = DayUtils.getDayLabel(index, weatherHour.fxDate)
            val icon = WeatherUtils.getWeatherIcon(weatherHour.textDay)

            // 组装温度区间文案
            val tempRange = "${weatherHour.tempMax}°/${weatherHour.tempMin}°"

            val forecast = WeeklyForecast(
                dayLabel = label,
                icon = icon,
                temperatureRange = tempRange,
                tempMax = weatherHour.tempMax,
                tempMin = weatherHour.tempMin,
                condition = weatherHour.textDay,
                windDir = weatherHour.windDirDay,
                windScale = weatherHour.windScaleDay
            )

            forecasts.add(forecast)
            Log.d(
                "TravelViewModel",
                "添加天气预报项: ${forecast.dayLabel} - ${forecast.temperatureRange} - ${forecast.windDir} ${forecast.windScale}"
            )
        }

        Log.d("TravelViewModel", "populateForecasts() 完成，共处理${forecasts.size}天天气数据")
        return forecasts
    }

    /**
     * Returns how far the current time is between sunrise and sunset, clamped to 0..1. For
     * example, sunrise 06:00 and sunset 18:00 give 21600 and 64800 seconds, so total is 43200. At
     * 12:00 nowSec is 43200 and passed is 21600, giving 0.5. Before sunrise the result is 0; after
     * sunset it is 1.
     */
    fun calculateDayProgress(sunrise: String?, sunset: String?): Float {
        // 创建默认日出和日落时间（如果没有提供）
        val safeSunrise = if (sunrise.isNullOrEmpty()) "06:00" else sunrise
        val safeSunset = if (sunset.isNullOrEmpty()) "18:00" else sunset

        // Only hour and minute are read back from the parsed values, so the calendar day that
        // parsing assigns them does not affect the result.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        return try {
            val sunriseDate = sdf.parse(safeSunrise)
            val sunsetDate = sdf.parse(safeSunset)
            val nowDate = Date()

            if (sunriseDate == null || sunsetDate == null) {
                return 0f
            }

            // 转换为当天当前时刻对应的0:00至23:59 时间（秒数）
            val now = Calendar.getInstance()
            now.time = nowDate
            // Seconds are ignored on all three times, so progress changes once per minute.
            val nowSec =
                now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60

            val srCal = Calendar.getInstance()
            srCal.time = sunriseDate
            val srSec =
                srCal.get(Calendar.HOUR_OF_DAY) * 3600 + srCal.get(Calendar.MINUTE) * 60

            val ssCal = Calendar.getInstance()
            ssCal.time = sunsetDate
            val ssSec =
                ssCal.get(Calendar.HOUR_OF_DAY) * 3600 + ssCal.get(Calendar.MINUTE) * 60

            val total = ssSec - srSec
            // A sunset equal to or earlier than sunrise, such as "18:00" and "06:00", yields 0
            // instead of dividing by zero or a negative span.
            if (total <= 0) return 0f
            val passed = nowSec - srSec

            // 返回 0f ~ 1f ，负数时返回 0f
            max(0f, min(1f, passed.toFloat() / total.toFloat()))

        } catch (e: ParseException) {
            // A sunrise or sunset string that is not in HH:mm form yields 0.
            e.printStackTrace()
            0f
        } catch (e: Exception) {
            // Any other failure during the calculation also falls back to 0, so callers always get
            // a number.
            e.printStackTrace()
            0f
        }

    }


}
