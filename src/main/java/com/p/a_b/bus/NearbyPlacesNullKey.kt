/*
 * Ignores its argument and always returns null; NearbyPlacesLazyColumn uses it for content types.
 */
package com.p.a_b.bus

object NearbyPlacesNullKey : (Any) -> Nothing? {
  override fun invoke(index: Any): Nothing? = null
}
