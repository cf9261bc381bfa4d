/*
 * Row click handler that passes the captured `$scenic` to `$onScenicClick` each time it fires.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.ScenicSpot

/** [ScenicListItemLambda] 内整行点击回调。 */
internal class ScenicListClickLambda(
	private val `$onScenicClick`: (ScenicSpot) -> Unit,
	private val `$scenic`: ScenicSpot
) : Function0<Unit> {
	override fun invoke() {
		`$onScenicClick`(`$scenic`)
	}
}
