/*
 * Draws the line number as 12 sp black text, padded 8 dp on the sides and 4 dp above and below; it
 * takes the card's column scope as a parameter but draws without it.
 */
package com.p.a_b

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.a_b.viewmodel.BusLine

// Card content showing the line number.
private class BusStopsFragmentStationItem5(private val line: BusLine) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Text(line.number,
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp), Color.Black,
            12.sp)
    }
}
