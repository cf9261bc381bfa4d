/*
 * A submit handler that runs a POI search using searchText from the uiState instance it was built
 * with.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusSearchUiState
import com.p.transit.bus.viewmodel.BusSearchViewModel

internal class SearchInputSubmit(
    private val viewModel: BusSearchViewModel,
    private val uiState: BusSearchUiState
) : () -> Unit {
    override fun invoke() {
        viewModel.searchPoi(uiState.searchText)
    }
}
