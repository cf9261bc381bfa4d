/*
 * Renders the place at a given index by calling NearbyPlaceItem inside the activity's scope; an
 * index outside items throws.
 */
package com.p.a_b.bus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.p.transit.bus.viewmodel.NearbyPlace

class NearbyPlacesItemContent(
  private val items: List<NearbyPlace>,
  private val activity: MapNearbyActivity,
) {
  @Composable
  operator fun invoke(item: LazyItemScope, index: Int) {
    val place = items[index]
    with(activity) { NearbyPlaceItem(place) }
  }
}
