/*
 * Puts the tapped history text into the input first, then searches POIs with it.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusSearchViewModel

/** 搜索历史项点击回调 */
class SearchHistoryItemClickAction(
    private val viewModel: BusSearchViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onInputTextChanged(text)
        viewModel.searchPoi(text)
    }
}
