/*
 * Forwards end-name edits to the view model, but ignores them while the UI state captured at
 * construction is in search mode.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.BusRouteViewModel

private class InputSectionToChanged(
    private val uiState: BusRouteUiState,
    private val viewModel: BusRouteViewModel
): Function1<String, Unit> {
    override fun invoke(endName: String) {
        if (!uiState.isSearchMode) {
            viewModel.setEndName(endName)
        }
    }
}
