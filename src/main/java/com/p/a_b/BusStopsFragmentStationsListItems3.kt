/*
 * Turns a list index into a content type by applying the given function to the item at that index.
 */
package com.p.a_b

internal class BusStopsFragmentStationsListItems3<BusStation: Any?, Void: Any?>(private val contentType: (BusStation) -> Void, private val items: List<BusStation>) : (Int) -> Any? {
        override operator fun invoke(index: Int): Any? = contentType(items[index])
}
