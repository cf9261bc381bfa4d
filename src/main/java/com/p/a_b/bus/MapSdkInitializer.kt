/*
 * Initializes the map SDK with the application context only when it reports that it is not yet
 * initialized, and logs success or catches and logs any exception, so callers never see it fail.
 */
package com.p.a_b.bus

import android.content.Context
import android.util.Log

import com.baidu.mapapi.SDKInitializer

// MapSdkInitializer.kt - 百度地图SDK初始化辅助类
object MapSdkInitializer {
    /**
     * 初始化百度地图SDK
     */
    fun initSdk(context: Context) {
        try {
            if (!SDKInitializer.isInitialized()) {
                SDKInitializer.initialize(context.applicationContext)
                Log.d("MapCompose", "百度地图SDK初始化成功")
            }
        } catch (e: Exception) {
            Log.e("MapCompose", "百度地图SDK初始化失败: ${e.message}", e)
        }
    }
}
