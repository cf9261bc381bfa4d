package com.p.a_b

import java.util.Properties

/**
 * The addresses of the servers the app calls. The base address comes from api.properties, which
 * ships with the app.
 */
object ApiUrls {
    private val baseUrl: String = Properties().apply {
        ApiUrls::class.java.getResourceAsStream("/api.properties")!!.use { load(it) }
    }.getProperty("base_url").trimEnd('/')

    /** City lookup by name; the name is appended. */
    val cityLookupUrl = "$baseUrl/geo/v2/city/lookup?location="
    val hotCityUrl = "$baseUrl/geo/v2/city/top"

    /** Forecast, weather now and air quality now by location id; the id is appended. */
    val weather7dUrl = "$baseUrl/v7/weather/7d?location="
    val weatherNowUrl = "$baseUrl/v7/weather/now?location="
    val airNowUrl = "$baseUrl/v7/air/now?location="

    val travelUrl = "$baseUrl/news/list?page=1&num=20"

    /** Lunar almanac; callers append "&date=yyyy-MM-dd". */
    fun getLunarUrl() = "$baseUrl/lunar/index?type=1"

    /** Horoscope; callers append the sign's name. */
    fun getXingzuoUrl() = "$baseUrl/star/index?astro="
}
