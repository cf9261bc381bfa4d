package com.p.transit.bus

/** LazyColumn content type looked up by index. */
class BusRouteListContentType(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    /**
     * Throws if the index is outside the item list's bounds.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
