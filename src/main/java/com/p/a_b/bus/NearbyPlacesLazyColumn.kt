/*
 * Fills a lazy list with one row per nearby place, each drawn by NearbyPlacesItemContent.
 */
package com.p.a_b.bus

import androidx.compose.foundation.lazy.LazyListScope
import com.p.transit.bus.viewmodel.NearbyPlace

internal class NearbyPlacesLazyColumn(
  private val nearbyPlaces: List<NearbyPlace>,
  private val activity: MapNearbyActivity,
) : (LazyListScope) -> Unit {
  override fun invoke(lazy: LazyListScope) {
    val items = nearbyPlaces
    val contentType = NearbyPlacesNullKey
    // Built once per invoke and shared by all rows, which index into the same captured list.
    val itemContent = NearbyPlacesItemContent(items = items, activity = activity)
    // Items have no key; content type always resolves to null
    lazy.items(items.size, null, NearbyPlacesContentType(contentType, items)) { index ->
      itemContent(this, index)
    }
  }
}
