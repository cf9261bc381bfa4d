/*
 * Wraps one location SDK client in a process-wide singleton and turns its fixes into a suspending
 * call that returns Result<LocationData>. getCurrentLocation first serves a cached fix younger
 * than ten minutes. Otherwise it either queues on a request already in progress, or checks
 * permission and calls startLocating, which queues a callback and starts the client. Every SDK
 * delivery reaches handleReceivedLocation, which caches a successful fix, drains pendingCallbacks
 * under lock and stops the client, so all waiting callers share one fix. Failures and
 * cancelLocation go through notifyError, which stops the client and then drains the queue with the
 * error.
 */
package com.p.navi.bus.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.p.a_b.bus.repository.LocationData
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 百度定位管理器 - 单例实现
 * 负责处理百度地图SDK的定位功能
 * 使用回调队列，多个请求共享同一次定位结果
 */
class BaiduLocationManager private constructor(context: Context) {
    /**
     * Keeps the application context, so the long-lived singleton does not hold on to a caller's
     * Activity.
     */
    private val context = context.applicationContext
    /**
     * Stays null only if the LocationClient constructor throws inside initLocationClient;
     * startLocating then reports failure instead of starting.
     */
    private var locationClient: LocationClient? = null
    /**
     * getCurrentLocation holds this mutex until its continuation resumes, so callers of that
     * function run one at a time.
     */
    private val mutex = Mutex()
    /**
     * Guards draining pendingCallbacks and the paired update of isLocationInProgress with starting
     * or stopping the client.
     */
    private val lock = Any()
    /**
     * Callbacks waiting for the next delivery; the anonymous callback objects do not override
     * equals, so each one is a distinct entry.
     */
    private val pendingCallbacks = mutableSetOf<LocationCallback>()

    // 缓存和状态跟踪
    private var cachedLocation: LocationData? = null
    /**
     * Epoch millis of the last successful fix; together with CACHE_DURATION it decides whether
     * cachedLocation is still served.
     */
    private var lastLocationTime: Long = 0
    /**
     * Set in startLocating and cleared on every delivery and in stopLocating; getCurrentLocation
     * queues instead of starting while it is true.
     */
    private var isLocationInProgress = false
    private var lastLocationRequestTime: Long = 0

