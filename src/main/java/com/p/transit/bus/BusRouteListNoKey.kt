package com.p.transit.bus

/** Default content type of the route list: none. */
object BusRouteListNoKey : (Any) -> Nothing? {
    /**
     * Always null, so every item gets the same default content type.
     */
    override fun invoke(item: Any): Nothing? = null
}
