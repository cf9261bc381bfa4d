/*
 * A function object used as a lazy list content block. It emits one SearchHistoryItem per history
 * keyword, in list order, and sends a click to viewModel.searchPoi with that item's keyword.
 */
package com.p.transit.bus

import androidx.compose.foundation.lazy.LazyListScope
import com.p.transit.bus.viewmodel.BusSearchViewModel
import com.p.a_b.bus.BusSearchActivity

internal class SearchHistoryLazyColumn(
    private val searchHistory: List<String>,
    private val activity: BusSearchActivity,
    private val viewModel: BusSearchViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // No keys are given, so items are identified by position. An empty history emits
            // nothing.
            items(
                count = searchHistory.size,
                key = null,
                contentType = { null }
            ) { index ->
                 val keyword = searchHistory[index]
                 activity.SearchHistoryItem(keyword) { viewModel.searchPoi(it) }
            }
        }
    }
}
