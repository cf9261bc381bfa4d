/*
 * Starts a view-model nearby search each time the keyword changes to a non-empty value; an empty
 * keyword does nothing.
 */
package com.p.a_b.bus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun MapNearbyActivity.MapNearbySearchEffect(searchKeyword: String) {
    LaunchedEffect(searchKeyword) {
        if (searchKeyword.isNotEmpty()) {
            viewModel.startNearbySearch(searchKeyword)
        }
    }
}
