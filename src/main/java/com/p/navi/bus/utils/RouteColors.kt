/*
 * Route detail colours: the app accent as background, and white for text on it.
 */
package com.p.navi.bus.utils

import androidx.compose.ui.graphics.Color

/**
 * 线路详情页配色：background 为主题色（标题栏、起点标记），accent 为其上的文字色
 */
object RouteColors {
    val background: Color = AppColors.accentColor
    val accent: Color = Color.White
}
