/*
 * Turns a list index into a key by applying the key function to that item.
 */
package com.p.a_b

private class BusStopsFragmentStationsListItems2<BusStation : Any?, Void: Any>(private val key: (BusStation) -> Void, private val items: List<BusStation>) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
