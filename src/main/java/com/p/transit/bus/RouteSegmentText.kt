/*
 * Shows a bus route's routeNumber as one accent-bordered box per segment. The boxes go into
 * whatever layout the caller places this in, so the caller decides whether they sit in a row or a
 * column.
 */
package com.p.transit.bus

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.BusRouteItem

/** Segments of a bus route, each shown in a bordered box. */
internal class RouteSegmentText(private val route: BusRouteItem) {
    @Composable
    operator fun invoke() {
        route.routeNumber.split("\u2192")
            .filter { it.isNotBlank() }
            .forEach { segment ->
                Box(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = AppColors.accentColor,
                            shape = RoundedCornerShape(2.dp),
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = 2.dp,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = segment.trim(),
                        color = AppColors.accentColor,
                        fontSize = 10.sp,
                    )
                }
            }
    }
}
