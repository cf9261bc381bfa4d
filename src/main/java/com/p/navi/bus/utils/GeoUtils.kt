package com.p.navi.bus.utils

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

/**
 * 地理计算工具类
 */
object GeoUtils {

    /**
     * 计算两个经纬度点之间的距离（米）
     * @param lat1 起点纬度
     * @param lng1 起点经度
     * @param lat2 终点纬度
     * @param lng2 终点经度
     * @return 距离（米）
     */
    fun distanceBetween(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ): Double =
        DistanceUtil.getDistance(LatLng(lat1, lng1), LatLng(lat2, lng2))

    /**
     * 格式化距离显示
     * @param meters 距离（米）
     * @return 格式化后的字符串
     */
    fun formatDistance(meters: Double): String {
        // Values under 1000 are truncated, not rounded: 999.9 shows "999米". Negative input also
        // takes this branch.
        return if (meters < 1000) {
            "${meters.toInt()}米"
        } else {
            val km = meters / 1000
            // Rounded to one decimal: 1500 gives "1.5公里", 1049 gives "1.0公里".
            String.format("%.1f公里", km)
        }
    }

    /**
     * 判断坐标是否在中国大致范围内
     * @param lat 纬度
     * @param lng 经度
     * @return 是否在中国范围内
     */
    fun isInChina(
        lat: Double,
        lng: Double
    ): Boolean = lat in 3.86..53.55 && lng in 73.66..135.05
}
