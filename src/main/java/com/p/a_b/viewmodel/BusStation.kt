/*
 * Describes a nearby bus stop with its coordinates, expand state and nested bus lines, and
 * serializes it to a Parcel by hand. The writer puts a count before the lines, and the reader uses
 * that count to know how many BusLine records to take, so both methods must keep the same field
 * order.
 */
package com.p.a_b.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class BusStation(
    val id: String,
    val name: String,
    val displayName: String,
    val distance: String,
    val latitude: Double = 0.0, // 站点纬度
    val longitude: Double = 0.0, // 站点经度
    val busLines: List<BusLine>,
    val isExpanded: Boolean = false, // 展开/折叠状态
    val totalLineCount: Int = 0 // 总线路数量
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusStation> {
            override fun createFromParcel(parcel: Parcel): BusStation {
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val displayName = parcel.readString()!!
                val distance = parcel.readString()!!
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                // This size decides how many BusLine reads follow: with 3, the next three records
                // become lines, and only then is isExpanded read.
                val busLinesSize = parcel.readInt()
                val busLines = ArrayList<BusLine>(busLinesSize)
                repeat(busLinesSize) {
                    busLines.add(BusLine.CREATOR.createFromParcel(parcel))
                }
                val isExpanded = parcel.readInt() != 0
                val totalLineCount = parcel.readInt()
                return BusStation(id, name, displayName, distance, latitude, longitude, busLines, isExpanded, totalLineCount)
            }

            override fun newArray(size: Int): Array<BusStation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(distance)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(busLines.size)
        for (line in busLines) {
            line.writeToParcel(parcel, flags)
        }
        // The flag travels as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(totalLineCount)
    }
}
