package com.p.navi.bus.utils

import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Unspecified means unset, so Compose components fall back to their defaults.
     */
    val backgroundColor: Color =Color.Unspecified
    /**
     * The 0xFF high byte makes the accent fully opaque.
     */
    val accentColor:Color = Color(0xFF7986D2)
    val onAccent: Color = Color.White

}
