/*
 * Lazy-list item body for the seven-day section: it reads the whole WeatherBeanInfo state through
 * WeatherActivity.rawStateWeatherBeanInfo and passes the result to sevenDayWeatherList.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.l2_2

import com.p.a_b.http.WeatherBeanInfo

import kotlin.jvm.internal.Lambda

internal class SevenDayWeatherItemContent(
    private val weatherActivity: WeatherActivity,
    private val weatherBeanInfoState: l2_2<WeatherBeanInfo?>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
  public override operator fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // Same skip rule as the other item bodies: $changed and 81 must equal 16, as it does for 16 or
    // 18.
    if (`$changed` and 81 == 16 && `$composer`.i()) {
      `$composer`.J()
    } else {
      if (ComposerKt.K()) {
        // -996175731 is also the key WeatherScreenColumnContent pairs with this class.
        ComposerKt.V(-996175731, `$changed`, -1, "com.p.a_b.WeatherActivity.WeatherScreenContent.<anonymous>.<anonymous>.<anonymous> (WeatherActivity.kt:142)")
      }
      weatherActivity.sevenDayWeatherList(WeatherActivity.rawStateWeatherBeanInfo(weatherBeanInfoState), `$composer`,
          72)
      if (ComposerKt.K()) {
        ComposerKt.U()
      }
    }
  }
}
