/*
 * Builds the fixed list of three placeholder common addresses that NaviUiState uses by default;
 * getDefaultCommonAddresses simply delegates to createDefaultCommonAddresses.
 */
package com.p.transit.bus.viewmodel

import com.p.transit.common.R

fun getDefaultCommonAddresses(): List<CommonAddress> {
    return createDefaultCommonAddresses()
}

fun createDefaultCommonAddresses(): List<CommonAddress> {
    val iconRes = R.mipmap.ic_hui_view_1

    // Each entry reuses its label as displayName, has an empty detailAddress and shares one icon.
    return listOf(
        CommonAddress(
            label = "公司",
            displayName = "公司",
            detailAddress = "",
            iconRes = iconRes
        ),
        CommonAddress(
            label = "家",
            displayName = "家",
            detailAddress = "",
            iconRes = iconRes
        ),
        CommonAddress(
            label = "学校",
            displayName = "学校",
            detailAddress = "",
            iconRes = iconRes
        )
    )
}
