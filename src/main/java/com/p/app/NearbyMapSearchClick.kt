/*
 * Opens BusSearchActivity only when the current CommonLocationUiState reports location permission.
 * The state is read at click time, so without permission the click does nothing.
 */
package com.p.app

import android.content.Context

import androidx.compose.runtime.State

import com.p.a_b.bus.BusSearchActivity
import com.p.transit.bus.viewmodel.CommonLocationUiState

internal class NearbyMapSearchClick(
    private val context: Context,
    private val uiStateDelegate: State<CommonLocationUiState>
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        if (uiStateDelegate.value.hasLocationPermission) {
            BusSearchActivity.start(context)
        }
    }
}
