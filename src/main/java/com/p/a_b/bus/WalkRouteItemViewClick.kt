/*
 * Wraps a no-argument callback as a Function0 whose invoke simply calls it.
 */
package com.p.a_b.bus

private class WalkRouteItemViewClick(
    private val onClick: () -> Unit
): Function0<Unit> {
    /**
     * Forwards to the supplied onClick with no checks or extra work.
     */
    override fun invoke() {
        onClick()
    }
}
