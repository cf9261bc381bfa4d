/*
 * Wraps a list of Result entries under the field name records.
 */
package com.p.a_b.base_bean.bean

data class ResAlarmBean(val records: List<Result>)
