/*
 * Per-item function that returns null for every item it receives.
 */
package com.p.a_b.bus

internal object BusRouteListNoKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
