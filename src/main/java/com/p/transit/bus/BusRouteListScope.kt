/*
 * Fills the lazy list with one row per current route, and every row is drawn by a single shared
 * BusRouteListItemContent.
 */
package com.p.transit.bus

import com.p.a_b.bus.MapRouteActivity
import androidx.compose.foundation.lazy.LazyListScope
import com.p.transit.bus.viewmodel.BusRouteViewModel

/** LazyColumn content of the route list. */
internal class BusRouteListScope(
    private val currentRoutes: List<Any>,
    private val activity: MapRouteActivity,
    private val viewModel: BusRouteViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(itemsScope: LazyListScope) {
        val itemContent = BusRouteListItemContent(currentRoutes, activity, viewModel)
        // No key is given, so rows are identified by position, and BusRouteListNoKey makes every
        // content type null.
        itemsScope.items(
            currentRoutes.size,
            null as ((Int) -> Any)?,
            BusRouteListContentType(BusRouteListNoKey, currentRoutes),
        ) { index -> itemContent(index) }
    }
}
