/*
 * Draws one scenic list entry for a LazyColumn index, unless the changed bits let it skip. It
 * reads items[index] and emits a clickable Row node that holds a weighted Column with the name and
 * description, a spacer and a navigation icon. After the Row it emits a Box with a 0xFFE0E0E0
 * background. A click on the Row reaches onScenicClick through ScenicListClickLambda, and a click
 * on the icon reaches onNavigateToScenic through ScenicListNavigateLambda. Every composer start
 * call has an end call, closed in reverse order.
 */
package com.p.transit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.transit.bus.viewmodel.ScenicSpot
import com.p.transit.common.R

/** [ScenicListLazyColumnLambda] 行内 items Lambda。 */
class ScenicListItemLambda(
	private val items: List<ScenicSpot>,
	private val onScenicClick: (ScenicSpot) -> Unit,
	private val onNavigateToScenic: (ScenicSpot) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, `$changed`: Int) {
        var `$dirty`: Int
        // When itemScope has no bits in 0xE, it is marked 4 if the composer sees it as changed,
        // else 2.
        if (`$changed` and 0xE == 0) {
            `$dirty` = `$changed` or if (composer.changed(itemScope)) 4 else 2
        } else {
            `$dirty` = `$changed`
        }
        // The same rule applies to index in 0x70: 0x20 when changed, 0x10 when not.
        if (`$changed` and 0x70 == 0) {
            `$dirty` = `$dirty` or if (composer.changed(index)) 0x20 else 0x10
        }
        // 参数未变化且可跳过时不重组
        if (`$dirty` and 0x2DB == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key -632812321 matches the key ScenicListLazyColumnLambda passes to
                // composableLambdaInstance, and the dirty flags are reported instead of
                // `$changed`.
                traceEventStart(-632812321, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
            }
            // index must lie in 0 until items.size; ScenicListLazyColumnLambda takes the item
            // count from this same list.
            val scenic = items[index]
            val modifier = Modifier.Companion
            val rowFillModifier = SizeKt.h(modifier, 0f, 1, null)
            // The slot holds Composer.Empty only on first composition, so one
            // MutableInteractionSource is created then and reused on every later recomposition of
            // this item.
            composer.startReplaceableGroup(-492369756)
            var it = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            if (it == composerCompanion.Empty) {
                it = MutableInteractionSource()
                composer.updateRememberedValue(it)
            }
            composer.endReplaceableGroup()
            // The clickable gets a null indication; its handler passes this scenic to
            // onScenicClick.
            val rowModifier = rowFillModifier
                .clickable(it as MutableInteractionSource, null, onClick = ScenicListClickLambda(onScenicClick, scenic))
                .padding(vertical = 11.dp)
            val horizontalArrangement = Arrangement.e()
            val startRestartGroup = Alignment.Companion.i()
            composer.startReplaceableGroup(693286680)
            val columnActualStartY = RowKt.rowMeasurePolicy(horizontalArrangement, startRestartGroup, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            // screenDensity holds the current composite key hash, not a density.
            val screenDensity = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val horizontalAlignment = composer.currentCompositionLocalMap
            val modifier1 = ComposeUiNode.Companion
            val dstClusterOuterBounds = modifier1.Constructor
            val runningFile = LayoutKt.c(rowModifier)
            // Calls invalidApplier() if the applier is not an Applier. Then it creates a node
            // while inserting and reuses the existing node otherwise.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(dstClusterOuterBounds)
            } else {
                composer.useNode()
            }
            val columnToAdjust = Updater.a(composer)
            Updater.c(columnToAdjust, columnActualStartY, modifier1.SetMeasurePolicy)
            Updater.c(columnToAdjust, horizontalAlignment, modifier1.SetResolvedCompositionLocals)
            val nextPosY = modifier1.SetCompositeKeyHash
            // The hash is reapplied only when inserting or when the remembered hash differs, so
            // unchanged recompositions skip that node update.
            if (columnToAdjust.inserting || columnToAdjust.rememberedValue() != screenDensity) {
                columnToAdjust.updateRememberedValue(screenDensity)
                columnToAdjust.apply(screenDensity, nextPosY)
            }
            // The value LayoutKt.c returned for rowModifier is invoked only after the node's
            // measure policy and locals are set.
            runningFile.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // weight(1f) lets the text Column take whatever width the Row has left after the
            // spacer and icon.
            val modifier2 = with(RowScopeInstance) { modifier.weight(1f) }
            composer.startReplaceableGroup(-483455358)
            // The inner Column repeats the Row's node sequence: measure policy, key hash, node
            // create or reuse, updaters.
            val rowLocalPlaceable = ColumnKt.columnMeasurePolicy(Arrangement.h(), Alignment.Companion.k(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val rowLocalLastPlaceable = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val dstBackingSurface = composer.currentCompositionLocalMap
            val rowTopPlaceable = modifier1.Constructor
            val leftRelayoutingRowNode = LayoutKt.c(modifier2)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowTopPlaceable)
            } else {
                composer.useNode()
            }
            val rowToAdjust = Updater.a(composer)
            Updater.c(rowToAdjust, rowLocalPlaceable, modifier1.SetMeasurePolicy)
            Updater.c(rowToAdjust, dstBackingSurface, modifier1.SetResolvedCompositionLocals)
            val dstUpdateLatency = modifier1.SetCompositeKeyHash
            if (rowToAdjust.inserting || rowToAdjust.rememberedValue() != rowLocalLastPlaceable) {
                rowToAdjust.updateRememberedValue(rowLocalLastPlaceable)
                rowToAdjust.apply(rowLocalLastPlaceable, dstUpdateLatency)
            }
            leftRelayoutingRowNode.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val moreButtonView = ColumnScopeInstance
            val fontWeights = FontWeight.Companion
            // The name call and the description call differ only in text, color, 18.sp vs 12.sp,
            // weight e() vs d() and 25.sp vs 17.sp; all int flags match.
            TextKt.c(
                scenic.name,
                null,
                Color(0xFF131415),
                18.sp,
                null,
                fontWeights.e(),
                null,
                0L,
                null,
                null,
                25.sp,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                200064,
                3078,
                121810
            )
            SpacerKt.Spacer(SizeKt.i(modifier, 4.dp), composer, 6)
            TextKt.c(
                scenic.description,
                null,
                Color(0xFF6E6E6E),
                12.sp,
                null,
                fontWeights.d(),
                null,
                0L,
                null,
                null,
                17.sp,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                200064,
                3078,
                121810
            )
            // Closes the Column's content group, its node, the -1323940314 group and the
            // -483455358 group, mirroring their opening order.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            SpacerKt.Spacer(SizeKt.y(modifier, 12.dp), composer, 6)
            val iconRes: Int = R.mipmap.ic_xing_view_1_2
            val iconModifier = SizeKt.t(modifier, 24.dp)
            // The icon gets its own remembered MutableInteractionSource, in its own group, so it
            // never shares the Row's slot.
            composer.startReplaceableGroup(-492369756)
            var navInteraction = composer.rememberedValue()
            if (navInteraction == composerCompanion.Empty) {
                navInteraction = MutableInteractionSource()
                composer.updateRememberedValue(navInteraction)
            }
            composer.endReplaceableGroup()
            // The mipmap resource, the label 导航 and a clickable iconModifier go to
            // coil.compose.e_2.a; the click passes this scenic to onNavigateToScenic.
            coil.compose.e_2.a(
                iconRes,
                "导航",
                iconModifier.clickable(
                    navInteraction as MutableInteractionSource,
                    null,
                    onClick = ScenicListNavigateLambda(onNavigateToScenic, scenic)
                ),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                composer,
                48,
                1016
            )
            // Closes the Row's content group, node, -1323940314 group and 693286680 group,
            // matching the opens at the top of the Row.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // 行底部分隔线
            BoxKt.Box(
                SizeKt.i(SizeKt.h(modifier, 0f, 1, null), 1.dp).background(Color(0xFFE0E0E0)),
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
