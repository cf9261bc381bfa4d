/*
 * Click callback that hands its drive route to the view model's onRouteItemClick when invoked.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/** Drive route item click. */
internal class RouteClickDrive(
    private val viewModel: BusRouteViewModel,
    private val route: Any,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRouteItemClick(route)
    }
}
