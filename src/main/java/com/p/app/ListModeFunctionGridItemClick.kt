package com.p.app

import android.content.Context

internal class ListModeFunctionGridItemClick(
    private val fragment: NearbyFragment,
    private val function: NearbyFunction,
    private val context: Context
) : () -> Unit {
    /**
     * Passes this function's name to NearbyFragment.startSearch when the card is tapped.
     */
    override fun invoke() {
        NearbyFragment.startSearch(fragment, function.name, context)
    }
}
