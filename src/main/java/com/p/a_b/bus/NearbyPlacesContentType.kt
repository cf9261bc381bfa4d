/*
 * Turns an index into the given function's content type for the item there.
 */
package com.p.a_b.bus

import com.p.transit.bus.viewmodel.NearbyPlace

class NearbyPlacesContentType(
  private val contentType: (Any) -> Any?,
  private val items: List<NearbyPlace>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
