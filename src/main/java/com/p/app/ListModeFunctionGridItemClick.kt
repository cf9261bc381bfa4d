package com.p.app

import android.content.Context
import com.p.a_b.NearbyFragment
import com.p.a_b.NearbyFunction

internal class ListModeFunctionGridItemClick(
    private val fragment: NearbyFragment,
    private val function: NearbyFunction,
    private val context: Context
) : () -> Unit {
    /**
     * Passes this function's name to the fragment's openSearch when the card is tapped.
     */
    override fun invoke() {
        fragment.openSearch(function.name, context)
    }
}
