/*
 * Content for one cell of TravelFragment's forecast row: for a given index it takes the day label,
 * temperature range and icon from forecasts, or fixed placeholder values, and passes them to
 * fragment.weatherDayCard.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import com.p.a_b.common.R

import kotlin.jvm.internal.Lambda

internal class WeatherForecastItemContent(
    private val forecasts: List<TravelFragment.WeeklyForecast>,
    private val fragment: TravelFragment,
    private val `$dirty`: Int,
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
  public override operator fun invoke(
    `$this$items`: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    var changedFlags = `$changed`
    // When bits 4 to 6 of $changed are zero, the index's flag is filled in as 32 or 16 depending
    // on d(index).
    if (`$changed` and 112 == 0) {
      changedFlags = changedFlags or if (`$composer`.d(index)) 32 else 16
    }
    // The body can skip only if the flags and 721 equal 144, as for 144 or 146 but not 145.
    if (changedFlags and 721 == 144 && `$composer`.i()) {
      `$composer`.J()
    } else {
      if (ComposerKt.K()) {
        ComposerKt.V(446068646, `$changed`, -1,
            "com.p.a_b.TravelFragment.WeatherForecastCards.<anonymous>.<anonymous> (TravelFragment.kt:338)")
      }
      val dayLabel: String
      val temperature: String
      val iconRes: Int
      if (index < this.forecasts.size) {
        `$composer`.z(1303167814)
        val forecast: TravelFragment.WeeklyForecast = this.forecasts.get(index)
        dayLabel = forecast.dayLabel
        temperature = forecast.temperatureRange
        iconRes = forecast.icon
        // $dirty shl 9 and 7168 moves the parent's bits 1 to 3 to bits 10 to 12; a $dirty of 6
        // gives 3072, and the placeholder branch ORs in 48, giving 3120.
        fragment.weatherDayCard(dayLabel, temperature, iconRes, `$composer`, `$dirty` shl 9 and 7168)
        `$composer`.Q()
      } else {
        // Placeholder card for a day without forecast data
        `$composer`.z(1303168120)
        dayLabel = "周${index + 1}"
        temperature = "26°/16°"
        iconRes = R.mipmap.sun_up_icon
        fragment.weatherDayCard(dayLabel, temperature, iconRes, `$composer`,
            `$dirty` shl 9 and 7168 or 48)
        `$composer`.Q()
      }
      if (ComposerKt.K()) {
        ComposerKt.U()
      }
    }
  }
}
