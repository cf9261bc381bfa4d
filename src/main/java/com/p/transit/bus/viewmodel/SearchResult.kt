/*
 * Represents one search hit with its position as a LatLng, and converts to and from
 * SearchResultData, which holds the same fields but stores the position as two plain Double
 * values. The secondary constructor rebuilds the LatLng from latitude and longitude, and
 * toSerializableData splits it back out; every other field is copied unchanged in both directions.
 */
package com.p.transit.bus.viewmodel

import com.baidu.mapapi.model.LatLng
import java.io.Serializable

/**
 * 搜索结果数据类
 */
data class SearchResult(
    val id: String,
    val name: String,
    val description: String,
    val address: String = "",
    val latLng: LatLng,
    val distance: String = "",
    val iconUrl: String = ""
) : Serializable {

    // 次构造函数：接受 SearchResultData
    constructor(data: SearchResultData) : this(
        id = data.id,
        name = data.name,
        description = data.description,
        address = data.address,
        latLng = LatLng(data.latitude, data.longitude),
        distance = data.distance,
        iconUrl = data.iconUrl
    )

    /**
     * 转换为可序列化的数据类
     */
    fun toSerializableData(): SearchResultData {
        // Only the position changes form in this copy: latLng.latitude and latLng.longitude go
        // into separate Double fields.
        return SearchResultData(
            id = this.id,
            name = this.name,
            description = this.description,
            address = this.address,
            latitude = this.latLng.latitude,
            longitude = this.latLng.longitude,
            distance = this.distance,
            iconUrl = this.iconUrl
        )
    }
}
