package com.p.a_b.base_bean.bean

/**
 * The horoscope answer: code 200 and the sign's entry.
 */
data class XingzuoInfo(val code: Int, val result: Result) {
    data class Result(val title: String, val grade: String, val content: String)
}
