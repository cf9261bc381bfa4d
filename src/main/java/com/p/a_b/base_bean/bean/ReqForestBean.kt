/*
 * Groups ReqForestData entries with an is_yesterday flag; the constructor defaults the flag to
 * false, and both fields stay mutable afterwards.
 */
package com.p.a_b.base_bean.bean

class ReqForestBean {
    constructor(list: List<ReqForestData>, is_yesterday: Boolean = false) {
        this.list = list
        this.is_yesterday = is_yesterday
    }

    var list: List<ReqForestData>
    var is_yesterday: Boolean
}
