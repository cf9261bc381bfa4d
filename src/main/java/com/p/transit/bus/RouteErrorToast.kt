package com.p.transit.bus

import com.p.a_b.bus.MapRouteActivity
import android.widget.Toast
import androidx.compose.runtime.State
import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.BusRouteViewModel

/** Shows the UI state's error message as a toast, then clears it. */
internal suspend fun showRouteError(
    activity: MapRouteActivity,
    uiState: State<BusRouteUiState>,
    viewModel: BusRouteViewModel,
) {
    // Runs only when a message is set. A null message shows no toast and does not call clearError.
    uiState.value.errorMessage?.let { message ->
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        viewModel.clearError()
    }
}
