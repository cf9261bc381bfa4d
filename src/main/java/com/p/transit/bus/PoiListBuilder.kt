/*
 * Adds one lazy-list row per POI result and can be passed directly as a LazyListScope builder; the
 * activity's PoiResultItem draws each row.
 */
package com.p.transit.bus

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.baidu.mapapi.search.core.PoiInfo
import com.p.a_b.bus.BusSearchActivity

/** POI 列表项构建器 */
class PoiListBuilder(
    private val poiResults: List<PoiInfo>,
    private val activity: BusSearchActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Rows follow list order; empty results add no rows.
        lazyColumn.items(poiResults) { poi ->
            activity.PoiResultItem(
                poi
            )
        }
    }
}
