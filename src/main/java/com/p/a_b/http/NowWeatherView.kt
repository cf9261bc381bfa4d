package com.p.a_b.http

/**
 * 天空图动画SVIEW
 */
open class NowWeatherView {
    enum class WeatherAnimType {
        SUNNY,  // 晴天
        CLOUDY, // 阴天
        RAIN,   // 雨天
        SNOW,   // 雪天
        FOG,    // 雾天
        HAZE,   // 霾
        /**
         * Value for weather outside the six named types.
         */
        UNKNOWN // 未知天气
    }
}
