/*
 * Shows a travel home screen as Compose UI hosted in a Fragment: a header with the selected day's
 * temperatures, city and icon, up to seven daily forecast cards, four route buttons, a 3×2 grid of
 * life indexes and four feature cards. Data flows from the saved city list, through a
 * city-location lookup, to a seven-day weather request. The results land in Compose state
 * properties on the fragment, so every composable that reads them recomposes when they change.
 * Each ON_RESUME calls refreshWeather, which reloads only when the saved first city differs from
 * the shown one or an earlier attempt failed. The life-index texts are worked out again on each
 * composition from the selected day, using threshold rules on temperature, humidity, UV and the
 * weather text.
 */
package com.p.a_b

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.common.R
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.http.WeatherCityBean
import com.p.a_b.weather.AddCityActivity
import com.p.a_b.weather.SharedPrefUtil
import com.p.a_b.weather.WeatherFragment
import com.p.a_b.weather.DayUtils

import java.util.Calendar

/**
 * The fragment owns all screen state as mutableStateOf-backed properties. The composables are
 * member functions, so they read this state directly, and any write from the refresh callbacks
 * schedules a recomposition of every reader.
 */
class TravelFragment : Fragment() {

    /**
     * Holds the first entry of the last successful seven-day response. It is null until a fetch
     * succeeds, and while it is null the header prints null text and the life indexes fall back to
     * fixed defaults.
     */
    var selectedDay by mutableStateOf<WeatherBeanInfo.Weather7D?>(null)
    /**
     * The whole last successful response. The forecast row is rebuilt from its daily list on each
     * recomposition.
     */
    var weatherInfo by mutableStateOf<WeatherBeanInfo?>(null)
    /**
     * The initial value is the same name as the default city written by loadSavedCity. The first
     * load still happens because refreshNeeded starts true.
     */
    var cityName by mutableStateOf("北京")
    /**
     * Forces a reload on the next resume even when the saved city has not changed. It starts true
     * so the first resume fetches, and both failure callbacks set it back to true.
     */
    var refreshNeeded by mutableStateOf(true)
    /**
     * Both date strings are rewritten from the device calendar on every refreshWeather call,
     * before any city check.
     */
    var dayOfMonth by mutableStateOf("")
    var yearMonth by mutableStateOf("")

    private val primaryColor = Color(0xFF7595C4)
    private val primaryLightColor = Color(0x337595C4)
    private val textColor = Color(0xFF1C1C1C)
    private val secondaryTextColor = Color(0xFF898989)
    private val hintTextColor = Color(0xFFBCBCBC)
    private val accentColor = Color(0xFF7595C4)
    private val warningColor = Color(0xFFFF5E5E)
    private val cardColor = Color.White
    private val lightBlueBackground = Color(0xFFF1F3FF)
    private val lightGreenBackground = Color(0xFFEEFBF6)

    companion object

    /**
     * Returns the first city of the cached list, so with several saved cities only the first one
     * drives this screen. When the cache is null or empty, a one-element list holding the default
     * city is written back first, so later calls find it in the cache.
     */
    private fun loadSavedCity(): CityBean? {
        val cities = mutableListOf<CityBean>()
        val cached = SharedPrefUtil.loadList(activity, WeatherFragment.CITY_KEY)

        if (cached.isNullOrEmpty()) {
            // 缓存为空，使用默认城市"北京"
            val default = CityBean("1", "北京", false)
            cities.clear()
            cities.add(default)
            // 将默认城市写入缓存
            SharedPrefUtil.saveList(activity, WeatherFragment.CITY_KEY, cities)
        } else {
            // 缓存有数据，使用缓存中的城市列表
            cities.clear()
            cities.addAll(cached)
        }

        return cities.firstOrNull()
    }

