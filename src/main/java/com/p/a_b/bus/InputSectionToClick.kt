/*
 * Opens search through the view model with the activity and the flag false, the counterpart of the
 * start click that passes true.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteViewModel

private class InputSectionToClick(
    private val viewModel: BusRouteViewModel,
    private val activity: MapRouteActivity
) : Function0<Unit> {
    override fun invoke() {
        viewModel.openSearch(activity, false)
    }
}
