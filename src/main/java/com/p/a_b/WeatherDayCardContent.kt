/*
 * Content of one day card in TravelFragment: it builds a layout node whose measure policy comes
 * from ColumnKt and emits, in order, the dayLabel text, an image loaded from the weatherIcon
 * resource and the temperature text. The $dirty value from the enclosing call carries
 * per-parameter flag bits, which are shifted into the flag argument of each child call.
 */
package com.p.a_b

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.i0_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.f_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.g0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import h0.c_2

import kotlin.jvm.internal.Lambda

import o0.g_2
import o0.r_2

internal class WeatherDayCardContent(
    private val dayLabel: String,
    private val `$dirty`: Int,
    private val weatherIcon: Int,
    private val temperature: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  public override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
    // Runs the body unless $changed and 11 equals 2 and i() holds; a $changed of 2 or 6 can skip,
    // while 3 or 10 cannot.
    if ((`$changed` and 11) == 2 && `$composer`.i()) {
      `$composer`.J()
    } else {
      if (ComposerKt.K()) {
        ComposerKt.V(241916727, `$changed`, -1,
            "com.p.a_b.TravelFragment.WeatherDayCard.<anonymous> (TravelFragment.kt:372)")
      }
      val modifier: Modifier = PaddingKt.j(Modifier.a, g_2.f(10f), g_2.f(8f))
      val horizontalAlignment: Alignment.Horizontal = Alignment.a.g()
      `$composer`.z(-483455358)
      val columnMeasurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.a.h(), horizontalAlignment,
          `$composer`, 48)
      `$composer`.z(-1323940314)
      val compositeKeyHash: Int = f_2.a(`$composer`, 0)
      val localMap: CompositionLocalMap = `$composer`.p()
      val factory: () -> ComposeUiNode = ComposeUiNode.d1.a()
      val materialize: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.c(modifier)
      if (`$composer`.j() !is Applier<*>) {
        f_2.c()
      }
      `$composer`.F()
      if (`$composer`.f()) {
        `$composer`.G(factory)
      } else {
        `$composer`.q()
      }
      val nodeComposer: Composer = Updater.a(`$composer`)
      Updater.c(nodeComposer, columnMeasurePolicy, ComposeUiNode.d1.e())
      Updater.c(nodeComposer, localMap, ComposeUiNode.d1.g())
      val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.d1.b()
      if (nodeComposer.f() || nodeComposer.A() != compositeKeyHash) {
        nodeComposer.r(compositeKeyHash)
        nodeComposer.n(compositeKeyHash, setCompositeKeyHash)
      }
      materialize.invoke(SkippableUpdater.a(SkippableUpdater.b(`$composer`)), `$composer`, 0)
      `$composer`.z(2058660585)
      // The label's flags are bits 1 to 3 of $dirty, OR-ed with 200064; e.g. a $dirty of 438 gives
      // 438 and 14 = 6, so the argument is 200070.
      TextKt.c(this.dayLabel, null, g0_2.d(4282071867L), r_2.e(14), null, FontWeight.b.c(), null, 0L,
          null, null, 0L, 0, false, 0, 0, null, null, `$composer`, this.`$dirty` and 14 or 200064, 0,
          131026)
      i0_2.a(SizeKt.i(Modifier.a, g_2.f(8f)), `$composer`, 6)
      // The icon's flags come from bits 7 to 9 of $dirty: 438 shr 6 is 6, and 6 and 14 is 6; the
      // 28f value goes through SizeKt.t.
      ImageKt.a(c_2.d(this.weatherIcon, `$composer`, this.`$dirty` shr 6 and 14), null,
          SizeKt.t(Modifier.a, g_2.f(28f)), null, null, 0.0f, null, `$composer`, 440, 120)
      i0_2.a(SizeKt.i(Modifier.a, g_2.f(8f)), `$composer`, 6)
      // The temperature reuses the label's color literal with 12 instead of 14 and
      // FontWeight.b.d() instead of c(); its flags take bits 4 to 6 of $dirty via shr 3, which
      // follows the order dayLabel, temperature, icon of weatherDayCard's parameters.
      TextKt.c(this.temperature, null, g0_2.d(4282071867L), r_2.e(12), null, FontWeight.b.d(), null,
          0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`,
          this.`$dirty` shr 3 and 14 or 200064, 0, 131026)
      `$composer`.Q()
      `$composer`.t()
      `$composer`.Q()
      `$composer`.Q()
      if (ComposerKt.K()) {
        ComposerKt.U()
      }
    }
  }
}
