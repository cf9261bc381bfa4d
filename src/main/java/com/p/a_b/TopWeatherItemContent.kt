/*
 * Body of the first entry WeatherScreenColumnContent adds to the weather list: it reads the
 * current Weather7D through WeatherActivity.rawStateWeather7D and passes it to topWeatherSection.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.l2_2

import com.p.a_b.http.WeatherBeanInfo

import kotlin.jvm.internal.Lambda

internal class TopWeatherItemContent(
    private val weatherActivity: WeatherActivity,
    private val nowWeatherState: l2_2<WeatherBeanInfo.Weather7D?>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
  public override operator fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // Skips the body only if $changed and 81 equals 16 and i() holds; a $changed of 0 always runs
    // it.
    if (`$changed` and 81 == 16 && `$composer`.i()) {
      `$composer`.J()
    } else {
      if (ComposerKt.K()) {
        ComposerKt.V(17216079, `$changed`, -1, "com.p.a_b.WeatherActivity.WeatherScreenContent.<anonymous>.<anonymous>.<anonymous> (WeatherActivity.kt:100)")
      }
      weatherActivity.topWeatherSection(WeatherActivity.rawStateWeather7D(nowWeatherState), `$composer`, 64)
      if (ComposerKt.K()) {
        ComposerKt.U()
      }
    }
  }
}
