/*
 * Holds a map search result whose position is a LatLng and passes it between components as a
 * Parcel. It also converts to BaiduSearchResultData, which keeps the same fields but stores the
 * position as two Doubles. toSerializableData and that class's toSearchResult map each field one
 * to one.
 */
package com.p.app.bus.model

import android.os.Parcel
import android.os.Parcelable
import com.baidu.mapapi.model.LatLng
import java.io.Serializable

/**
 * 百度地图搜索结果数据类
 */
data class BaiduSearchResult(
    val id: String,
    val name: String,
    val description: String,
    val address: String = "",
    val latLng: LatLng,
    val distance: String = "",
    val iconUrl: String = "" // 图标URL
) : Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<BaiduSearchResult> {
        override fun createFromParcel(parcel: Parcel): BaiduSearchResult {
            return BaiduSearchResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(BaiduSearchResult::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BaiduSearchResult?> {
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
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(distance)
        parcel.writeString(iconUrl)
    }
    
    // 转换为可序列化的数据对象
    fun toSerializableData(): BaiduSearchResultData {
        // Splits latLng into latitude and longitude and copies every other field unchanged.
        return BaiduSearchResultData(
            id = id,
            name = name,
            description = description,
            address = address,
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            distance = distance,
            iconUrl = iconUrl
        )
    }
}
