/*
 * Resolves a weather code to a mipmap drawable. The code goes through WeatherCodeMapper, and
 * buildIconName adds a day or night suffix from the current hour. The resource "icon_<name>" is
 * then looked up by name, with R.mipmap.ic_0d as the fallback. Example in daytime: "01" → 1 → "1d"
 * → icon_1d.
 */
package com.p.a_b.weather

import android.content.Context
import android.graphics.drawable.Drawable
import com.p.a_b.common.R

object WeatherIcons {

    // 获取天气图标，传入后缀 "d"
    @JvmStatic
    fun getIconDrawable(context: Context, id: String): Drawable {
        return getDrawable2(context, id, "d")
    }

    /**
     * 根据图标名称获取mipmap资源ID的辅助方法
     */
    fun getMipmapId(context: Context, name: String, def: Int): Int {
        return getResourceId(context, "mipmap", name, def)
    }

    private fun getDrawable2(context: Context, id: String, n: String): Drawable {
        val code = WeatherCodeMapper.mapCodeToIcon(id)
        val icon = buildIconName(code.toString(), n)
        val resId = getMipmapId(context, "icon_$icon", R.mipmap.ic_0d)
        return context.resources.getDrawable(resId, null)
    }

    fun getResourceId(context: Context, res: String, name: String, def: Int): Int {
        try {
            val resId = context.resources.getIdentifier(
                name, res, context.packageName
            )
            // getIdentifier returns 0 for an unknown name, so a missing icon falls back to def
            // instead of failing in getDrawable.
            return if (resId != 0) resId else def
        } catch (e: Exception) {
            return def
        }
    }

    /**
     * 判断当前是否为白天
     * 7-19点为白天，其他时间为夜晚
     */
    @JvmStatic
    fun isDaytime(): Boolean {
        val hour = DayUtils.getCurrentHour()
        // Hour 19 already counts as night.
        return 7 <= hour && hour < 19
    }

    /**
     * 构建图标名称
     * 白天：代码加传入的后缀，如 "1d"
     * 夜晚：代码 0、1、3 使用夜间图标，如 "1n"，其余仍用传入的后缀
     */
    private fun buildIconName(code: String, n: String): String {
        val codeInt = code.ifEmpty { "0" }.toInt()

        // At night codes 0, 1 and 3 get "n", e.g. 1 → "1n", while 8 keeps the passed suffix →
        // "8d".
        return if (isDaytime()) {
            // 白天使用白天图标
            "${codeInt}${n}"
        } else if (codeInt != 0 && codeInt != 1 && codeInt != 3) {
            // 无夜间图标的代码沿用传入的后缀
            "${codeInt}${n}"
        } else {
            // 夜晚使用夜间图标
            "${codeInt}n"
        }
    }
}
