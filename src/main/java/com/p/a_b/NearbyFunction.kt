package com.p.a_b

import androidx.compose.ui.graphics.Color

/**
 * One entry of the nearby page's category row and grid: its name (also the search keyword), icon
 * and card colour.
 */
data class NearbyFunction(
    val name: String,
    val image: Int,
    val backgroundColor: Color
)
