/*
 * Forwards each text change from the search input to viewModel.onInputTextChanged unchanged.
 */
package com.p.transit.bus

import com.p.transit.bus.viewmodel.BusSearchViewModel

internal class SearchInputTextChanged(private val viewModel: BusSearchViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onInputTextChanged(it)
    }
}
