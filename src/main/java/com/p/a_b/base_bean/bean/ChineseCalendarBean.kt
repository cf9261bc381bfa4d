package com.p.a_b.base_bean.bean

/**
 * One day of the lunar almanac.
 */
data class ChineseCalendarBean(
    val lunardate: String?,
    val lunar_festival: String?,
    val festival: String?,
    val fitness: String?,
    val taboo: String?,
    val chongsha: String?,
    val suisha: String?,
    val wuxingjiazi: String?,
    val wuxingnayear: String?,
    val wuxingnamonth: String?,
    val tiangandizhiyear: String?,
    val tiangandizhimonth: String?,
    val tiangandizhiday: String?
)
