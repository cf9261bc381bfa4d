/*
 * Click handler that passes the fixed TravelCategory.ScenicCategory to `$onTabClick` on every
 * invocation.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.TravelCategory

/** [TravelAroundFragment.TabRow] 内 [TravelCategory.ScenicCategory] Tab 点击。 */
internal class TabRowAllTabLambda(
	private val `$onTabClick`: (TravelCategory) -> Unit
) : Function0<Unit> {
	override fun invoke() {
		`$onTabClick`(TravelCategory.ScenicCategory)
	}
}
