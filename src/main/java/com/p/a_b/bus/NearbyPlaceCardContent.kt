/*
 * Draws one nearby place as a full-width row, with name, description and an optional distance on
 * the left and a fixed "到这去" icon-and-label column on the right. The left side takes whatever
 * width the right column leaves, so long text wraps there while the right column keeps its size.
 * Every value shown comes from the given place except the icon and label.
 */
package com.p.a_b.bus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.viewmodel.NearbyPlace
import com.p.a_b.common.R

@Composable
internal fun NearbyPlaceCardContent(place: NearbyPlace) {
    // The left child's weight(1f) takes all width left after the button column is measured, which
    // keeps the button at the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧文本
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Column(verticalArrangement = Arrangement.Center) {
                Text(
                    text = place.name,
                    fontSize = 14.sp,
                    color = Color(0xFF131415),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp
                )
                // A 6dp gap separates name from description; the distance adds its own 4dp gap
                // only when shown.
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = place.description,
                    fontSize = 12.sp,
                    color = Color(0xFF848484),
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp
                )

                // 距离文本
                if (place.distance.isNotEmpty()) {
                    // The spacer sits inside the check, so an empty distance leaves no blank gap
                    // below the description.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = place.distance,
                        fontSize = 11.sp,
                        color = AppColors.accentColor,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        // "到这去"按钮
        Column(
            modifier = Modifier.padding(start = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Loads the bundled mipmap resource through Coil's AsyncImage at a fixed 18 by 20 dp
            // size.
            AsyncImage(
                model = R.mipmap.ic_map_go,
                contentDescription = "导航图标",
                modifier = Modifier.size(width = 18.dp, height = 20.dp)
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The label is fixed text, not taken from place, so every card shows the same caption.
            Text(
                text = "到这去",
                fontSize = 8.sp,
                color = Color(0xFF131415),
                fontWeight = FontWeight.Normal,
                lineHeight = 11.sp
            )
        }
    }
}
