/*
 * Click handler that opens the bus search screen from the given context.
 */
package com.p.a_b

import android.content.Context
import com.p.a_b.bus.BusSearchActivity

private class BusStopsFragmentSearchBar1(private val context: Context) : () -> Unit {
    override fun invoke() {
        BusSearchActivity.start(context)
    }
}
