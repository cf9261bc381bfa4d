/*
 * Wraps the given click callback as a function that simply runs it.
 */
package com.p.transit.bus

private class WalkRouteItemClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
