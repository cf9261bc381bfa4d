/*
 * Holds one bus line record and passes it between Android components through a Parcel. It writes
 * its six strings in a fixed order and reads them back in that same order.
 */
package com.p.app.bus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 百度地图公交线路数据类
 */
data class BaiduBusLine(
    val number: String, // 线路号码
    val direction: String, // 方向
    val startStation: String, // 起始站
    val endStation: String, // 终点站
    val fullName: String, // 完整线路名称
    val uid: String // 线路UID
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BaiduBusLine> {
        override fun createFromParcel(parcel: Parcel): BaiduBusLine {
            // Fields are read by position, in the order writeToParcel writes them. Reordering
            // either side silently swaps values, and a null string in the parcel throws at the
            // non-null assertion.
            return BaiduBusLine(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BaiduBusLine?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(direction)
        parcel.writeString(startStation)
        parcel.writeString(endStation)
        parcel.writeString(fullName)
        parcel.writeString(uid)
    }
}
