/*
 * Renders one lazy-list row. It picks the activity's item view that matches the runtime type of
 * the entry at the index and gives that view a click callback bound to the same entry.
 */
package com.p.a_b.bus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.p.transit.bus.viewmodel.BusRouteItem
import com.p.transit.bus.viewmodel.BusRouteViewModel
import com.p.transit.bus.viewmodel.DriveRouteItem
import com.p.transit.bus.viewmodel.RideRouteItem
import com.p.transit.bus.viewmodel.WalkRouteItem

internal class BusRouteListItemContent(
    private val items: List<Any>,
    private val activity: BusRouteActivity,
    private val viewModel: BusRouteViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An entry matching none of the four types emits nothing for its row.
        when (val item = items[index]) {
            is BusRouteItem -> {
                // Every branch pairs its view with a click wrapper that holds the same item, so a
                // tap reports that entry to onRouteItemClick.
                activity.BusRouteItemView(item, BusRouteItemClick(viewModel, item))
            }
            is DriveRouteItem -> {
                activity.DriveRouteItemView(item, DriveRouteItemClick(viewModel, item))
            }
            is RideRouteItem -> {
                activity.RideRouteItemView(item, RideRouteItemClick(viewModel, item))
            }
            is WalkRouteItem -> {
                activity.WalkRouteItemView(item, WalkRouteItemClick(viewModel, item))
            }
        }
    }
}
