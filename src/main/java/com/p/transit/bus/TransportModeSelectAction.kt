/*
 * Action bound to one fixed index; invoking it passes that index to setTravelMode on the view
 * model.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class TransportModeSelectAction(private val viewModel: BusRouteViewModel, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        viewModel.setTravelMode(index)
    }
}
