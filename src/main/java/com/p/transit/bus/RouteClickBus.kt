/*
 * Click callback that hands its route to the view model's onRouteItemClick each time it runs.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/** Bus route item click. */
internal class RouteClickBus(
    private val viewModel: BusRouteViewModel,
    private val route: Any,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRouteItemClick(route)
    }
}
