package com.p.transit.bus

/** Click callback of DriveRouteItemView. */
internal class DriveRouteItemClick(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Calls the wrapped callback each time it is invoked, nothing more.
     */
    override fun invoke() {
        onClick()
    }
}
