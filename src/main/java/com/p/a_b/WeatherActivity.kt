/*
 * Shows the weather for one city as a Compose screen fed by four TravelViewModel flows: city name,
 * one Weather7D day, the weekly WeatherBeanInfo and an Airbean. onCreate calls loadData2 and
 * records the saved city. onResume reads the saved city again and reloads only when it differs, so
 * picking a new city in AddCityActivity refreshes the screen on return. WeatherScreenContent
 * collects the flows and hands each value to a card composable. The current-weather, sunrise and
 * air cards show fixed fallback text whenever their value is null.
 */
package com.p.a_b

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.p.a_b.common.R
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.viewmodel.TravelViewModel
import com.p.a_b.weather.AddCityActivity

/**
 * Activity state is split: the field cityName only decides when to reload, while the title shown
 * on screen comes from viewModel.cityFlow.
 */
class WeatherActivity : ComponentActivity() {
    
    /**
     * The viewModels delegate scopes the ViewModel to this activity, so the same instance and its
     * flows outlive configuration changes such as rotation.
     */
    private val viewModel by viewModels<TravelViewModel>()
    /**
     * City name that the last loadData2 call was made for; compared in onResume to detect a change
     * made on another screen.
     */
    private var cityName:String = ""

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for an Application context, because Android refuses
         * to start an activity from a non-activity context without it; an Activity context starts
         * the screen in its own task.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, WeatherActivity::class.java).apply {
                if (context is Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configures the status bar through the ImmersionBar builder chain; nothing takes effect
        // until the final init() call.
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()
        // Loading starts before setContent, so the flows collected by WeatherScreenContent may
        // still hold their initial values on the first frame.
        viewModel.loadData2()
        // Recording the city here matters because onResume runs right after onCreate: the names
        // then match and the first resume does not trigger a second loadData2.
        cityName = viewModel.getSavedCity()?.cityName ?: "北京"
        setContent {
            WeatherScreenContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // The fallback literal must stay identical to the one in onCreate; otherwise a missing
        // saved city would compare unequal and reload on every resume.
        val currentCity = viewModel.getSavedCity()?.cityName ?: "北京"
        // 城市变更后重新加载天气
        if (currentCity != cityName) {
            // The field is updated before reloading so later resumes with the same city skip the
            // reload.
            cityName = currentCity
            viewModel.loadData2()
        }
    }

    /**
     * Renders exactly the same content as setContent in onCreate, using the live ViewModel.
     */
    @Composable
    fun WeatherScreenPreview() {
        WeatherScreenContent()
    }

    @Composable
    fun WeatherScreenContent() {
        // This local cityName shadows the field; the title shows the flow value, not the value
        // onResume compares.
        val cityName by viewModel.cityFlow.collectAsState()
        val nowWeather by viewModel.todayFlow.collectAsState()
        val weatherBeanInfo by viewModel.weatherFlow.collectAsState()
        // collectAsState recomposes this function whenever any of the four flows emits, and each
        // card then receives the new value.
        val airQuality by viewModel.airFlow.collectAsState()
        
        // Only the top padding from Scaffold is applied, so the list can run under any bottom
        // inset.
        Scaffold(
            topBar = {
                // 顶部导航栏
                TopAppBar(cityName)
            },
            containerColor = Color.White
        ) { paddingValues ->
            // 主要内容区域
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .background(Color.White)
            ) {
                // All cards sit in one lazy item, so they are composed and scrolled as a single
                // block; the trailing 100dp spacer leaves room at the end of the scroll.
                item {
                    // 当前天气区域
                    TopWeatherSection(nowWeather)
                    
                    // 日出日落卡片
                    SunriseSunsetCard(nowWeather)

                    AirQualityCard(airQuality)

                    // 7日天气预测
                    SevenDayWeatherList(weatherBeanInfo)
                    
                    // 底部间距
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }
        }
    }

    @Composable
    fun TopAppBar(city:String) {
        // Modifier order sets the size: background is drawn over the full box, statusBarsPadding
        // then insets the content, and height(50.dp) applies to what remains, so the bar is
        // status-bar height plus 50dp, all tinted.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color =  Color(0xFFF3F2FF))
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // 返回按钮
            Box(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The 12dp padding after clickable lies inside the touch area, so the 18dp
                        // icon gets a 42dp square target; indication = null removes the ripple.
                        finish()
                    }
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = Color(0xFF464646),
                    modifier = Modifier.size(18.dp)
                )
            }

            Text(
                text = city,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF464646),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.Center).clickable {
                        // The picker is started without waiting for a result; the new city is
                        // picked up by the saved-city check in onResume when this activity comes
                        // back.
                        val intent = Intent(this@WeatherActivity, AddCityActivity::class.java)
                        intent.putExtra("isMulti", false)
                        startActivity(intent)
                    }
            )
        }
    }

    @Composable
    fun TopWeatherSection(nowWeather: WeatherBeanInfo.Weather7D?) {
        // Header block; every value falls back to a fixed string when nowWeather is null, for
        // example before the first load finishes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFFF3F2FF))
                .padding(horizontal = 6.dp, vertical = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 主要温度显示
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // Both the large number and the max-temperature line below read tempMax, with "28"
                // as the fallback.
                Text(
                    text = "${nowWeather?.tempMax ?: "28"}",
                    fontSize = 60.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 84.sp,
                    color = Color(0xFF464646)
                )
                // The 13dp top padding drops the 20sp unit so it sits beside the top of the 60sp
                // number, inside a Row aligned to Top.
                Text(
                    text = "°C",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 28.sp,
                    color = Color(0xFF464646),
                    modifier = Modifier.padding(top = 13.dp)
                )
            }
            
            // The icon below is chosen by passing textDay, or the fallback literal, to
            // WeatherUtils.getAnimationResId, and AsyncImage loads whatever model that returns.
            Spacer(modifier = Modifier.height(1.dp))
            
            // 天气状况图标与最高温度
            AsyncImage(
                model = WeatherUtils.getAnimationResId(nowWeather?.textDay ?: "晴"),
                contentDescription = "天气图标",
                modifier = Modifier.size(23.dp)
            )
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = "最高温度${nowWeather?.tempMax ?: "28"}°C",
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                color = Color(0xFF464646)
            )
            
            Spacer(modifier = Modifier.height(28.dp))
            
            // 体感温度、湿度、风速、气压详情
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 23.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SpaceBetween spreads the four indicators across the row; only humidity and wind
                // get a unit suffix, while feels-like and pressure show the raw value.
                WeatherIndicator(
                    icon = R.mipmap.ic_lu_weather_1_1,
                    label = "体感温度",
                    value = "${nowWeather?.feelsLike ?: "24"}"
                )
                WeatherIndicator(
                    icon = R.mipmap.ic_lu_weather_1_2,
                    label = "湿度",
                    value = "${nowWeather?.humidity ?: "45"}%"
                )
                WeatherIndicator(
                    icon = R.mipmap.ic_lu_weather_1_3,
                    label = "风速",
                    value = "${nowWeather?.windSpeedDay ?: "3"}km/h"
                )
                WeatherIndicator(
                    icon = R.mipmap.ic_lu_weather_1_4,
                    label = "气压",
                    value = "${nowWeather?.pressure ?: "1013"}"
                )
            }
        }
    }

    /**
     * icon is a resource id that Coil's AsyncImage takes as its model, the same way as the icons
     * in the other cards.
     */
    @Composable
    fun WeatherIndicator(
        icon: Int,
        label: String,
        value: String
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = label,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                color = Color(0xFF464646),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = value,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 22.sp,
                color = Color(0xFF464646),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun SunriseSunsetCard(nowWeather: WeatherBeanInfo.Weather7D?) {
        // shadow comes before background with the same rounded shape so the shadow follows the
        // corners, and the final padding insets the content inside the white card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color(0x1A000000)
                )
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(horizontal = 18.dp, vertical = 11.dp)
        ) {

            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // 日出信息
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = R.mipmap.ic_lu_weather_2_1,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = "日出 ${nowWeather?.sunrise ?: "06:16"}",
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 11.sp,
                            color = Color(0xFF464646)
                        )
                    }

                    // 日落信息
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = R.mipmap.ic_lu_weather_2_2,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = "日落 ${nowWeather?.sunset ?: "18:26"}",
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 11.sp,
                            color = Color(0xFF464646)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))


                // 进度条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 9.dp)
                ) {
                    // 使用ViewModel中的方法计算太阳位置
                    val sunPosition = viewModel.calculateDayProgress(nowWeather?.sunrise, nowWeather?.sunset)

                    // 太阳标记两侧按位置比例留白
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(18.dp),
                    ) {
                        // Row weights must be positive, so both sides are clamped to at least
                        // 0.001. With sunPosition 0.25 the free width left after the 18dp marker
                        // splits 1:3 and the marker sits a quarter of the way along; at 0 or below
                        // the marker is pinned to the far left.
                        Spacer(
                            modifier = Modifier
                                .weight(sunPosition.coerceAtLeast(0.001f))
                        )

                        // 太阳标记
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .background(Color(0xFFFFAA48), CircleShape)
                        )

                        // The right side takes the remainder, 1 - sunPosition. At 1 or above it
                        // clamps to 0.001 and the marker is pushed to the far right.
                        Spacer(
                            modifier = Modifier
                                .weight((1f - sunPosition).coerceAtLeast(0.001f))
                        )
                    }
                }

                // The 2dp grey track below the marker is static; only the marker position reflects
                // the day's progress.
                Spacer(modifier = Modifier.height(2.dp))

                // 底部进度条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(Color(0xFFE8E8E8), RoundedCornerShape(3.dp))
                )
            }
        }
    }

    @Composable
    fun AirQualityCard(airQuality: WeatherBeanInfo.Airbean?) {
        // Same card styling as the sunrise card, with a slightly smaller vertical padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color(0x1A000000)
                )
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(horizontal = 18.dp, vertical = 8.dp)
        ) {
            Column {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Title and AQI number are stacked on the left; the 28dp top padding on the
                    // category text lines it up roughly with the number on the right.
                    Column {
                        // 标题
                        Text(
                            text = "空气质量",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 17.sp,
                            color = Color(0xFF464646)
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // AQI数值
                        Text(
                            text = "${airQuality?.aqi ?: 75}",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 25.sp,
                            color = Color(0xFF464646)
                        )
                    }

                    // AQI描述
                    Text(
                        text = airQuality?.category ?: "良好",
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 14.sp,
                        color = Color(0xFF464646),
                        modifier = Modifier
                            .padding(top = 28.dp)
                    )
                }


                Spacer(modifier = Modifier.height(2.dp))

                // 空气质量进度条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .background(Color(0xFFE8E8E8), RoundedCornerShape(3.dp))
                ) {
                    // 基于AQI值计算进度
                    val aqiValue = airQuality?.aqi ?: 75
                    // The fill fraction is AQI divided by 300, clamped to 0..1. For example, 75
                    // fills a quarter of the track, and 450 (1.5) is capped at a full bar.
                    val progress = (aqiValue / 300f).coerceIn(0f, 1f)

                    // fillMaxWidth(progress) takes that fraction of the 6dp-high track, and
                    // fillMaxHeight fills the track's height.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress)
                            .background(
                                color = Color(0xFF8780DF),
                                shape = RoundedCornerShape(3.dp)
                            )
                    )
                }
            }
        }
    }

    @Composable
    fun SevenDayWeatherList(weatherBeanInfo: WeatherBeanInfo?) {
        // buildForecasts runs on every recomposition of this function, because its result is not
        // remembered.
        val forecastList = viewModel.buildForecasts(weatherBeanInfo)

        // 7日天气预测区域（无标题，只有内容）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Shows at most seven entries; a shorter list shows fewer rows, and an empty list
            // leaves the column blank.
            val sevenDayList = forecastList.take(7)
            // Only the row at index 0 is marked first, which gives it the highlighted background.
            sevenDayList.forEachIndexed { index, forecast ->
                SevenDayWeatherItem(
                    forecast = forecast,
                    isFirst = index == 0
                )
            }
        }
    }

    @Composable
    fun SevenDayWeatherItem(
        forecast: TravelViewModel.WeeklyForecast,
        isFirst: Boolean
    ) {
        // The first row reuses the header's lavender color, and every other row is white.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(6.dp),
                    spotColor = Color(0x33000000)
                )
                .background(
                    if (isFirst) Color(0xFFF3F2FF) else Color.White,
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 20.dp, vertical = 9.dp)
        ) {
            // The day label has a fixed 40dp width, and the two weight(1f) spacers split the
            // remaining width equally, centring the icon between the label and the temperatures.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 星期
                Text(
                    text = forecast.dayLabel,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp,
                    color = Color(0xFF2C2C2C),
                    modifier = Modifier.width(40.dp)
                )

                Spacer(modifier = Modifier.weight(1f))

                // 天气图标
                AsyncImage(
                    model = WeatherUtils.getAnimationResId(forecast.condition),
                    contentDescription = "天气图标",
                    modifier = Modifier.size(18.dp)
                )

                // Temperatures are shown as max / min with no null fallback, so the text shows
                // whatever values buildForecasts put into WeeklyForecast.
                Spacer(modifier = Modifier.weight(1f))

                // 温度范围
                Text(
                    text = "${forecast.tempMax}°C / ${forecast.tempMin}°C",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp,
                    color = Color(0xFF2C2C2C),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
