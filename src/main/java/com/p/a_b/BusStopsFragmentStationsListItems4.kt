/*
 * Renders one lazy-list row: it looks up the station at the index and draws it with the fragment's
 * station item composable and view model.
 */
package com.p.a_b

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.p.a_b.viewmodel.BusStation

internal class BusStopsFragmentStationsListItems4(private val items: List<BusStation>, private val fragment: BusStopsFragment) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val station: BusStation = items[index]
        fragment.StationItem(station, fragment.viewModel)
    }
}
