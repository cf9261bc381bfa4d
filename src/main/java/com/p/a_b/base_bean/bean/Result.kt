/*
 * Immutable record of twelve non-null strings, pairing level and type with their codes, and
 * carrying effective, expires and public_time.
 */
package com.p.a_b.base_bean.bean

 data class Result(
        val desc: String,
        val effective: String,
        val expires: String,
        val geocode: String,
        val guide: String,
        val icon_path: String,
        val level: String,
        val levelCode: String,
        val public_time: String,
        val title: String,
        val type: String,
        val typeCode: String
)
