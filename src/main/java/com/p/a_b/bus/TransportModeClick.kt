/*
 * Sets the view model's travel mode to the index captured when this click handler was built.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class TransportModeClick(
    private val viewModel: BusRouteViewModel,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setTravelMode(index)
    }
}
