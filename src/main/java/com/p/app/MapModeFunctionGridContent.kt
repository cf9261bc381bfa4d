/*
 * Fills a LazyRow with one item per NearbyFunction, and MapModeFunctionGridItemContent draws each
 * one. Items have no key, so they are tracked by position. MapModeFunctionGridNoKey gives every
 * item the null content type.
 */
package com.p.app

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import com.p.a_b.NearbyFragment
import com.p.a_b.NearbyFunction

internal class MapModeFunctionGridContent(
    private val functions: List<NearbyFunction>,
    private val fragment: NearbyFragment,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val itemContent = MapModeFunctionGridItemContent(
            functions,
            fragment,
            context
        )
        lazyRow.items(
            count = functions.size,
            key = null,
            contentType = MapModeFunctionGridTypeLookup(
                MapModeFunctionGridNoKey,
                functions
            )
        ) { index ->
            itemContent.Content(index)
        }
    }
}
