/*
 * Lists four travel modes, each a singleton pairing a numeric code from 0 to 3 with its display
 * label.
 */
package com.p.a_b.bus

// TravelMode.kt - 交通方式定义
sealed class TravelMode(val code: Int, val label: String) {
    object PublicTransit : TravelMode(0, "公共交通")
    object Driving : TravelMode(1, "驾车")
    object Riding : TravelMode(2, "骑行")
    object Walking : TravelMode(3, "步行")
}
