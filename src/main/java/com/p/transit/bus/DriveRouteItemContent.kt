/*
 * Composable lambda for a driving route item that emits two boxes in sequence, the first holding
 * the route's traffic-lights text and the second its toll-cost text, each with a 1 dp
 * accent-colored border, inner padding and 10 sp accent-colored text. Both boxes are built the
 * same way: build the modifier, remember a box measure policy, create or reuse a layout node, set
 * its policy, composition locals and key hash, apply the modifier, emit the text, then close every
 * group in reverse order. The route is captured at construction and read on each invocation.
 */
package com.p.transit.bus

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextKt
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
import androidx.compose.ui.unit.sp

import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.DriveRouteItem

private class DriveRouteItemContent(private val route: DriveRouteItem) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0
        val changed = p1
        // The masked changed bits equal 2 only when Compose reports the argument unchanged:
        // changed = 2 gives 2 and 0xb = 2, so if the composer is also skipping, the whole body is
        // skipped; changed = 4 gives 0, so the body runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are recorded only while a trace is in progress, and the end event after
            // the second box pairs with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1323257170, changed, -1, "com.p.a_b.bus.BusRouteActivity.DriveRouteItemView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BusRouteActivity.kt:639)"
                )
            }
            val routeItem = route
            val alignment = Alignment.Companion.e()
            // The border is 1 dp in the accent color, with o.h_2.c(2.dp) as its shape argument;
            // padding is chained after the border, so the 6 dp and 2 dp gaps fall inside it.
            val borderModifier = Modifier.border(
                1.dp, AppColors.instance.getAccentColor(), o.h_2.c(2.dp)
            )
            val modifier = borderModifier.padding(horizontal = 6.dp, vertical = 2.dp)
            val contentAlignment = alignment
            val propagateMinConstraints = false
            // These fixed group keys let the composer match this box's slots from one composition
            // to the next; each start is paired with an end after the text.
            composer.startReplaceableGroup(733328855)
            // With propagateMinConstraints false, the box's minimum size is not passed down, so
            // the text keeps its own measured size.
            val rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, propagateMinConstraints, composer, 0b0110)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materialized = LayoutKt.materializerOf(modifier)
            // Node creation below needs the composer's applier to be an Applier; when it is not,
            // invalidApplier is called before anything is emitted.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is built from the factory; on recomposition
            // the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater.a(composer)
            Updater.c(updater, rememberBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.c(updater, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged node is not updated again.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Applies the border-and-padding modifier built above to the node before its text
            // child is emitted.
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val trafficLightsText = routeItem.getTrafficLightsText()
            TextKt.c(
                trafficLightsText, null, AppColors.instance.getAccentColor(), 10.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3456, 0, 131058
            )
            // Closes the content group, the node and then the two outer groups, the reverse of
            // their opening order; the composer needs these starts and ends to pair exactly.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The second box repeats the same construction and styling and differs only in showing
            // the toll-cost text.
            val alignment2 = Alignment.Companion.e()
            val borderModifier2 = Modifier.border(
                1.dp, AppColors.instance.getAccentColor(), o.h_2.c(2.dp)
            )
            val modifier2 = borderModifier2.padding(horizontal = 6.dp, vertical = 2.dp)
            val contentAlignment2 = alignment2
            val propagateMinConstraints2 = false
            composer.startReplaceableGroup(733328855)
            val rememberBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(contentAlignment2, propagateMinConstraints2, composer, 0b0110)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap2 = composer.currentCompositionLocalMap
            val factory2 = ComposeUiNode.Constructor
            val materialized2 = LayoutKt.materializerOf(modifier2)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater.a(composer)
            Updater.c(updater2, rememberBoxMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
            Updater.c(updater2, localMap2, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
            if (updater2.inserting || updater2.rememberedValue() != compositeKeyHash2) {
                updater2.updateRememberedValue(compositeKeyHash2)
                updater2.apply(compositeKeyHash2, setCompositeKeyHash2)
            }
            materialized2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val tollCostText = routeItem.getTollCostText()
            TextKt.c(
                tollCostText, null, AppColors.instance.getAccentColor(), 10.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3456, 0, 131058
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
