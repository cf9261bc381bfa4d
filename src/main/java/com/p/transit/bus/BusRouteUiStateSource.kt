/*
 * Supplies the view model's UI state on demand, and each call reads its current value.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.BusRouteViewModel

/** Reads the view model's UI state. */
internal class BusRouteUiStateSource(private val viewModel: BusRouteViewModel) : () -> BusRouteUiState {
    override fun invoke(): BusRouteUiState = viewModel.uiState.value
}
