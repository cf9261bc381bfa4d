/*
 * No-argument action that calls swapPoints on the captured view model when invoked.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class SwapPointsAction(private val viewModel: BusRouteViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.swapPoints()
    }
}
