package com.p.a_b

import androidx.compose.runtime.MutableState

/**
 * Expands the item by writing true to the flag.
 */
private class BusStopsFragmentStationItem6(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        BusStopsFragment.writeFlagDelegate(isExpanded, true)
    }
}
