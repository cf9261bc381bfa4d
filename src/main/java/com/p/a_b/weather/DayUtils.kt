/*
 * Turns a day offset plus a yyyy-MM-dd date into a display label: offsets 0, 1 and 2 get fixed
 * words, and any other offset gets the weekday name of the date.
 */
package com.p.a_b.weather

import java.util.Calendar

/**
 * 日期工具类
 */
object DayUtils {

    private val WEEK_NAMES = arrayOf(
        "周日",
        "周一",
        "周二",
        "周三",
        "周四",
        "周五",
        "周六"
    )

    @JvmStatic
    fun getCurrentHour(): Int {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }

    @JvmStatic
    fun getDayLabel(dayOffset: Int, date: String): String {
        return when (dayOffset) {
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> {
                // date format: yyyy-MM-dd
                val cal = Calendar.getInstance()
                val parts = date.split("-")
                // Calendar months are zero-based, so month "03" becomes 2.
                cal.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
                // WEEK_NAMES 与 Calendar.DAY_OF_WEEK 一一对应: 1=周日, 2=周一, ..., 7=周六，减1后正好作为索引
                val index = (cal.get(Calendar.DAY_OF_WEEK) - 1).coerceAtLeast(0)
                WEEK_NAMES[index]
            }
        }
    }
}
