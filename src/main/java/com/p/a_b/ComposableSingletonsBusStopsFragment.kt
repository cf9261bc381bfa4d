package com.p.a_b

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The compiler-generated singletons of BusStopsFragment.kt: building BusStopsFragment generates this
 * class again, so this copy stays out of the build.
 */
object ComposableSingletons {
    object BusStopsFragmentKt {
        /**
         * 20.dp sizes the icon itself, and the white tint means it needs a coloured background
         * behind it to be visible.
         */
        internal val refreshIconComposable: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "刷新",
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }

        /**
         * Typed with a RowScope receiver so it can be passed as a Row-scoped content slot, such as
         * a button's content.
         */
        internal val startButtonComposable: @Composable RowScope.() -> Unit = {
            Text(
                text = "去开启",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
