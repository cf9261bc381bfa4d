/*
 * Draws a white, rounded card that acts as a tappable search bar. Its body is whatever
 * SearchSectionKt.`lambda-1` places inside the vertically padded Column. Any tap on the card calls
 * onSearchClick with an empty string and leaves navigation to the caller.
 */
package com.p.a_b.bus.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.p.navi.bus.ui.SearchSectionKt

/**
 * The search bar card on the tabs' top bars. It only shows the hint; a tap reports the (empty) typed
 * keyword to onSearchClick, and the caller opens its search screen.
 */
@Composable
fun searchSection(onSearchClick: (String) -> Unit) {
    // clickable follows padding and fillMaxWidth, so the 12 dp side margins are not part of the
    // tap area.
    Card(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clickable { onSearchClick("") },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(vertical = 12.dp)) { SearchSectionKt.`lambda-1`(this) }
    }
}
