package com.p.transit.bus.viewmodel

import java.io.Serializable

/**
 * 可序列化的搜索结果数据类
 */
data class SearchResultData(
    val id: String,
    val name: String,
    val description: String,
    val address: String = "",
    val latitude: Double,      // 纬度
    val longitude: Double,     // 经度
    val distance: String = "",
    val iconUrl: String
) : Serializable
