/*
 * Named callback class that forwards each invocation to the wrapped lambda.
 */
package com.p.a_b.bus

internal class BusRouteItemViewClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
