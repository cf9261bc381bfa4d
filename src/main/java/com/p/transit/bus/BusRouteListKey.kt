package com.p.transit.bus

/** LazyColumn item key looked up by index. */
class BusRouteListKey(private val key: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    /**
     * Throws if the index is outside the item list's bounds.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
