/*
 * Draws a route-planning failure inside a card as one column padded by 24 dp. The column holds a
 * heading, then the error text, then a retry button whose click handler is onRetry. The heading
 * and error text are separated by an 8 dp spacer, and a 20 dp spacer comes before the button. The
 * class is itself the card's body lambda, taking the column scope, the Composer and a change word.
 * The error, dirty and onRetry values are fixed at construction and read on every call. The column
 * node is set up first, and its children are emitted in the order written.
 */
package com.p.a_b.bus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.navi.bus.utils.AppColors

/**
 * dirty is never read as a whole; it is only sliced into the flag arguments of the error text and
 * the retry button below.
 */
internal class ErrorContentCard(
    private val error: String,
    private val dirty: Int,
    private val onRetry: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        Card: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Masking changed with 0x51 keeps bits 0, 4 and 6, and composer.i() is consulted only when
        // exactly bit 4 remains. For example, changed = 0x10 may return early, while 0x11 or 0x50
        // always draws the card.
        if ((changed and 0x51) == 0x10 && composer.i()) {
            composer.J()
            return
        }
        // The trace start runs only when ComposerKt.K() is true, and it passes a fixed key
        // together with the change word.
        if (ComposerKt.K()) {
            ComposerKt.traceEventStart(
                -89482901,
                changed,
                -1,
                "com.p.a_b.bus.BusRouteLineDetailActivity.ErrorContent.<anonymous>.<anonymous> (BusRouteLineDetailActivity.kt:471)"
            )
        }
        val modifier = Modifier.padding(24.dp)
        val horizontalAlignment = Alignment.Companion.g()

        // Column layout node
        composer.z(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.h(), horizontalAlignment, composer, 48)
        composer.z(-1323940314)
        val compositeKeyHash = ComposablesKt.a(composer, 0)
        val localMap = composer.p()
        val nodeFactory = ComposeUiNode.Companion.a()
        val skippableContent = LayoutKt.c(modifier)
        // ComposablesKt.c() is reached only when composer.j() does not return an Applier.
        if (composer.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.F()
        // A node is created from nodeFactory only when composer.f() is true; on the other path
        // composer.q() is called instead.
        if (composer.f()) {
            composer.createNode(nodeFactory)
        } else {
            composer.q()
        }
        val updater = Updater.a(composer)
        Updater.c(updater, measurePolicy, ComposeUiNode.Companion.e())
        Updater.c(updater, localMap, ComposeUiNode.Companion.g())
        val setCompositeKeyHash = ComposeUiNode.Companion.b()
        // The key hash is written only when f() holds or A() differs from compositeKeyHash, so an
        // unchanged hash is not applied again.
        if (updater.f() || updater.A() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier-derived content runs against this composer before any child of the column
        // is emitted.
        skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
        composer.z(2058660585)

        // The heading is fixed text meaning route planning failed, set at 16 sp in dark grey
        // 0xFF333333, darker than the message below it.
        Text(
            "路线规划失败", null, Color(0xFF333333), 16.sp, null, FontWeight.Companion.e(), null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
        )
        Spacer(SizeKt.i(Modifier, 8.dp), composer, 6)
        // The message is 14 sp in lighter grey. Its flag word ORs 0xD80 with bits 1 to 3 of dirty,
        // so dirty = 6 gives 0xD86; those bits travel with error, the first argument.
        Text(
            error, null, Color(0xFF666666), 14.sp, null, null, null, 0L, null,
            TextAlign.Companion.a(), 0L, 0, false, 0, 0, null, null, composer,
            0xD80 or (dirty and 14), 0, 130546
        )
        Spacer(SizeKt.i(Modifier, 20.dp), composer, 6)
        // The colours use AppColors.primary with the other three colour slots at 0L. The flag
        // parses as (ButtonDefaults.o shl 12) or 6, because shl and or share precedence and group
        // from the left. The button's flags take bits 4 to 6 of dirty shifted down by 3, so dirty
        // = 0x30 yields 6, the same slot the error text uses for its own value.
        ButtonDefaults.a(
            AppColors.primary,
            0L,
            0L,
            0L,
            composer,
            ButtonDefaults.o shl 12 or 6,
            14
        ).also { colors ->
            ButtonKt.a(
                onRetry,
                null,
                false,
                RoundedCornerShape(8.dp),
                colors,
                null,
                null,
                null,
                null,
                `ComposableSingletons$BusRouteLineDetailActivityKt`.retryButtonContent,
                composer,
                0x30000000 or ((dirty shr 3) and 14),
                486
            )
        }
        // These closing calls come after every child, so any new child of the column belongs above
        // this point.
        composer.Q()
        composer.t()
        composer.Q()
        composer.Q()
        // This uses the same ComposerKt.K() check as the trace start, so both calls run under one
        // condition.
        if (ComposerKt.K()) {
            ComposerKt.U()
        }
    }
}
