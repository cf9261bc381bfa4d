/*
 * Helpers for the weather view: an animation resource per weather type, work deferred until the
 * main thread is idle, and dp-to-pixel conversion.
 */
package com.p.a_b.http

import android.content.res.Resources
import android.os.Looper
import com.p.a_b.common.R

/** The Lottie animation (res/raw) of a weather type. */
fun NowWeatherView.WeatherAnimType.getAnimRes(): Int = when (this) {
    // The when is exhaustive over the enum, so a new type won't compile until it gets a branch.
    NowWeatherView.WeatherAnimType.SUNNY -> R.raw.sunny
    NowWeatherView.WeatherAnimType.CLOUDY -> R.raw.windy
    NowWeatherView.WeatherAnimType.RAIN -> R.raw.shower
    NowWeatherView.WeatherAnimType.SNOW -> R.raw.snow
    NowWeatherView.WeatherAnimType.FOG -> R.raw.foggy
    NowWeatherView.WeatherAnimType.HAZE -> R.raw.mist
    NowWeatherView.WeatherAnimType.UNKNOWN -> R.raw.wait
}

/** Runs block on the main thread once its queue is idle. */
fun doOnMainThreadIdle(block: () -> Unit) {
    Looper.getMainLooper().queue.addIdleHandler {
        block()
        // Returning false removes the handler, so block runs once, at the first idle.
        false
    }
}

/** dp to px at the display's density. */
fun getDp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
