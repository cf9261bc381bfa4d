/*
 * Builds a suspend block that, when run, passes the current UI state to the fragment only once a
 * location is known.
 */
package com.p.a_b

import androidx.compose.runtime.State
import com.p.a_b.viewmodel.BusStopsUiState
import kotlinx.coroutines.CoroutineScope

private fun updateCityIfLocated(uiState: State<BusStopsUiState>, fragment: BusStopsFragment): suspend CoroutineScope.() -> Unit = {
    if (uiState.value.currentLocation != null) {
        fragment.onLocationChanged(uiState.value)
    }
}
