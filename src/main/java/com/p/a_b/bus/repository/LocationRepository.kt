package com.p.a_b.bus.repository

/**
 * 定位仓库抽象接口
 */
interface LocationRepository {
    // 获取当前位置
    suspend fun getCurrentLocation(): Result<LocationData>

    // 检查是否正在定位中
    fun isLocating(): Boolean

    // 停止定位
    fun stopLocation()
}
