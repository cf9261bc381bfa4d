/*
 * Draws the NearbyFunction at the given index through the fragment's MapModeFunctionItem. The cast
 * throws if that element is not a NearbyFunction.
 */
package com.p.app

import android.content.Context

import androidx.compose.runtime.Composable
import com.p.a_b.NearbyFragment
import com.p.a_b.NearbyFunction

internal class MapModeFunctionGridItemContent(
    private val items: List<*>,
    private val fragment: NearbyFragment,
    private val context: Context
) {
    @Composable
    fun Content(index: Int) {
        val function = items[index] as NearbyFunction
        fragment.MapModeFunctionItem(function, context)
    }
}
