/*
 * Click callback that hands its ride route to the view model's onRouteItemClick when invoked.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/** Ride route item click. */
internal class RouteClickRide(
    private val viewModel: BusRouteViewModel,
    private val route: Any,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRouteItemClick(route)
    }
}
