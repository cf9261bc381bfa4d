/*
 * Fills a lazy column with one row per route, and BusRouteListItemContent draws each row.
 */
package com.p.a_b.bus

import androidx.compose.foundation.lazy.LazyListScope
import com.p.transit.bus.viewmodel.BusRouteViewModel

internal class BusRouteListScope(
    private val currentRoutes: List<Any>,
    private val activity: BusRouteActivity,
    private val viewModel: BusRouteViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            count = currentRoutes.size,
            key = null,
            contentType = BusRouteListContentType(BusRouteListNoKey, currentRoutes),
            itemContent = { index -> BusRouteListItemContent(currentRoutes, activity, viewModel)(this, index) },
        )
    }
}
