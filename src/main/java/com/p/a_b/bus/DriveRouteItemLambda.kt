/*
 * Renders a driving route's traffic-light text and toll-cost text as two small bordered tags in
 * the accent color. Both tags share one style: a 1 dp border with 2 dp rounded corners, 6 by 2 dp
 * padding and 10 sp text.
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
import com.p.transit.bus.viewmodel.DriveRouteItem

private class DriveRouteItemLambda(
    private val route: DriveRouteItem
) {
    /**
     * Emits two sibling boxes with no wrapping layout, so whether they sit side by side or stacked
     * depends on the composable that invokes this.
     */
    @Composable
    operator fun invoke() {
        val accent = AppColors.accentColor

        Box(
            modifier = Modifier
                .border(1.dp, accent, RoundedCornerShape(2.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = route.trafficLights, color = accent, fontSize = 10.sp)
        }

        Box(
            modifier = Modifier
                .border(1.dp, accent, RoundedCornerShape(2.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = route.tollCost, color = accent, fontSize = 10.sp)
        }
    }
}
