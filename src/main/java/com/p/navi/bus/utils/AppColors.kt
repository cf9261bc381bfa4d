package com.p.navi.bus.utils

import androidx.compose.ui.graphics.Color

object AppColors {
    val backgroundColor: Color =Color.White
    /**
     * The 0xFF high byte makes the accent fully opaque.
     */
    val accentColor:Color = Color(0xFF7986D2)

}