    /**
     * Runs on each ON_RESUME of the view's lifecycle. The date fields are updated unconditionally,
     * while the network work is done only on a city change or a pending retry, and it is chained
     * asynchronously: location lookup, then fetchWeather.
     */
    private fun refreshWeather() {
        val cal = Calendar.getInstance()
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH).toString()
        // Calendar.MONTH is zero-based, hence the +1; January 2025 gives "2025/1".
        yearMonth = "${cal.get(Calendar.YEAR)}/${cal.get(Calendar.MONTH) + 1}"

        val city = loadSavedCity() ?: return
        // 当 cityName 变化或者强制刷新时才重新加载天气
        if (cityName != city.cityName || refreshNeeded) {
            // The name is updated before the lookup, so the header shows the new city even if its
            // weather then fails to load and the old weather stays on screen.
            cityName = city.cityName
            // The flag is cleared before the lookup starts, not when it succeeds. A lookup or
            // fetch that fails leaves the shown weather unchanged and sets the flag again, so the
            // next resume retries.
            refreshNeeded = false
            // Only a successful lookup reaches fetchWeather, which needs the location's id rather
            // than the city name.
            WeatherUtils.lookupCityLocation(city.cityName, object : WeatherUtils.CityLocationListener {
                override fun onSuccess(geoBean: WeatherCityBean.CityLocation) {
                    fetchWeather(geoBean)
                }

                override fun onFail() {
                    refreshNeeded = true
                }
            })
        }
    }

    /**
     * Starts the city picker with isMulti set to false. When it closes, the fragment resumes and
     * refreshWeather compares the saved first city with cityName, so a newly chosen city is loaded
     * without any result callback here.
     */
    fun openAddCity() {
        val intent = Intent(activity, AddCityActivity::class.java)
        intent.putExtra("isMulti", false)
        startActivity(intent)
    }

    // 生成一周天气数据
    private fun buildWeeklyForecast(info: WeatherBeanInfo?): List<WeeklyForecast> {
        val list = mutableListOf<WeeklyForecast>()
        val dailyList = info?.daily
        // A null response or an empty daily list gives an empty list, and the row then shows no
        // cards. The null check also guarantees that info is non-null for the loop below.
        if (dailyList.isNullOrEmpty()) return list
        // 取前7天数据
        for (i in 0 until minOf(info!!.daily.size, 7)) {
            val weather = info.daily[i]
            // The label comes from both the position and the entry's date, so index 0 can be
            // labelled differently from later days.
            val dayLabel = DayUtils.getDayLabel(i, weather.fxDate)
            val icon = WeatherUtils.getWeatherIcon(weather.textDay)
            // Maximum first, then minimum; tempMax "30" and tempMin "22" give "30°/22°".
            val temperatureRange = "${weather.tempMax}°/${weather.tempMin}°"
            list.add(WeeklyForecast(dayLabel, icon, temperatureRange))
        }
        return list
    }

    /**
     * Always returns six entries in a fixed order, which LifeIndexGrid maps to its 3×2 cells row
     * by row: clothing and travel, sun care and traffic, makeup and UV. Each value is null while
     * selectedDay is null, and the elvis defaults then fill in preset texts.
     */
    private fun buildLifeIndexes(): List<LifeIndexData> {
        val clothes = selectedDay?.let { getClothingLevel(tempMax = it.tempMax, tempMin = it.tempMin) }
        val travel = selectedDay?.let { getTravelAdvice(tempMax = it.tempMax, weather = it.textDay) }
        val suncare = selectedDay?.let { getUvProtection(it.uvIndex) }
        val traffic = selectedDay?.let { getTrafficAdvice(weather = it.textDay) }
        val makeup = selectedDay?.let {
            getMakeupAdvice(
                maxTemp = it.tempMax,
                humidity = it.humidity,
                weather = it.textDay
            )
        }
        val uv = selectedDay?.let { getUvLevel(uv = it.uvIndex) }
        return listOf(
            LifeIndexData(clothes ?: "较舒适", "穿衣指数", R.mipmap.ic_hui_main_2_1),
            LifeIndexData(travel ?: "较不宜", "旅游指数", R.mipmap.ic_hui_main_2_2),
            LifeIndexData(suncare ?: "中等", "防晒指数", R.mipmap.ic_hui_main_2_3),
            LifeIndexData(traffic ?: "一般", "交通指数", R.mipmap.ic_hui_main_2_4),
            LifeIndexData(makeup ?: "防脱水防晒", "化妆指数", R.mipmap.ic_hui_main_2_5),
            LifeIndexData(uv ?: "中等", "紫外线指数", R.mipmap.ic_hui_main_2_6)
        )
    }

    // 根据最高温获取穿衣指数
    private fun getClothingLevel(tempMax: String, tempMin: String): String? {
        // toInt throws NumberFormatException for anything that is not a whole number, so the day's
        // temperatures are expected as integer strings such as "-3".
        val max = tempMax.toInt()
        val min = tempMin.toInt()
        // The first matching threshold on the maximum wins: 33 or more gives 短袖, 26 gives T恤, 18
        // gives 夹克, 10 gives 毛衣, and 9 or below gives 棉服.
        return when {
            max >= 33 -> "短袖"
            max >= 25 -> "T恤"
            max >= 18 -> "夹克"
            max >= 10 -> "毛衣"
            else -> "棉服"
        }
    }

    // 根据最高温和天气获取旅游指数
    private fun getTravelAdvice(tempMax: String, weather: String): String {
        val max = tempMax.toInt()
        return when {
            // Rain or snow in the weather text decides first, whatever the temperature. Otherwise
            // a maximum from 0 to 35 inclusive is suitable, and 36 or -1 falls to the cautious
            // text.
            weather.contains("雨") || weather.contains("雪") -> "不宜出游"
            max in 0..35 -> "适宜出游"
            else -> "谨慎出游"
        }
    }

    // 根据UV指数获取防晒指数
    private fun getUvProtection(uv: String): String? {
        // A UV text that does not parse as an integer returns the lowest level instead of
        // throwing.
        val uvIndex = uv.toIntOrNull() ?: return "无需防护"

        // The bands are inclusive upper bounds: 2, 5, 7 and 10. UV 6 lands in the third band, and
        // 11 or more gives the strongest advice.
        return when {
            uvIndex <= 2 -> "无需防护"
            uvIndex <= 5 -> "适当防护"
            uvIndex <= 7 -> "注意防晒 "
            uvIndex <= 10 -> "避免暴晒"
            else -> "务必防晒"
        }
    }

    // 根据天气获取交通指数
    private fun getTrafficAdvice(weather: String): String {
        // Fog also slows traffic here, unlike the travel rule, which reacts only to rain and snow.
        return if (weather.contains("雨") || weather.contains("雪") || weather.contains("雾")) {
            "请慢行"
        } else {
            "宜出行"
        }
    }

    // 根据气温、湿度、天气获取化妆指数
    private fun getMakeupAdvice(
        maxTemp: String,
        humidity: String,
        weather: String
    ): String {
        val max = maxTemp.toInt()
        // Humidity goes through toInt as well, so it must be an integer string, even when an
        // earlier branch on the weather text would decide the result.
        val hum = humidity.toInt()
        // Order matters because several rules can match. For example, 30° with 80% humidity gives
        // 控油定妆 before 宜清爽些 is checked, 30° with 60% gives 宜清爽些, and a windy day at 12° gives 注意保湿
        // before the 5° rule is checked.
        return when {
            weather.contains("雨") || weather.contains("雪") -> "防水彩妆"
            max >= 28 && hum >= 75 -> "控油定妆"
            weather.contains("风") && max <= 15 -> "注意保湿"
            max >= 30 -> "宜清爽些"
            max <= 5 -> "需重保湿"
            else -> "适宜妆容"
        }
    }

    // 根据紫外线强度获取紫外线指数
    private fun getUvLevel(uv: String): String {
        Log.e("test", "uv:${uv}")
        // Same bands as getUvProtection, but an unparsable value maps to 较弱 here instead of the
        // lowest band's text.
        val uvIndex = uv.toIntOrNull() ?: return "较弱"
        return when {
            uvIndex <= 2 -> "最弱"
            uvIndex <= 5 -> "中等"
            uvIndex <= 7 -> "强 "
            uvIndex <= 10 -> "很强"
            else -> "极强"
        }
    }

    /**
     * Requests the seven-day forecast for the location id. On success, both state properties are
     * replaced together, so the forecast row and the header switch in one go. On failure, the old
     * data stays and the retry flag is set.
     */
    private fun fetchWeather(location: WeatherCityBean.CityLocation) {
        WeatherUtils.getWeather7Day(location.id, object : WeatherUtils.WeatherDailyListener {
            override fun onSuccess(weatherNowBean: WeatherBeanInfo) {
                weatherInfo = weatherNowBean
                // An empty daily list sets selectedDay to null, which returns the header and life
                // indexes to their null or default texts.
                selectedDay = weatherNowBean.daily.firstOrNull()
            }

            override fun onFail() {
                refreshNeeded = true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is one ComposeView created per view. The lifecycle wiring inside therefore
        // uses the composition's LocalLifecycleOwner, which inside a fragment's ComposeView is the
        // view lifecycle owner.
        val view = ComposeView(requireContext())
        view.setContent {
            TravelComposableContent()
        }
        return view
    }

    @Composable
    fun TravelComposableContent() {
        // In preview or inspection mode, no observer is registered, so no city lookup or network
        // request runs and the screen shows the null or default state.
        if (!LocalInspectionMode.current) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // 页面恢复时刷新天气
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        refreshWeather()
                    }
                }
                // A lifecycle observer added while the owner is already resumed is sent the events
                // up to RESUMED right away, so the first composition triggers a refresh without
                // waiting for the next resume.
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }
        // Only the top inset from the Scaffold is applied, so the list can run to the bottom edge.
        Scaffold(topBar = { TopAppBar() }) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                // Four items in fixed order: header with forecast row, routes, life-index grid,
                // then feature cards.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {
                    item { WeatherInfoSection() }
                    item { RouteSelectionSection() }
                    item { LifeIndexGrid() }
                    item { BottomFunctionCards() }
                }
            }
        }
    }

    @Composable
    fun TopAppBar() {
        // The background comes before systemBarsPadding, so the bar colour also fills the
        // status-bar area. The 50dp height applies inside that padding, so the bar is 50dp plus
        // the inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF8BC6F))
                .systemBarsPadding()
                .height(50.dp)
        ) {
            Text(
                text = "首页",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun WeatherInfoSection() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 6.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 左侧：温度、位置和天气
                Column {
                    // While selectedDay is null, the templates render the literal text null, for
                    // example "null°" and "/null°".
                    Row(verticalAlignment = Alignment.Bottom) {
                        // 最高温度
                        Text(
                            text = "${selectedDay?.tempMax}°",
                            color = Color(0xFF434343),
                            fontSize = 50.sp,
                            fontWeight = FontWeight.Medium
                        )

                        // 最低温度
                        Text(
                            text = "/${selectedDay?.tempMin}°",
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = Color(0xFF656565),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }

                    // 位置
                    Row(
                        modifier = Modifier.clickable { openAddCity() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.LocationOn,
                            contentDescription = "位置",
                            modifier = Modifier.size(16.dp),
                            tint = Color(0xFF666666)
                        )
                        // Reads cityName, so the label changes as soon as refreshWeather sets it,
                        // before any weather arrives; tapping the row opens the city picker.
                        Text(
                            text = cityName,
                            color = Color(0xFF666666),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // 天气状态
                        Text(
                            text = selectedDay?.textDay.toString(),
                            color = Color(0xFF434343),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // 右侧：天气图标
                Image(
                    painter = painterResource(id = WeatherUtils.getBigWeatherIcon(selectedDay?.textDay)),
                    contentDescription = "天气图标",
                    modifier = Modifier.size(108.dp)
                )
            }
            Spacer(modifier = Modifier.height(27.dp))
            // The seven-day row sits under the header inside the same list item, so it scrolls
            // with it.
            WeatherForecastCards()
        }
    }

    /**
     * icon is a drawable resource id from WeatherUtils.getWeatherIcon, passed as is to
     * painterResource.
     */
    data class WeeklyForecast(
        val dayLabel: String,
        val icon: Int,
        val temperatureRange: String
    )

    @Composable
    fun WeatherForecastCards() {
        /**
         * Rebuilt on every recomposition of this function from the current weatherInfo; it is not
         * remembered.
         */
        val forecastList = buildWeeklyForecast(weatherInfo)

        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Cards are keyed by position only, in the order the daily list returned.
            items(forecastList) { forecast ->
                WeatherDayCard(
                    dayLabel = forecast.dayLabel,
                    temperature = forecast.temperatureRange,
                    weatherIcon = forecast.icon
                )
            }
        }
    }

    @Composable
    fun WeatherDayCard(
        dayLabel: String,
        temperature: String,
        weatherIcon: Int
    ) {
        // Fixed 70dp width with 10dp spacing and 20dp edge padding, so about four cards fit on a
        // narrow screen and the rest scroll sideways.
        Surface(
            modifier = Modifier
                .width(70.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 日期标签
                Text(
                    text = dayLabel,
                    fontSize = 8.sp,
                    color = Color(0xFF333333)
                )
                // 天气图标
                Image(
                    painter = painterResource(id = weatherIcon),
                    contentDescription = "天气图标",
                    modifier = Modifier.size(30.dp)
                )
                // 温度范围
                Text(
                    text = temperature,
                    fontSize = 8.sp,
                    color = Color(0xFF666666)
                )
            }
        }

    }

    @Composable
    fun RouteSelectionSection() {
        // Four fixed route entries whose click handlers do nothing; SpaceBetween spreads them
        // across the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RouteItem(
                title = "步行路线",
                icon = R.mipmap.ic_hui_main_1_1,
                backgroundColor = Color(0xFFFEECE7),
                onClick = { }
            )

            RouteItem(
                title = "骑行路线",
                icon = R.mipmap.ic_hui_main_1_2,
                backgroundColor = Color(0xFFEBF6FF),
                onClick = { }
            )

            RouteItem(
                title = "驾车路线",
                icon = R.mipmap.ic_hui_main_1_4,
                backgroundColor = Color(0xFFF2E9FA),
                onClick = { }
            )

            RouteItem(
                title = "公交路线",
                icon = R.mipmap.ic_hui_main_1_3,
                backgroundColor = Color(0xFFF8FFE7),
                onClick = { }
            )
        }
    }

    @Composable
    fun RouteItem(
        title: String,
        icon: Int,
        backgroundColor: Color,
        onClick: () -> Unit,
    ) {
        // The whole column, icon and label together, is the click target.
        Column(
            modifier = Modifier
                .clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 圆角背景和图标
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .background(backgroundColor, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = title,
                    modifier = Modifier.size(33.dp)
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // 文字标签
            Text(
                text = title,
                color = Color(0xFF353535),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * value is the advice text shown large, and name is the index label shown under it.
     */
    data class LifeIndexData(
        val value: String,
        val name: String,
        val icon: Int, // 图标资源ID（R.mipmap中的图标）
    )

    @Composable
    fun LifeIndexGrid() {
        Surface(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = Color.White,
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // 3 行 2 列
                for (rowIndex in 0 until 3) {
                    // Each row holds two weighted cells with a gap between them, so both cards
                    // share the width equally.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        for (columnIndex in 0 until 2) {
                            // Row-major order: row 2, column 1 gives index 5, the last of the six
                            // entries.
                            val index = rowIndex * 2 + columnIndex
                            // Rebuilt for every cell, so six lists per composition; all of them
                            // read the same selectedDay and are equal.
                            val lifeIndexes = buildLifeIndexes()

                            // With fewer than six entries, an empty weighted spacer holds the cell
                            // so the other card keeps half the width.
                            if (index < lifeIndexes.size) {
                                // 显示指数卡片
                                LifeIndexCard(
                                    lifeIndex = lifeIndexes[index],
                                    modifier = Modifier.weight(1f)
                                )
                            } else {
                                // 占位空间
                                Spacer(modifier = Modifier.weight(1f))
                            }

                            // Added only after the first column, so there is no trailing gap at
                            // the right edge.
                            if (columnIndex < 1) {
                                Spacer(modifier = Modifier.width(6.dp)) // 列间距
                            }
                        }
                    }

                    // Added only after the first two rows, so no gap follows the last row.
                    if (rowIndex < 2) {
                        Spacer(modifier = Modifier.height(12.dp)) // 行间距
                    }
                }
            }
        }
    }

    @Composable
    fun LifeIndexCard(
        lifeIndex: LifeIndexData,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier comes first, so the grid's weight(1f) sets the width and this only
        // fixes the height at 70dp.
        Surface(
            modifier = modifier
                .height(70.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color(0xFFF6F7F5),
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // 生活指数数值
                Text(
                    text = lifeIndex.value,
                    fontSize = 15.sp,
                    color = Color(0xFF535353),
                )

                // 组件之间的间距
                Spacer(modifier = Modifier.height(6.dp))

                // 生活指数名称
                Text(
                    text = lifeIndex.name,
                    fontSize = 12.sp,
                    color = Color(0xFF898989),
                )
            }
        }
    }

    @Composable
    fun BottomFunctionCards() {
        // The outer 20dp padding sits outside the gradient, and the inner 28dp padding sits inside
        // it. The gradient fades from warm to white over the top third, because white fills the
        // last two of its three stops.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFFFF4E6),
                            Color.White,
                            Color.White
                        )
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(28.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // 第一行
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each card takes weight(1f) and a 23dp spacer sits between them, so the two
                    // cards split what remains of the row equally.
                    FunctionCard(
                        title = "旅行清单",
                        subtitle = "查看清单 避免遗漏",
                        icon = R.mipmap.ic_hui_main_3_1,
                        backgroundColor = Color(0xFFFFF8C1),
                        modifier = Modifier.weight(1f),
                        onClick = { }
                    )

                    Spacer(modifier = Modifier.width(23.dp))

                    FunctionCard(
                        title = "花费记账",
                        subtitle = "花销一目了然",
                        icon = R.mipmap.ic_hui_main_3_2,
                        backgroundColor = Color(0xFFFFE5C3),
                        modifier = Modifier.weight(1f),
                        onClick = { }
                    )
                }

                // 第二行
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    FunctionCard(
                        title = "指南针",
                        subtitle = "出行必备 一键查看方向",
                        icon = R.mipmap.ic_hui_main_3_3,
                        backgroundColor = Color(0xFFD9DFFF),
                        modifier = Modifier.weight(1f),
                        onClick = { }
                    )

                    Spacer(modifier = Modifier.width(23.dp))

                    FunctionCard(
                        title = "汇率换算",
                        subtitle = "精准换算 操作方便",
                        icon = R.mipmap.ic_hui_main_3_4,
                        backgroundColor = Color(0xFFE9E9FF),
                        modifier = Modifier.weight(1f),
                        onClick = { }
                    )
                }

            }
        }
    }

    // 功能卡片组件
    @Composable
    fun FunctionCard(
        title: String,
        subtitle: String,
        icon: Int,
        backgroundColor: Color,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = { }
    ) {
        Column(
            modifier = modifier
                .clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标容器
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp)
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(13.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // 功能图标
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = title,
                    modifier = Modifier.size(72.dp)
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // 标题文字
            Text(
                text = title,
                color = Color(0xFF3A3A3A),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(2.dp))

            // 副标题文字
            Text(
                text = subtitle,
                color = Color(0xFF929292),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }

    /**
     * Sets the date strings and then composes the screen. Inspection mode skips the lifecycle
     * observer, so selectedDay stays null and the preview shows the default life-index texts.
     */
    @Preview
    @Composable
    fun DefaultPreview() {
        yearMonth = "2025/1"
        dayOfMonth = "1"
        TravelComposableContent()
    }


    /** 出行页主体：监听生命周期并展示各分区 */
    @Composable
    private fun TravelComposableContent(modifier: Modifier) {
        // Same lifecycle wiring as the public version, written with class instances instead of
        // lambdas. The caller supplies the list modifier, and no Scaffold or top bar is added.
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, LifecycleEffectBlock(lifecycleOwner, this))
        LazyColumn(modifier = modifier, content = LazyColumnContent(this))
    }

    /** 生活指数卡片：左侧名称与说明，右侧图标 */
    @Composable
    fun LifeIndexCard(lifeIndex: LifeIndexData) {
        // Horizontal variant: name above value on the left, with the icon on the right; the
        // weighted column pushes the icon to the end.
        Card {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = lifeIndex.name,
                        color = Color(0xFF353535),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = lifeIndex.value,
                        color = Color(0xFF9F9F9F),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Image(
                    painter = painterResource(id = lifeIndex.icon),
                    contentDescription = lifeIndex.value,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }

    // 底部功能卡片的点击回调（空实现）
    private class BottomCardNoOp11 : () -> Unit {
        override fun invoke() = Unit
    }
    private class BottomCardNoOp12 : () -> Unit {
        override fun invoke() = Unit
    }
    private class BottomCardNoOp21 : () -> Unit {
        override fun invoke() = Unit
    }
    private class BottomCardNoOp22 : () -> Unit {
        override fun invoke() = Unit
    }

    // 功能卡片 onClick 的默认值（空实现）
    private class FunctionCardNoOp : () -> Unit {
        override fun invoke() = Unit
    }

    // 功能卡片点击时转发给 onClick
    private class FunctionCardClick(private val onClick: () -> Unit) : () -> Unit {
        override fun invoke() = onClick()
    }

    // 路线项点击时转发给 onClick
    private class RouteItemClick(private val onClick: () -> Unit) : () -> Unit {
        override fun invoke() = onClick()
    }

    // 路线选择区各路线项的点击回调（空实现）
    private class RouteSelectionNoOp1 : () -> Unit {
        override fun invoke() = Unit
    }
    private class RouteSelectionNoOp2 : () -> Unit {
        override fun invoke() = Unit
    }
    private class RouteSelectionNoOp3 : () -> Unit {
        override fun invoke() = Unit
    }
    private class RouteSelectionNoOp4 : () -> Unit {
        override fun invoke() = Unit
    }

    private class LifecycleEffectBlock(
        private val owner: LifecycleOwner,
        private val fragment: TravelFragment
    ) : (DisposableEffectScope) -> DisposableEffectResult {
        /**
         * Registers an observer that refreshes on each ON_RESUME and returns a result whose
         * dispose removes that same observer instance. Keeping it in one local ensures that the
         * instance added is the one removed.
         */
        override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
            // ON_RESUME 时刷新天气；离开组合时移除观察者
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> fragment.refreshWeather()
                        else -> Unit
                    }
                }
            }
            owner.lifecycle.addObserver(observer)
            return object : DisposableEffectResult {
                override fun dispose() {
                    owner.lifecycle.removeObserver(observer)
                }
            }
        }
    }

    /**
     * Adds the same sections as the public content, but puts a fixed 14dp spacer inside the last
     * item, above the feature cards, so the gap scrolls with them.
     */
    private class LazyColumnContent(private val fragment: TravelFragment) : (LazyListScope) -> Unit {
        override fun invoke(scope: LazyListScope) {
            scope.item {
                fragment.WeatherInfoSection()
            }
            scope.item {
                fragment.RouteSelectionSection()
            }
            scope.item {
                fragment.LifeIndexGrid()
            }

            // 底部功能卡片上方留出固定间距
            scope.item {
                Spacer(Modifier.height(14.dp))
                fragment.BottomFunctionCards()
            }
        }
    }
}
