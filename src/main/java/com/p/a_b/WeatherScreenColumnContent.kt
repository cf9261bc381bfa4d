/*
 * Fills the weather screen's lazy column by calling LazyListScope.b ten times, each with one
 * content lambda, in this fixed order: top section, fixed entry, air quality, fixed entry, sunrise
 * and sunset, three fixed entries, seven-day list, fixed entry. Four entries wrap item classes
 * that read state, and the six fixed ones come from one shared singleton instance.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.l2_2

import com.p.a_b.http.WeatherBeanInfo

import kotlin.jvm.internal.Lambda

internal class WeatherScreenColumnContent(
    private val weatherActivity: WeatherActivity,
    private val nowWeatherState: l2_2<WeatherBeanInfo.Weather7D?>,
    private val airQualityState: l2_2<WeatherBeanInfo.Airbean?>,
    private val weatherBeanInfoState: l2_2<WeatherBeanInfo?>,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
  public override operator fun invoke(`$this$LazyColumn`: LazyListScope) {
    // nowWeatherState is handed to both TopWeatherItemContent and SunriseSunsetItemContent, so
    // both read the same state object.
    LazyListScope.b(`$this$LazyColumn`, null, null, b_2.c(17216079, true,
        TopWeatherItemContent(weatherActivity, nowWeatherState)), 3, null)
    // Methods a() to f() of this one instance supply the six entries that take no state.
    val `instance`: `ComposableSingletons$WeatherActivityKt` = `ComposableSingletons$WeatherActivityKt`.a
    LazyListScope.b(`$this$LazyColumn`, null, null, `instance`.a(), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, b_2.c(-1883309689, true,
        AirQualityItemContent(weatherActivity, airQualityState)), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, `instance`.b(), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, b_2.c(1275713161, true,
        SunriseSunsetItemContent(weatherActivity, nowWeatherState)), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, `instance`.c(), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, `instance`.d(), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, `instance`.e(), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, b_2.c(-996175731, true,
        SevenDayWeatherItemContent(weatherActivity, weatherBeanInfoState)), 3, null)
    LazyListScope.b(`$this$LazyColumn`, null, null, `instance`.f(), 3, null)
  }
}
