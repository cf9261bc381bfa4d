package com.p.a_b.base_bean.bean

/**
 * The lunar almanac answer: code 200 and the day's entries.
 */
data class CCBean(val code: Int, val msg: String?, val result: ChineseCalendarBean)
