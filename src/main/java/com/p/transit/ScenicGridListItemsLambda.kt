/*
 * Draws one row of the two-column scenic grid for a LazyColumn index. It skips when the changed
 * bits allow it; otherwise it passes rows[index] to tf.ScenicGridRow between trace events keyed
 * 1810085852, the key that ScenicGridListLazyColumnLambda registers this lambda under.
 */
package com.p.transit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.p.a_b.TravelAroundFragment
import com.p.transit.bus.viewmodel.ScenicSpot

/** [ScenicGridListLazyColumnLambda] 行内容（网格两列）。 */
internal class ScenicGridListItemsLambda(
	private val rows: List<List<ScenicSpot>>,
	private val tf: TravelAroundFragment,
	private val onNavigateToScenic: (ScenicSpot) -> Unit,
	private val `$dirty`: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(items: LazyItemScope, index: Int, `$composer`: Composer, `$changed`: Int) {
		var dirty = `$changed`
        // When the caller leaves the index bits 0x70 unset, the composer decides: 0x20 if it sees
        // index as changed, else 0x10.
        if (`$changed` and 0x70 == 0) {
            dirty = dirty or if (`$composer`.changed(index)) 0x20 else 0x10
        }
        // 参数未变化且可跳过时不重组
        if (dirty and 0x2D1 == 144 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1810085852, `$changed`, -1, "com.p.a_b.TravelAroundFragment.ScenicGridList.<anonymous>.<anonymous> (TravelAroundFragment.kt:298)")
            }
            // The flags come from the outer `$dirty` field, not the local dirty: its 0x70 bits are
            // kept and 0x208 is added, so 0x35 becomes 0x238.
            tf.ScenicGridRow(rows[index], onNavigateToScenic, `$composer`, `$dirty` and 0x70 or 0x208)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
	}
}
