/*
 * A click handler bound to one Baidu suggestion entry; invoking it passes that SuggestionInfo to
 * the supplied callback.
 */
package com.p.transit.bus

import com.baidu.mapapi.search.sug.SuggestionResult

internal class SuggestionItemClick(
    private val onItemClicked: (SuggestionResult.SuggestionInfo) -> Unit,
    private val tip: SuggestionResult.SuggestionInfo
    ) : () -> Unit {
    override fun invoke() {
        onItemClicked(tip)
    }
}