    companion object {
        private const val TAG = "BaiduLocationManager"
        /**
         * 10 * 60 * 1000 = 600,000 ms.
         */
        private const val CACHE_DURATION = 10 * 60 * 1000L // 10分钟缓存
        
        @Volatile
        private var INSTANCE: BaiduLocationManager? = null

        fun getInstance(context: Context): BaiduLocationManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BaiduLocationManager(context.applicationContext).also { 
                    INSTANCE = it 
                }
            }
        }
    }

    // 定位结果回调接口
    interface LocationCallback {
        fun onLocationReceived(locationData: LocationData)
        fun onLocationFailed(error: Exception)
    }

    /**
     * The SDK client is created eagerly, when getInstance first builds the singleton.
     */
    init {
        Log.d(TAG, "初始化BaiduLocationManager单例")
        // 初始化定位客户端
        initLocationClient()
    }

    /**
     * 初始化百度定位客户端
     */
    private fun initLocationClient() {
        // Any exception is only logged, so the client may be left created but without options or a
        // listener.
        try {
            Log.d(TAG, "开始初始化百度定位客户端")
            
            // 创建定位客户端
            locationClient = LocationClient(context)
            
            // 配置定位参数
            val option = LocationClientOption().apply {
                // 设置坐标系
                setCoorType("bd09ll")
                // 设置定位间隔
                setScanSpan(3000)
                // 设置是否需要地址信息
                setIsNeedAddress(true)
                // 设置是否需要位置描述
                setIsNeedLocationDescribe(true)
                // 设置是否需要设备方向
                setNeedDeviceDirect(false)
                setLocationNotify(false)
                // 设置是否忽略杀死进程
                setIgnoreKillProcess(true)
                // 设置是否需要位置点列表
                setIsNeedLocationPoiList(true)
                // 设置高精度模式
                setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                // 设置是否需要海拔
                setIsNeedAltitude(false)
                // 设置首次定位速度优先
                setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC)
            }
            
            // 设置定位配置
            locationClient?.setLocOption(option)
            
            // 注册定位监听
            locationClient?.registerLocationListener(object : BDAbstractLocationListener() {
                // Every delivery, success or failure, is routed through handleReceivedLocation.
                override fun onReceiveLocation(location: BDLocation?) {
                    handleReceivedLocation(location)
                }
            })
            
            Log.d(TAG, "百度定位客户端初始化成功")
        } catch (e: Exception) {
            Log.e(TAG, "初始化百度定位客户端失败", e)
        }
    }

    /**
     * 处理接收到的定位结果
     */
    private fun handleReceivedLocation(location: BDLocation?) {
        // Cleared before branching so that every outcome, including null and error types, ends the
        // in-progress state.
        isLocationInProgress = false
        Log.d(TAG, "收到定位回调")
        Log.d(TAG, "定位回调状态变更: isLocationInProgress=$isLocationInProgress")
        
        if (location != null) {
            Log.d(TAG, "定位类型: ${location.locType}, 经度: ${location.longitude}, 纬度: ${location.latitude}")
            // Four location types count as success; three known error types get a specific
            // message, and any other type gets a generic message carrying the raw code.
            when (location.locType) {
                BDLocation.TypeGpsLocation,
                BDLocation.TypeCacheLocation,
                BDLocation.TypeNetWorkLocation,
                BDLocation.TypeOffLineLocation -> {
                    // A city such as "上海市" becomes "上海"; a null city falls back to the fixed
                    // default "北京".
                    val city = location.city?.removeSuffix("市") ?: "北京"
                    
                    val locationData = LocationData(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        city = city,
                        address = location.addrStr ?: "",
                        district = location.district ?: ""
                    )
                    // 保存到缓存
                    cachedLocation = locationData
                    // This timestamp starts the ten-minute window that getCurrentLocation checks.
                    lastLocationTime = System.currentTimeMillis()
                    Log.i(TAG, "定位成功: 城市=$city, 地址=${location.addrStr}")
                    Log.d(TAG, "缓存定位结果: 城市=$city, 缓存时间=${lastLocationTime}")
                    
                    // 通知所有待处理的回调
                    val callbacksToNotify = synchronized(lock) {
                        // The list is copied and the set cleared inside the lock, and the
                        // callbacks run outside it, so a callback cannot extend the lock's hold or
                        // see a half-cleared set.
                        val callbacks = pendingCallbacks.toList()
                        pendingCallbacks.clear()
                        callbacks
                    }
                    
                    callbacksToNotify.forEach { callback ->
                        try {
                            callback.onLocationReceived(locationData)
                        } catch (e: Exception) {
                            // Each callback gets its own try, so one throwing callback does not
                            // stop the others from being notified.
                            Log.e(TAG, "回调执行失败", e)
                        }
                    }
                    
                    // 停止定位
                    stopLocating()
                    // With a 3000 ms scan span the client would keep delivering fixes, so it is
                    // stopped after the first success.
                    return
                }
                // The error branches differ only in their message; each goes through notifyError,
                // which also stops the client.
                BDLocation.TypeServerError -> {
                    val error = Exception("服务端网络定位失败")
                    Log.e(TAG, error.message ?: "未知错误")
                    notifyError(error)
                    return
                }
                BDLocation.TypeNetWorkException -> {
                    val error = Exception("网络不通导致定位失败，请检查网络是否通畅")
                    Log.e(TAG, error.message ?: "未知错误")
                    notifyError(error)
                    return
                }
                BDLocation.TypeCriteriaException -> {
                    val error = Exception("无法获取有效定位依据导致定位失败")
                    Log.e(TAG, error.message ?: "未知错误")
                    notifyError(error)
                    return
                }
                else -> {
                    val error = Exception("定位失败，错误码: ${location.locType}")
                    Log.e(TAG, error.message ?: "未知错误")
                    notifyError(error)
                    return
                }
            }
        } else {
            // A null location is treated like any other failure.
            val error = Exception("定位结果为空")
            Log.e(TAG, error.message ?: "未知错误")
            notifyError(error)
        }
    }

    /**
     * 通知所有待处理的回调错误
     */
    private fun notifyError(error: Exception) {
        // The client is stopped before draining, so it is not left running after the queue it
        // serves has been emptied.
        stopLocating()
        val callbacksToNotify = synchronized(lock) {
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            callbacks
        }
        
        callbacksToNotify.forEach { callback ->
            try {
                callback.onLocationFailed(error)
            } catch (e: Exception) {
                Log.e(TAG, "错误回调执行失败", e)
            }
        }
    }

    /**
     * 检查是否有定位权限
     */
    fun hasLocationPermission(): Boolean {
        // Either fine or coarse permission counts as granted.
        val fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val result = fineLocation == PackageManager.PERMISSION_GRANTED || 
                    coarseLocation == PackageManager.PERMISSION_GRANTED
        
        Log.d(TAG, "检查定位权限: 精确定位=${fineLocation == PackageManager.PERMISSION_GRANTED}, " +
                   "粗略定位=${coarseLocation == PackageManager.PERMISSION_GRANTED}, " +
                   "结果=$result")
        
        return result
    }

    /**
     * 开始定位 - 支持多个回调
     */
    private fun startLocating(onResult: (Result<LocationData>) -> Unit) {
        // Exceptions thrown while starting are turned into a failure Result instead of escaping to
        // the caller.
        try {
            // 创建回调并添加到队列
            val callback = object : LocationCallback {
                // By the time this runs, the drain has already cleared the set, so the remove call
                // finds nothing to remove.
                override fun onLocationReceived(locationData: LocationData) {
                    pendingCallbacks.remove(this)
                    onResult(Result.success(locationData))
                }
                
                override fun onLocationFailed(error: Exception) {
                    pendingCallbacks.remove(this)
                    onResult(Result.failure(error))
                }
            }
            
            // This check comes before queuing, so the failure goes straight to onResult and
            // nothing is left in pendingCallbacks.
            if (locationClient == null) {
                onResult(Result.failure(Exception("定位客户端未初始化")))
                return
            }
            
            // The callback is queued before start, so even an immediate delivery finds it.
            pendingCallbacks.add(callback)
            
            Log.d(TAG, "启动定位客户端")
            
            // 只有在定位客户端未启动时才启动定位
            synchronized(lock) {
                isLocationInProgress = true
                lastLocationRequestTime = System.currentTimeMillis()
                
                // If the client is already running, no new start is issued; the queued callback
                // waits for the running client's next delivery.
                if (locationClient?.isStarted == false) {
                    locationClient?.start()
                } else {
                    Log.e(TAG, "启动定位失败，定位还未结束")
                }
            }
            
            Log.d(TAG, "设置定位状态: isLocationInProgress=$isLocationInProgress")
        } catch (e: Exception) {
            // Resets the flag set inside the lock if start threw after it.
            isLocationInProgress = false
            Log.e(TAG, "启动定位失败", e)
            onResult(Result.failure(Exception("开始定位失败: ${e.message}")))
        }
    }

    /**
     * 取消定位
     */
    fun cancelLocation() {
        try {
            // notifyError stops the client first, so no new delivery arrives mid-clear. Dropped
            // callbacks receive an error.
            // 清空回调队列
            notifyError(Exception("定位已取消"))
        } catch (e: Exception) {
            Log.e(TAG, "停止定位失败", e)
        }
    }

    /**
     * 停止定位
     */
    private fun stopLocating() {
        Log.d(TAG, "停止定位")
        Log.d(TAG, "停止定位前状态: isLocationInProgress=$isLocationInProgress, lastLocationRequestTime=$lastLocationRequestTime")
        try {
            synchronized(lock) {
                isLocationInProgress = false
                // Stops only a started client, so repeated calls from the success path,
                // notifyError and cancelLocation only reset the flag.
                if (locationClient?.isStarted == true) {
                    locationClient?.stop()
                }
            }
            Log.d(TAG, "定位已停止，状态重置: isLocationInProgress=$isLocationInProgress")
        } catch (e: Exception) {
            Log.e(TAG, "停止定位失败", e)
        }
    }

    /**
     * 获取当前位置（挂起函数），支持多个调用
     */
    suspend fun getCurrentLocation(): Result<LocationData> = mutex.withLock {
        // Resumed exactly once on every path: from the cache, from a queued callback, from the
        // permission check, or from the startLocating result.
        suspendCancellableCoroutine { continuation ->
            Log.d(TAG, "开始获取当前位置")
            
            // 检查缓存
            val cached = cachedLocation
            val currentTime = System.currentTimeMillis()
            // A fix cached at 12:00 is returned for a call at 12:09, since 540,000 < 600,000; a
            // call at 12:11 (660,000 ms) falls through.
            if (cached != null && (currentTime - lastLocationTime) < CACHE_DURATION) {
                Log.d(TAG, "返回缓存的定位数据: 城市=${cached.city}")
                continuation.resume(Result.success(cached))
                return@suspendCancellableCoroutine
            }
            
            // 缓存已过期
            if (cached != null) {
                Log.d(TAG, "缓存已过期，需要重新定位")
            }
            
            // 如果已经有定位在进行中，将新请求添加到队列
            if (isLocationInProgress) {
                Log.d(TAG, "定位正在进行中")
                
                // 再次检查缓存，可能刚刚获得定位结果
                val latestCache = cachedLocation
                // Any cached value is returned here, even one older than CACHE_DURATION, because
                // the fresh-cache case already returned above.
                if (latestCache != null) {
                    Log.d(TAG, "定位进行中，返回缓存数据: 城市=${latestCache.city}")
                    continuation.resume(Result.success(latestCache))
                    return@suspendCancellableCoroutine
                }
                
                // 创建回调并添加到队列
                val callback = object : LocationCallback {
                    override fun onLocationReceived(locationData: LocationData) {
                        pendingCallbacks.remove(this)
                        continuation.resume(Result.success(locationData))
                    }
                    
                    override fun onLocationFailed(error: Exception) {
                        pendingCallbacks.remove(this)
                        continuation.resume(Result.failure(error))
                    }
                }
                
                pendingCallbacks.add(callback)
                return@suspendCancellableCoroutine
            }
            
            // Permission is checked only when a new start is needed.
            if (!hasLocationPermission()) {
                Log.w(TAG, "缺少定位权限")
                continuation.resume(Result.failure(Exception("缺少定位权限")))
                return@suspendCancellableCoroutine
            }
            
            // The result from startLocating, success or failure, is passed straight to the
            // continuation.
            startLocating { result ->
                continuation.resume(result)
            }
            
            // 协程被取消时记录日志
            continuation.invokeOnCancellation {
                Log.d(TAG, "定位请求被取消")
            }
        }
    }
}
