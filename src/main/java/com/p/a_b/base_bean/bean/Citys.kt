package com.p.a_b.base_bean.bean

/**
 * A city of the hot-city list.
 */
data class Citys(val id: Int, val district: String)
