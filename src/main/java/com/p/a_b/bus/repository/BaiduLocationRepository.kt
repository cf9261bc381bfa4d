/*
 * Implements LocationRepository by forwarding location requests, cancellation and the locating
 * check to a shared BaiduLocationManager obtained from the context on first use.
 * getCurrentLocation returns the manager's Result as it is, and turns any exception thrown on the
 * way into a logged failure instead of letting it propagate.
 */
package com.p.a_b.bus.repository

import android.content.Context
import android.util.Log
import com.p.navi.bus.utils.BaiduLocationManager

/**
 * 百度地图LocationRepository的实现，通过BaiduLocationManager进行定位
 */
class BaiduLocationRepository(private val context: Context) : LocationRepository {

    /**
     * 停止定位服务
     * 通过取消当前定位请求实现
     */
    override fun stopLocation() {
        Log.d("BaiduLocationRepository", "通过BaiduLocationManager停止定位")
        // 委托给locationManager的cancelLocation方法
        locationManager.cancelLocation()
    }

    /**
     * 获取当前设备位置，通过挂起函数返回结果
     * @return 包含LocationData或错误的Result
     */
    override suspend fun getCurrentLocation(): Result<LocationData> {
        Log.d("BaiduLocationRepository", "通过BaiduLocationManager获取当前位置")
        // Only Exception subclasses are caught here, so other Throwables still reach the caller.
        return try {
            // 简单委托给BaiduLocationManager
            locationManager.getCurrentLocation()
        } catch (e: Exception) {
            Log.e("BaiduLocationRepository", "获取定位失败", e)
            Result.failure(e)
        }
    }

    /**
     * Created lazily on first access by any method, so constructing the repository does not touch
     * the manager, and later calls reuse the same instance.
     */
    private val locationManager: BaiduLocationManager by lazy {
        Log.d("BaiduLocationRepository", "初始化BaiduLocationRepository - 获取BaiduLocationManager实例")
        BaiduLocationManager.getInstance(context)
    }

    /**
     * 释放资源
     */
    fun release() {
        // BaiduLocationManager是单例，不需要在这里释放
        Log.d("BaiduLocationRepository", "BaiduLocationRepository资源清理完成（实际资源由BaiduLocationManager管理）")
    }

    companion object {}

    /**
     * 判断是否正在定位
     * 简单实现，检查是否有定位权限
     * @return 返回是否有定位权限
     */
    override fun isLocating(): Boolean {
        return locationManager.hasLocationPermission()
    }
}
