/*
 * Callback that expands a station item by setting the shared expanded flag to true.
 */
package com.p.a_b

import androidx.compose.runtime.MutableState

internal class BusStopsFragmentStationItem6(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExpanded.value = true
    }
}
