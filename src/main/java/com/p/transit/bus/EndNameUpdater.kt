package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/**
 * Forwards the edited end-location text to updateToLocation on the view model.
 */
private class EndNameUpdater(private val receiver: BusRouteViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.setEndName(p1)
    }
}
