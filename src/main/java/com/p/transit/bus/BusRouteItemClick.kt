package com.p.transit.bus

/** Click callback of BusRouteItemView. */
internal class BusRouteItemClick(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped callback on every click and keeps no state.
     */
    override fun invoke() {
        onClick()
    }
}
