/*
 * Holds one ScenicSpot and passes exactly that spot to onNavigateToScenic each time it is invoked.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.ScenicSpot

/** [TravelAroundFragment.ScenicGridRow] 内点击导航景点。 */
internal class ScenicGridRowClickLambda(
	private val onNavigateToScenic: (ScenicSpot) -> Unit,
	private val scenic: ScenicSpot
) : Function0<Unit> {
	override fun invoke() {
		onNavigateToScenic(scenic)
	}
}
