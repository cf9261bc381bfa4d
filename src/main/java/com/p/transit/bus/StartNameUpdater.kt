package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/**
 * Forwards the edited start-location text to setStartName on the view model.
 */
private class StartNameUpdater(private val receiver: BusRouteViewModel) : Function1<String, Unit> {
    override fun invoke(startName: String) {
        receiver.setStartName(startName)
    }
}
