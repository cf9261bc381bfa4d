/*
 * Renders one row of the route list. It takes the item at the given index, checks its runtime
 * type, and calls the matching draw method on the activity. Each draw call gets a click callback
 * that passes that same item to the view model. Items of any other type draw nothing.
 */
package com.p.transit.bus

import com.p.a_b.bus.MapRouteActivity
import androidx.compose.runtime.Composable
import com.p.transit.bus.viewmodel.BusRouteItem
import com.p.transit.bus.viewmodel.BusRouteViewModel
import com.p.transit.bus.viewmodel.DriveRouteItem
import com.p.transit.bus.viewmodel.RideRouteItem
import com.p.transit.bus.viewmodel.WalkRouteItem

/** LazyColumn item composable. */
class BusRouteListItemContent(
    private val items: List<Any>,
    private val activity: MapRouteActivity,
    private val viewModel: BusRouteViewModel,
) {
    @Composable
    operator fun invoke(index: Int) {
        // items[index] throws if the index is outside the list, so the caller's item count must
        // equal items.size.
        val item = items[index]
        when (item) {
            is BusRouteItem -> {
                // with makes the activity the receiver, so drawBusRouteItem resolves against it.
                with(activity) { drawBusRouteItem(item, RouteClickBus(viewModel, item)) }
            }
            is DriveRouteItem -> {
                with(activity) { drawDriveRouteItem(item, RouteClickDrive(viewModel, item)) }
            }
            is RideRouteItem -> {
                with(activity) { drawRideRouteItem(item, RouteClickRide(viewModel, item)) }
            }
            is WalkRouteItem -> {
                with(activity) { drawWalkRouteItem(item, RouteClickWalk(viewModel, item)) }
            }
            else -> {
            }
        }
    }
}
