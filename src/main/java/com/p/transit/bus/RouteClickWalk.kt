/*
 * Click callback that hands its walk route to the view model's onRouteItemClick when invoked.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

/** Walk route item click. */
internal class RouteClickWalk(
    private val viewModel: BusRouteViewModel,
    private val route: Any,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRouteItemClick(route)
    }
}
