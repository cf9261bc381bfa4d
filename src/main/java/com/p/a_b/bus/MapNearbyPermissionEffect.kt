/*
 * Asks for fine and coarse location permission once, on entering composition, when the UI state
 * lacks location permission.
 */
package com.p.a_b.bus

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.p.transit.bus.viewmodel.MapNearbyUiState

@Composable
internal fun MapNearbyActivity.MapNearbyPermissionEffect(
    uiState: State<MapNearbyUiState>,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
) {
    // Keyed on Unit, so later uiState changes never re-run this check or request.
    LaunchedEffect(Unit) {
        if (!uiState.value.hasLocationPermission) {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}
