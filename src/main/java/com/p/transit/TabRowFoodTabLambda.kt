/*
 * Click handler that passes the fixed TravelCategory.FoodCategory to `$onTabClick` on every
 * invocation.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.TravelCategory

/** [TravelAroundFragment.TabRow] 内 [TravelCategory.FoodCategory] Tab 点击。 */
internal class TabRowFoodTabLambda(
	private val `$onTabClick`: (TravelCategory) -> Unit
) : Function0<Unit> {
	override fun invoke() {
		`$onTabClick`(TravelCategory.FoodCategory)
	}
}
