/*
 * Fills the LazyColumn for the scenic grid by pairing spots into rows with chunked(2). It
 * registers one item per row, each drawn by ScenicGridListItemsLambda under key 1810085852.
 */
package com.p.transit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.p.a_b.TravelAroundFragment
import com.p.transit.bus.viewmodel.ScenicSpot

/** [ScenicGridList] LazyColumn 内容：景点按两个一行分组。 */
internal class ScenicGridListLazyColumnLambda(
	private val scenics: List<ScenicSpot>,
	private val tf: TravelAroundFragment,
	private val onNavigateToScenic: (ScenicSpot) -> Unit,
	private val `$dirty`: Int
) : Function1<LazyListScope, Unit> {
	override fun invoke(listScope: LazyListScope) {
		// Five spots give rows of 2, 2 and 1, so the last row may hold a single spot; an empty
		// list yields no items.
		val rows: List<List<ScenicSpot>> = scenics.chunked(2)
		listScope.items(
			count = rows.size,
			itemContent = composableLambdaInstance(1810085852, true, ScenicGridListItemsLambda(rows, tf, onNavigateToScenic, `$dirty`))
		)
	}
}
