/*
 * Feeds TravelFragment's forecast row: it passes LazyListScope.d a count and a
 * WeatherForecastItemContent wrapped under key 446068646, with no key function.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.b_2

import kotlin.jvm.internal.Lambda

internal class WeatherForecastRowContent(
    private val forecasts: List<TravelFragment.WeeklyForecast>,
    private val fragment: TravelFragment,
    private val `$dirty`: Int,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
  public override operator fun invoke(`$this$LazyRow`: LazyListScope) {
    // Caps the row at seven cells: 10 forecasts give 7, 3 give 3, and an empty list gives 0.
    val count: Int = Math.min(forecasts.size, 7)
    val key: ((Int) -> Any)? = null
    LazyListScope.d(`$this$LazyRow`, count, key, null, b_2.c(446068646, true,
        WeatherForecastItemContent(forecasts, fragment, this.`$dirty`)), 6, null)
  }
}
