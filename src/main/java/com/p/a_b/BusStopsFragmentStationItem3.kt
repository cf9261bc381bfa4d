/*
 * Callback that collapses a station item by setting the shared expanded flag to false.
 */
package com.p.a_b

import androidx.compose.runtime.MutableState

internal class BusStopsFragmentStationItem3(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
    }
}
