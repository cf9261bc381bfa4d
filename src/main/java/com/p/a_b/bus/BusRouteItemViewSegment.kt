/*
 * Emits one small outlined badge for each arrow-separated part of a route number, placing the
 * badges into whatever layout calls it.
 */
package com.p.a_b.bus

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

internal class BusRouteItemViewSegment(
    private val route: BusRouteItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Blank parts are dropped, so "1→ →2" gives badges "1" and "2". A number without an arrow
        // becomes one badge, and an empty number gives none.
        val segments = route.routeNumber.split("→").filter { it.isNotBlank() }
        // The boxes are emitted as siblings, so the parent layout decides how they are arranged.
        segments.forEach { seg ->
            Box(
                modifier =
                    Modifier
                        .border(1.dp, AppColors.accentColor, RoundedCornerShape(2.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Trimming happens only for display, so "1 → 2" shows "1" and "2" without the
                // spaces around the arrow.
                Text(
                    text = seg.trim(),
                    color = AppColors.accentColor,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
