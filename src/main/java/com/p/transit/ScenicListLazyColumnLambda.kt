/*
 * Builds the scenic list's LazyColumn content with one item per spot and no keys. Its contentType
 * wraps ScenicListNoKeyLambda, so the type is null for every index.
 */
package com.p.transit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.p.transit.bus.viewmodel.ScenicSpot

/** [ScenicList] LazyColumn 构造 lambda。 */
internal class ScenicListLazyColumnLambda(
	private val `$scenics`: List<ScenicSpot>,
	private val `$onScenicClick`: (ScenicSpot) -> Unit,
	private val onNavigateToScenic: (ScenicSpot) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val scenicsScope = `$scenics`
        val scenicsCallbackScope = `$onScenicClick`
        val scenicCallbackScope = onNavigateToScenic
        val keyObserver = ScenicListNoKeyLambda
        val retryScorePlayCB = ScenicListContentTypeLambda(keyObserver, scenicsScope)
        // key = null leaves items keyed by position, so remembered interaction sources follow the
        // index, not the spot; -632812321 matches the item trace key.
        listScope.items(
            count = scenicsScope.size,
            key = null,
            contentType = retryScorePlayCB,
            itemContent = composableLambdaInstance(-632812321, true,
                ScenicListItemLambda(scenicsScope, scenicsCallbackScope, scenicCallbackScope))
        )
    }
}
