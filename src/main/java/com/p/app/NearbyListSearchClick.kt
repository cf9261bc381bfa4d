/*
 * Opens BusSearchActivity from the stored context on every call. The keyword argument is not
 * passed on.
 */
package com.p.app

import android.content.Context

import com.p.a_b.bus.BusSearchActivity

internal class NearbyListSearchClick(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        BusSearchActivity.start(context)
    }
}
