/*
 * Lists a transfer route's steps inside a card. The card is a column with four padding values of
 * 16, 14, 6 and 28 dp, and its children are spaced 16 dp apart. Each TransferStep becomes one item
 * drawn by the activity's showTransferStep. Each call builds the column node and then walks
 * transferSteps in list order, so items appear in the order the list holds them. An empty list
 * still produces the padded column, but with no items.
 */
package com.p.a_b.bus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.bus.route.TransferStep

/**
 * Because showTransferStep is an activity member, this lambda holds the activity for as long as
 * the lambda itself is held.
 */
internal class TransferRouteCardContent(
    private val transferSteps: List<TransferStep>,
    private val activity: BusRouteLineDetailActivity
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        Card: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips drawing only when the masked change word equals 0x10 and composer.i() is true.
        if ((changed and 0x51) == 0x10 && composer.i()) {
            composer.J()
            return
        }
        if (ComposerKt.K()) {
            ComposerKt.traceEventStart(
                1753854933,
                changed,
                -1,
                "com.p.a_b.bus.BusRouteLineDetailActivity.TransferRouteCard.<anonymous> (BusRouteLineDetailActivity.kt:277)"
            )
        }
        // The four padding values are unequal, so their order matters; they are applied on top of
        // the SizeKt.h modifier.
        val modifier = PaddingKt.l(
            SizeKt.h(Modifier, 0.0f, 1, null),
            16.dp,
            14.dp,
            6.dp,
            28.dp
        )
        // spacedBy places 16 dp between consecutive items and none at the ends, so three steps
        // give two gaps totalling 32 dp.
        val verticalArrangement = Arrangement.spacedBy(16.dp)

        // Column layout node holding one item per step
        composer.z(-483455358)
        // This policy passes flag 6, unlike the overview card's column policy, which passes 0.
        val measurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Companion.k(), composer, 6)
        composer.z(-1323940314)
        val compositeKeyHash = ComposablesKt.a(composer, 0)
        val localMap = composer.p()
        val nodeFactory = ComposeUiNode.Companion.a()
        val skippableContent = LayoutKt.c(modifier)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.F()
        if (composer.f()) {
            composer.createNode(nodeFactory)
        } else {
            composer.q()
        }
        val updater = Updater.a(composer)
        Updater.c(updater, measurePolicy, ComposeUiNode.Companion.e())
        Updater.c(updater, localMap, ComposeUiNode.Companion.g())
        val setCompositeKeyHash = ComposeUiNode.Companion.b()
        if (updater.f() || updater.A() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
        composer.z(2058660585)

        // Every step goes to showTransferStep with flag 0x48 regardless of its position. The loop
        // is bracketed by composer.z(1927250584) and the composer.Q() right after it.
        composer.z(1927250584)
        for (step in transferSteps) {
            activity.showTransferStep(step, composer, 0x48)
        }
        // The first closing call follows the loop, and the other four follow the column.
        composer.Q()
        composer.Q()
        composer.t()
        composer.Q()
        composer.Q()
        if (ComposerKt.K()) {
            ComposerKt.U()
        }
    }
}
