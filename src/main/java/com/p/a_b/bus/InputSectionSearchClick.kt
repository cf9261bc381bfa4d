/*
 * Opens search through the view model with the activity and the flag true; the destination click
 * passes false.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class InputSectionSearchClick(
    private val viewModel: BusRouteViewModel,
    private val activity: MapRouteActivity
) : Function0<Unit> {
    override fun invoke() {
        viewModel.openSearch(activity, true)
    }
}
