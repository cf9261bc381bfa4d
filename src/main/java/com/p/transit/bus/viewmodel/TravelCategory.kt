/*
 * Defines the two travel-around tabs, each with a name and a shorter label.
 */
package com.p.transit.bus.viewmodel

/**
 * 周边游分类
 */
sealed class TravelCategory(val name: String, val label: String) {
    data object ScenicCategory : TravelCategory("附近美景", "景点")
    data object FoodCategory : TravelCategory("周边美食", "美食")

    companion object
}
