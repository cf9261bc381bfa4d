/*
 * Waits for a usable location fix and reports success or failure to a LocationCallback.
 * waitForLocation answers at once when a valid fix already exists. On Android 6.0 and above it
 * also answers at once, with failure, when there is no current activity or fine-location
 * permission is missing. Otherwise it registers a LocationWaiter, subscribes it to location
 * changes and schedules its timeout. Whichever comes first, a valid location change or the
 * timeout, calls cancelWait and notifies the callback only if it was still registered.
 */
package com.baidu.navisdk.util.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import com.baidu.mapframework.location.LocationChangeListener
import com.baidu.mapframework.location.LocationManager
import com.baidu.navisdk.framework.AppActivityManager
import com.baidu.navisdk.model.CallbackListener
import com.baidu.navisdk.model.CallbackRegistry
import com.baidu.navisdk.util.worker.lite.NamedRunnable
import com.baidu.navisdk.util.worker.lite.TaskScheduler
import java.lang.ref.WeakReference

object LocationWaitManager {

    private val waiters = CallbackRegistry<LocationCallback, LocationWaiter>()

    init {
        waiters.addListener(object : CallbackListener<LocationCallback, LocationWaiter> {
            // Removal through the registry also cancels the timeout and detaches the waiter from
            // location updates.
            override fun onRemoved(callback: LocationCallback?, waiter: LocationWaiter?) {
                if (waiter != null) {
                    TaskScheduler.cancel(waiter!!.timeoutTask)
                    LocationManager.getInstance().removeLocationChangeLister(waiter)
                }
            }
        })
    }

    class LocationWaiter(callback: LocationCallback) : LocationChangeListener {

        /**
         * The callback is held weakly, so a waiter does not keep it alive. If the callback has
         * been collected, neither path notifies anyone.
         */
        private val callbackRef = WeakReference<LocationCallback>(callback)

        // 等待定位超时任务
        val timeoutTask = object : NamedRunnable("WaitLocationRunnable") {
            override fun run() {
                callbackRef.get()?.run {
                    // 回调仍处于注册状态时才通知定位失败
                    val validLaunch = waiters.isRegistered(this)
                    cancelWait(this)
                    if (validLaunch) {
                        onFailed()
                    }
                }
            }
        }

        // 等待期间收到有效定位点，回调定位成功
        override fun onLocationChange(data: LocationManager.LocData?) {
            // Invalid points are ignored, so the wait continues until a valid point arrives or the
            // timeout fires.
            if (!isValidLocation(data)) return
            callbackRef.get()?.run {
                val validLaunch = waiters.isRegistered(this)
                cancelWait(this)
                if (validLaunch) {
                    onSuccess()
                }
            }
        }
    }

    fun waitForLocation(callback: LocationCallback, timeoutSeconds: Int) {
        // 当前已经处在定位成功状态，直接回调
        if (LocationManager.getInstance().isLocationValid) {
            if (isValidLocation(LocationManager.getInstance().getCurLocation(null))) {
                callback?.onSuccess()
                return
            }
        }

        // 在 Android 6.0 以上的设备上必须要申请位置权限，否则提前回调定位失败
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no current activity, the permission cannot be checked and the callback reports failure.
            val activity: Activity = AppActivityManager.getInstance().currentActivity ?: run {
                callback?.onFailed()
                return
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback?.onFailed()
                return
            }
        }

        // 如果当前不处在定位状态下，马上开始定位等待
        val waiter = LocationWaiter(callback!!)
        waiters.register(callback, waiter)
        // The timeout scheduled next is in milliseconds, so timeoutSeconds 15 fires 15000 ms
        // later.
        LocationManager.getInstance().addLocationChangeLister(waiter)

        //如果超时，直接回调定位失败
        TaskScheduler.schedule(waiter.timeoutTask, 10002, timeoutSeconds * 1000.toLong())
    }

    fun cancelWait(callback: LocationCallback?) {
        if (callback != null) {
            // 移除监听，结束超时任务
            waiters.remove(callback)?.run {
                TaskScheduler.cancel(timeoutTask)
                LocationManager.getInstance().removeLocationChangeLister(this)
            }
        }
    }

    /**
     * 判定当前获取定位点是否在有效范围
     * @param data  定位点数据
     */
    private fun isValidLocation(data: LocationManager.LocData?): Boolean {
        data?.let {
            //有效性判定，true 表示有效
            val longitude = it.longitude / 100000.0
            val latitude = it.latitude / 100000.0
            return !((longitude <= 1.0) && (longitude >= -1.0) && (latitude <= 1.0) && (latitude >= -1.0))
        }
        return false
    }
}
