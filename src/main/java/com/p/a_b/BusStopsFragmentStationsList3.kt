/*
 * Fills a lazy column with one row per bus station in the given UI state.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyListScope
import com.p.a_b.viewmodel.BusStation
import com.p.a_b.viewmodel.BusStopsUiState

private class BusStopsFragmentStationsList3(private val uiState: BusStopsUiState, private val fragment: BusStopsFragment) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyColumn: LazyListScope) {

        val items: List<BusStation> = uiState.busStations
        val itemContent = BusStopsFragmentStationsListItems4(items, fragment)
        // With a null key, rows are tracked by position; the default mapper makes every station's
        // content type null, and each row is drawn through the fragment's station item.
        lazyColumn.items(items.size,  null,
            BusStopsFragmentStationsListItems3(
                BusStopsFragmentStationsListItems1,
                items)) { index -> itemContent(this, index) }
    }
}
