/*
 * Provides the retry button body for the route line detail screen: a 16dp refresh icon, an 8dp gap
 * and a 14sp label in AppColors.backgroundColor. The RowScope receiver means callers hand it to a
 * row-style content slot. Its layout matches retryButtonContent in
 * BusRouteDetailActivityComposables.
 */
package com.p.transit.bus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.navi.bus.utils.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

object BusRouteLineDetailActivityComposables {
    val retryButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            // retry icon from the icon library
            imageVector = Icons.Default.Refresh,
            contentDescription = "重试",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "重试",
            color = AppColors.backgroundColor,
            fontSize = 14.sp
        )
    }
}
