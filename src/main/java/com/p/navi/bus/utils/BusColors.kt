/*
 * Colour constants for the bus screens. primary follows the app accent colour, and the others are
 * fixed.
 */
package com.p.navi.bus.utils

import androidx.compose.ui.graphics.Color

/**
 * Colours of the bus screens: the accent bar with the text drawn on it, and the stop pages' header.
 */
object BusColors {
    val primary: Color = AppColors.accentColor
    val onPrimary: Color = Color.White
    val skyBlue: Color = Color(0xFF9DC4E5)
    val textLight: Color = Color.White
}
