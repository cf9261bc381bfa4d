/*
 * Fills a LazyColumn with one item per row of NearbyFunction lists, and
 * ListModeFunctionGridItemContent draws each row. Items have no key, so they are tracked by
 * position. ListModeFunctionGridNoKey gives every row the null content type.
 */
package com.p.app

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import com.p.a_b.NearbyFragment
import com.p.a_b.NearbyFunction

internal class ListModeFunctionGridContent(
    private val rows: List<List<NearbyFunction>>,
    private val fragment: NearbyFragment,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val itemContent = ListModeFunctionGridItemContent(rows, fragment, context)
        lazyColumn.items(
            count = rows.size,
            key = null,
            contentType = ListModeFunctionGridTypeLookup(
                ListModeFunctionGridNoKey,
                rows
            )
        ) { index ->
            itemContent.Content(index)
        }
    }
}
