/*
 * Body of one lazy-list item on the weather screen: when run, it hands the value
 * WeatherActivity.rawStateAirbean returns for the held state to the activity's airQualityCard.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.l2_2

import com.p.a_b.http.WeatherBeanInfo

import kotlin.jvm.internal.Lambda

internal class AirQualityItemContent(
    private val weatherActivity: WeatherActivity,
    private val airQualityState: l2_2<WeatherBeanInfo.Airbean?>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
  public override operator fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // The body is skipped only when $changed masked with 81 leaves exactly 16 and i() holds; e.g.
    // 18 and 81 is 16, while 17 and 81 is 17.
    if (`$changed` and 81 == 16 && `$composer`.i()) {
      `$composer`.J()
    } else {
      if (ComposerKt.K()) {
        ComposerKt.V(-1883309689, `$changed`, -1, "com.p.a_b.WeatherActivity.WeatherScreenContent.<anonymous>.<anonymous>.<anonymous> (WeatherActivity.kt:109)")
      }
      weatherActivity.airQualityCard(WeatherActivity.rawStateAirbean(airQualityState), `$composer`, 64)
      if (ComposerKt.K()) {
        ComposerKt.U()
      }
    }
  }
}
