/*
 * Click handler that flips the shared expanded flag of a step, and does nothing when the step is
 * not expandable.
 */
package com.p.a_b.bus

import androidx.compose.runtime.MutableState
import app.bus.route.TransferStep

internal class TransferStepToggleAction(
    private val step: TransferStep,
    private val isExpandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (step.expandable) {
            isExpandedState.value = !isExpandedState.value
        }
    }
}
