/*
 * Icon click handler that passes the captured scenic to onNavigateToScenic, apart from the row's
 * own click.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.ScenicSpot

/** 景点列表右侧导航小图标点击。 */
internal class ScenicListNavigateLambda(
	private val onNavigateToScenic: (ScenicSpot) -> Unit,
	private val scenic: ScenicSpot
) : Function0<Unit> {
	override fun invoke() {
		onNavigateToScenic(scenic)
	}
}
