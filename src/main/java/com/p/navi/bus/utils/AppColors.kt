package com.p.navi.bus.utils

import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * White: the colour of text and icons drawn on the accent bars and of the plain page
     * backgrounds.
     */
    val backgroundColor: Color =Color.White
    /**
     * The 0xFF high byte makes the accent fully opaque.
     */
    val accentColor:Color = Color(0xFF7986D2)

}
