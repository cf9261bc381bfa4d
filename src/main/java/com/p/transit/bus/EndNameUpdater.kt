package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/**
 * Forwards the edited end-location text to setEndName on the view model.
 */
private class EndNameUpdater(private val receiver: BusRouteViewModel) : Function1<String, Unit> {
    override fun invoke(endName: String) {
        receiver.setEndName(endName)
    }
}
