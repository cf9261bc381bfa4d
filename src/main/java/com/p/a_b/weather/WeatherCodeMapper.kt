/*
 * Normalises a weather code string to an icon number: one leading zero is dropped, listed codes go
 * through the table, and any other code is parsed as its own number, e.g. "021" → "21" → 8 and
 * "001" → "01" → 1; unlisted non-numeric codes throw NumberFormatException.
 */
package com.p.a_b.weather

/**
 * 天气代码映射器
 * 根据天气代码获取对应的天气图标代码
 */
object WeatherCodeMapper {
    /**
     * 根据天气代码获取对应的图标代码
     * @param pcode 天气代码
     * @return 图标代码
     */
    @JvmStatic
    fun mapCodeToIcon(pcode: String): Int {
        val code = if (pcode.startsWith("0")) pcode.substring(1) else pcode
        return when (code) {
            "11" -> 11
            "21" -> 8
            "22" -> 9
            "23" -> 10
            "24" -> 11
            "25" -> 11
            "26" -> 15
            "27" -> 16
            "28" -> 17
            "31" -> 20
            "32" -> 32
            "301" -> 7
            "302" -> 14
            "49" -> 32
            "54" -> 53
            "55" -> 53
            "56" -> 53
            "58" -> 32
            else -> code.toInt()
        }
    }
}
