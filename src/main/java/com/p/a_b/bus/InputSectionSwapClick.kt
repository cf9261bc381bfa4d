/*
 * Swaps the start and end points in the view model when invoked.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class InputSectionSwapClick(
    private val viewModel: BusRouteViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.swapPoints()
    }
}
