/*
 * Returns the view model's current uiState value fresh on every call instead of caching it.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.BusRouteViewModel

internal class BusRouteUiStateProvider(
    private val viewModel: BusRouteViewModel,
) : () -> BusRouteUiState {
    override fun invoke(): BusRouteUiState = viewModel.uiState.value
}
