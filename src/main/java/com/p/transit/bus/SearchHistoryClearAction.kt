/*
 * Invoked as a click callback; clears the view model's POIs through clearPois.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusSearchViewModel

/** 清除搜索历史点击回调 */
class SearchHistoryClearAction(
    private val viewModel: BusSearchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearPois()
    }
}
