/*
 * Draws one row of the list-mode grid by laying out the NearbyFunction cards at the given index 11
 * dp apart. Each card's click opens a search for that function.
 */
package com.p.app

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.p.a_b.NearbyFragment
import com.p.a_b.NearbyFunction

internal class ListModeFunctionGridItemContent(
    private val items: List<*>,
    private val fragment: NearbyFragment,
    private val context: Context
) {
    @Composable
    fun Content(index: Int) {
        // The cast is unchecked, so each element of items must be a List of NearbyFunction, as
        // ListModeFunctionGridContent passes.
        val rowFunctions = items[index] as kotlin.collections.List<NearbyFunction>
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            for (function in rowFunctions) {
                // Equal weights split the row evenly. For example, two cards each take half of the
                // width left after the 11 dp gap.
                val modifier = Modifier.weight(1.0F)
                fragment.ListModeFunctionCard(
                    function = function,
                    modifier = modifier,
                    onItemClick = ListModeFunctionGridItemClick(
                        fragment,
                        function,
                        context
                    )
                )
            }

            // Fill the empty slot so a single card keeps its half width.
            if (rowFunctions.size < 2) {
                // This also runs for an empty row, which then holds only a spacer.
                val modifier = Modifier.weight(1.0F)
                Spacer(modifier)
            }
        }
    }
}
