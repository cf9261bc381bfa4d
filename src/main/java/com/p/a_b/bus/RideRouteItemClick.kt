/*
 * Binds one ride route to a no-argument callback that passes it to onRouteItemClick.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

internal class RideRouteItemClick(
    private val viewModel: BusRouteViewModel,
    private val route: Any,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRouteItemClick(route)
    }
}
