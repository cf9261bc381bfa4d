/*
 * Triggers the view model's route search when invoked as a no-argument callback.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class InputSectionSearchAction(
    private val viewModel: BusRouteViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.searchRouteIfReady()
    }
}
