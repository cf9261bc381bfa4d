/*
 * Holds a bus station with its coordinates and the lines that stop there, and flattens it into a
 * Parcel so it can pass between Android components. The nested lines are written inline by
 * BaiduBusLine's own writer and rebuilt by its CREATOR, so the field order of both classes must
 * stay in step.
 */
package com.p.app.bus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 百度地图公交站数据类
 */
data class BaiduBusStation(
    val id: String, // 站点ID
    val name: String, // 站点名称
    val displayName: String, // 显示名称
    val distance: String, // 距离
    val latitude: Double, // 纬度
    val longitude: Double, // 经度
    val busLines: List<BaiduBusLine>, // 经过该站的公交线路列表
    val isExpanded: Boolean, // 站点是否展开显示线路
    val totalLineCount: Int // 该站点总线路数量
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BaiduBusStation> {
        override fun createFromParcel(parcel: Parcel): BaiduBusStation {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val displayName = parcel.readString()!!
            val distance = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            // The count written before the lines tells the reader how many nested records follow.
            // For example, a station with 3 lines writes 3, then 18 strings, and this loop reads 3
            // lines back.
            val size = parcel.readInt()
            val busLines = mutableListOf<BaiduBusLine>()
            repeat(size) {
                val line = BaiduBusLine.CREATOR.createFromParcel(parcel)
                busLines.add(line)
            }
            // The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value
            // reads back as true.
            val isExpanded = parcel.readInt() != 0
            val totalLineCount = parcel.readInt()
            
            return BaiduBusStation(
                id, name, displayName, distance, latitude, longitude,
                busLines, isExpanded, totalLineCount
            )
        }

        override fun newArray(size: Int): Array<BaiduBusStation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(distance)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(busLines.size)
        busLines.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(totalLineCount)
    }
}
