/*
 * A city lookup answer: its code and a nullable list of matched locations, all fields strings.
 */
package com.p.a_b.http

/**
 * A city lookup answer: the locations whose name matches.
 */
class WeatherCityBean(val code: String, val location: List<CityLocation>?) {
    class CityLocation(val id: String, val name: String, val adm2: String, val lat: String, val lon: String)
}
