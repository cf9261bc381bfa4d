/*
 * Data class with mutable areacode and lonlat that default to empty strings, and a read-only day
 * that defaults to "7".
 */
package com.p.a_b.base_bean.bean

data class ReqForestData constructor(
        // 地区编号
        var areacode: String = "",
        var lonlat: String = "",
        val day: String = "7"
)
