/*
 * Returns the key the given function produces for the item at an index.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.NearbyPlace

class NearbyPlacesKey(private val key: (Any) -> Any, private val items: List<NearbyPlace>) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
