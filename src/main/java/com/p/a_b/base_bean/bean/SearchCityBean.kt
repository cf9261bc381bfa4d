/*
 * Holds a list of Citys entries under the field name result.
 */
package com.p.a_b.base_bean.bean

data class SearchCityBean(val result: List<Citys>)
