/*
 * Draws a route summary inside a card as a column padded by 16 dp. The column's first child is a
 * row with two labels for transferRoute: the total duration, drawn in AppColors.primary, and the
 * total distance, drawn in dark grey. A taxi-cost line follows the row only when that text is
 * non-empty. Each call reads the route captured at construction, builds the column node, and then
 * builds the nested row node. The row is closed before the optional cost line is added, so that
 * line sits beneath the row.
 */
package com.p.a_b.bus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.navi.bus.utils.AppColors
import app.bus.route.BusTransferRoute

/**
 * Only the route is captured; with no dirty word, every child here receives constant flag values.
 */
internal class RouteOverviewCardContent(
    private val transferRoute: BusTransferRoute
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        Card: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // As in the other card bodies, composer.i() is asked only when changed masked by 0x51
        // equals 0x10.
        if ((changed and 0x51) == 0x10 && composer.i()) {
            composer.J()
            return
        }
        if (ComposerKt.K()) {
            ComposerKt.traceEventStart(
                -1855496007,
                changed,
                -1,
                "com.p.a_b.bus.BusRouteLineDetailActivity.RouteOverviewCard.<anonymous> (BusRouteLineDetailActivity.kt:232)"
            )
        }
        // Padding is chained after SizeKt.h, so the 16 dp inset lies inside whatever size that
        // call sets.
        val modifier = SizeKt.h(Modifier, 0.0f, 1, null).padding(16.dp)
        // A local copy of the captured route is used by every read below.
        val transferRoute = transferRoute

        // Column layout node
        composer.z(-483455358)
        // The column policy passes flag 0, while the row policy below passes 6.
        val measurePolicy = columnMeasurePolicy(Arrangement.h(), Alignment.Companion.k(), composer, 0)
        composer.z(-1323940314)
        val compositeKeyHash = ComposablesKt.a(composer, 0)
        val localMap = composer.p()
        val nodeFactory = ComposeUiNode.Companion.a()
        val skippableContent = LayoutKt.c(modifier)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.F()
        // Same node step as the column: create from nodeFactory when f() holds, otherwise call
        // q().
        if (composer.f()) {
            composer.createNode(nodeFactory)
        } else {
            composer.q()
        }
        val updater = Updater.a(composer)
        Updater.c(updater, measurePolicy, ComposeUiNode.Companion.e())
        Updater.c(updater, localMap, ComposeUiNode.Companion.g())
        val setCompositeKeyHash = ComposeUiNode.Companion.b()
        // The row-level hash check follows the same rule as the column's: write only when f()
        // holds or the stored value differs.
        if (updater.f() || updater.A() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
        composer.z(2058660585)

        // Row layout node with duration and distance
        val rowModifier = SizeKt.h(Modifier, 0.0f, 1, null)
        // The row repeats the column's node setup with its own policy, hash and updater, so the
        // two labels sit side by side inside it.
        val horizontalArrangement = Arrangement.e()
        composer.z(693286680)
        val rowMeasurePolicy = rowMeasurePolicy(horizontalArrangement, Alignment.Companion.l(), composer, 6)
        composer.z(-1323940314)
        val rowCompositeKeyHash = ComposablesKt.a(composer, 0)
        val rowLocalMap = composer.p()
        val rowNodeFactory = ComposeUiNode.Companion.a()
        val rowSkippableContent = LayoutKt.c(rowModifier)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.F()
        if (composer.f()) {
            composer.createNode(rowNodeFactory)
        } else {
            composer.q()
        }
        val rowUpdater = Updater.a(composer)
        Updater.c(rowUpdater, rowMeasurePolicy, ComposeUiNode.Companion.e())
        Updater.c(rowUpdater, rowLocalMap, ComposeUiNode.Companion.g())
        val rowSetCompositeKeyHash = ComposeUiNode.Companion.b()
        if (rowUpdater.f() || rowUpdater.A() != rowCompositeKeyHash) {
            rowUpdater.r(rowCompositeKeyHash)
            rowUpdater.apply(rowCompositeKeyHash, rowSetCompositeKeyHash)
        }
        rowSkippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
        composer.z(2058660585)
        // The duration value from getTotalDuration() is inserted into the label exactly as
        // returned, so any unit text has to come from the route itself.
        Text(
            "总时长: ${transferRoute.getTotalDuration()}", null, AppColors.primary, 14.sp, null,
            FontWeight.Companion.e(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            200064, 0, 131026
        )
        // The distance label uses the same 14 sp size in dark grey, with no weight argument.
        Text(
            "总距离: ${transferRoute.getTotalDistance()}", null, Color(0xFF333333), 14.sp, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
        )
        // The row's children end here, so the lines that follow are laid out in the column beneath
        // the row.
        composer.Q()
        composer.t()
        composer.Q()
        composer.Q()

        // composer.z(767809859) comes before the conditional, and its composer.Q() follows it on
        // both paths; keep both calls outside the if.
        composer.z(767809859)
        // An empty taxi cost adds nothing, not even the 8 dp spacer. Any non-empty value, even a
        // single space, adds the spacer and a 12 sp mid-grey line showing the text as returned.
        if (transferRoute.getTaxiCost().isNotEmpty()) {
            Spacer(SizeKt.i(Modifier, 8.dp), composer, 6)
            Text(
                transferRoute.getTaxiCost(), null, Color(0xFF666666), 12.sp, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
            )
        }
        // The first call closes the taxi-cost bracket, and the remaining four follow the column,
        // matching the row's closing sequence.
        composer.Q()
        composer.Q()
        composer.t()
        composer.Q()
        composer.Q()
        // This runs under the same ComposerKt.K() condition as the trace start at the top.
        if (ComposerKt.K()) {
            ComposerKt.U()
        }
    }
}
