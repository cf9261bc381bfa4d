/*
 * Describes one bus line at a station and makes it Parcelable by hand, writing its six strings in
 * declaration order and reading them back in that same order.
 */
package com.p.a_b.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class BusLine(
    val number: String,
    val direction: String, // 方向：如"往XX方向"
    val startStation: String = "", // 起点站
    val endStation: String = "", // 终点站
    val fullName: String = "", // 完整线路名称
    val uid: String = "" // 线路UID
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusLine> {
            override fun createFromParcel(parcel: Parcel): BusLine {
                // The reads must follow writeToParcel's order exactly, since a swap would put
                // values into the wrong properties; each !! throws if readString returns null.
                return BusLine(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BusLine?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(direction)
        parcel.writeString(startStation)
        parcel.writeString(endStation)
        parcel.writeString(fullName)
        parcel.writeString(uid)
    }
}
