/*
 * A function object that, when invoked, passes its stored keyword to the click callback.
 */
package com.p.transit.bus

internal class SearchHistoryItemClick(
    private val onItemClicked: (String) -> Unit,
    private val keyword: String
) : () -> Unit {
    override fun invoke() {
        onItemClicked(keyword)
    }
}
