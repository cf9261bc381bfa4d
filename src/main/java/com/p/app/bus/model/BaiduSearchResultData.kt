/*
 * Carries the same search result fields as BaiduSearchResult but keeps the position as plain
 * latitude and longitude Doubles instead of a LatLng. It is written to and read from a Parcel
 * field by field, and toSearchResult builds the LatLng-based object back from it.
 */
package com.p.app.bus.model

import android.os.Parcel
import android.os.Parcelable
import com.baidu.mapapi.model.LatLng
import java.io.Serializable

/**
 * 百度地图搜索结果序列化数据类
 */
data class BaiduSearchResultData(
    val id: String,
    val name: String,
    val description: String,
    val address: String = "",
    val latitude: Double,
    val longitude: Double,
    val distance: String = "",
    val iconUrl: String = "" // 图标URL
) : Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<BaiduSearchResultData> {
        override fun createFromParcel(parcel: Parcel): BaiduSearchResultData {
            // Reads in the exact order writeToParcel uses, with the two Doubles between address
            // and distance. A null string in the parcel fails the non-null assertion.
            return BaiduSearchResultData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BaiduSearchResultData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(distance)
        parcel.writeString(iconUrl)
    }
    
    // 转换为搜索结果对象
    fun toSearchResult(): BaiduSearchResult {
        // Each call builds a new LatLng from the two stored coordinates.
        return BaiduSearchResult(
            id = id,
            name = name,
            description = description,
            address = address,
            latLng = LatLng(latitude, longitude),
            distance = distance,
            iconUrl = iconUrl
        )
    }
}
