/*
 * Callback that, when invoked, calls planRouteIfReady on the activity's viewModel.
 */
package com.p.a_b.bus

internal class PlanRouteAction(
    private val activity: BusRouteLineDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.planRouteIfReady()
    }
}
