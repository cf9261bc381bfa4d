/*
 * Converts between dp, sp and pixels; the dp conversions use the system density, and spToPx uses
 * the given context's scaled density.
 */
package com.p.a_b.common

import android.content.Context
import android.content.res.Resources

object DensityUtils {

    // 获取全局默认密度（不依赖 context）
    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 3dp at
        // density 2.625 is 7.875, which gives 8.
        return (dp * density + 0.5f).toInt()
    }

    // 像素转 dp
    fun pxToDp(px: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return px / density
    }

    fun spToPx(context: Context, sp: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (sp * scaledDensity + 0.5f).toInt()
    }
}
