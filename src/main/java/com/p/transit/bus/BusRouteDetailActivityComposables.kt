/*
 * Holds two reusable Compose content lambdas: a centered gray placeholder saying no station
 * information is available, and the icon-plus-label body for a retry button. They are stored
 * values rather than functions, so a caller passes them straight into a ColumnScope or RowScope
 * content parameter.
 */
package com.p.transit.bus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.navi.bus.utils.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

object BusRouteDetailActivityComposables {
    /**
     * The ColumnScope receiver means this can only fill a column content slot. The 40dp padding on
     * every side keeps the message clear of the edges while the Box centers it.
     */
    val noStationContent: @Composable (ColumnScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "暂无站点信息",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
    }

    /**
     * The RowScope receiver fits a row-style slot, for example a Button body. An 8dp spacer
     * separates the 16dp icon from the label.
     */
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
