/*
 * Holds mutable areacode and lonlat strings, each empty unless the constructor is given a value.
 */
package com.p.a_b.base_bean.bean

class ReqWeatherBean {
    constructor(areacode: String = "", lonlat: String = "") {
        this.areacode = areacode
        this.lonlat = lonlat
    }

    var areacode: String
    var lonlat: String
}
