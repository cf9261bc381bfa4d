/*
 * Uses the activity as the toast context and reads the state value at the moment of each call.
 */
package com.p.a_b.bus

import android.widget.Toast
import androidx.compose.runtime.State
import com.p.transit.bus.viewmodel.BusRouteUiState
import com.p.transit.bus.viewmodel.BusRouteViewModel

/** 副作用：读取 uiState 的错误字段，非空时弹 Toast 并清除。 */
internal fun BusRouteErrorToast(
    uiState: State<BusRouteUiState>,
    activity: BusRouteActivity,
    viewModel: BusRouteViewModel,
) {
    val error = uiState.value.errorMessage
    // A null message skips both the toast and the clearError call.
    error?.let {
        Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        viewModel.clearError()
    }
}
