/*
 * No-argument action that calls searchRouteIfReady on the captured view model when invoked.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class SearchRouteAction(private val viewModel: BusRouteViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.searchRouteIfReady()
    }
}
