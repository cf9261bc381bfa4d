/*
 * Forwards each chosen TravelCategory straight to tf.travelViewModel.selectTab, so tab state
 * changes only through that view model.
 */
package com.p.transit

import com.p.a_b.TravelAroundFragment
import com.p.transit.bus.viewmodel.TravelCategory

/** 切换 Tab，交给 ViewModel 处理。 */
internal class TravelTabSelectLambda(
	private val tf: TravelAroundFragment
) : Function1<TravelCategory, Unit> {
    override fun invoke(tab: TravelCategory) {
        tf.travelViewModel.selectTab(tab)
    }
}
