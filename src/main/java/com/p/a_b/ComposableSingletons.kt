/*
 * Holds ready-made composable lambdas as object properties, so each lambda is created once, when
 * its object is initialised, and the same instance is handed out on every read. The
 * WeatherActivityKt group takes a LazyItemScope receiver, so its entries fit as item content in a
 * lazy list: fixed-height spacers and a bold weekly-report heading. The TravelSettingFragmentKt
 * group takes a ColumnScope receiver and builds four travel-mode cards with one shared layout, a
 * centred row of a 40 dp picture and a label, differing only in the drawable and the Chinese text.
 * No state is shared, and every lambda must run inside a composition because Spacer, Text and
 * painterResource are composable.
 */
package com.p.a_b

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.p.a_b.common.R

object ComposableSingletons {

    /**
     * A Kotlin object is initialised on first access, so all six lambdas here are built together
     * the first time any one of them is read.
     */
    object WeatherActivityKt {
        /**
         * Each spacer only adds vertical gap between neighbouring list items; the number in the
         * name matches its dp height, for example 12 dp here.
         */
        internal val topSpacer12Composable: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(12.dp)
            )
        }

        internal val spacer10Composable: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(10.dp)
            )
        }

        internal val spacer20Composable: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(20.dp)
            )
        }

        /**
         * The heading's 20 dp horizontal padding insets it from the list edges, while the spacers
         * have no horizontal extent to pad.
         */
        internal val weeklyReportTitleComposable: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "七日周报",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color(0xFF2C2C2C),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        /**
         * Same 10 dp height as spacer10Composable, but a separate val, so it is a distinct lambda
         * instance that can be changed without affecting the other.
         */
        internal val secondSpacer10Composable: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(10.dp)
            )
        }

        /**
         * The largest gap, 60 dp.
         */
        internal val spacer60Composable: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(60.dp)
            )
        }
    }

    /**
     * The four cards share one structure, so a layout change must be repeated in each of them to
     * keep them alike.
     */
    object TravelSettingFragmentKt {
        /**
         * fillMaxSize lets the Box take the whole area of the enclosing column, and
         * Alignment.Center then centres the row in both directions whatever that area's size.
         */
        internal val walkingCardComposable: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // spacedBy(8.dp) puts exactly 8 dp between the picture and the label and none at
                // the outer ends.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // painterResource resolves the drawable during composition from the common
                    // module's R class. The label text is reused as contentDescription, so screen
                    // readers announce the same word that is shown.
                    Image(
                        painter = painterResource(R.mipmap.address_bx),
                        contentDescription = "步行",
                        modifier = Modifier.size(40.dp)
                    )
                    // The colour is given as a Long ARGB value rather than a hex literal; all four
                    // cards pass the same value, which keeps their labels the same colour.
                    Text(
                        text = "步行",
                        fontSize = 16.sp,
                        color = Color(4279440405),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        /**
         * Driving card, built like the walking card with the car drawable.
         */
        internal val drivingCardComposable: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Image(
                        painter = painterResource(R.mipmap.address_car),
                        contentDescription = "驾车",
                        modifier = Modifier.size(40.dp)
                    )
                    Text(
                        text = "驾车",
                        fontSize = 16.sp,
                        color = Color(4279440405),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        /**
         * Public-transport card; its four-character label is the longest of the four, and the
         * centred row grows around it.
         */
        internal val busCardComposable: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Image(
                        painter = painterResource(R.mipmap.address_bus),
                        contentDescription = "公共交通",
                        modifier = Modifier.size(40.dp)
                    )
                    Text(
                        text = "公共交通",
                        fontSize = 16.sp,
                        color = Color(4279440405),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        /**
         * Cycling card, the last of the four variants, differing only in drawable and label.
         */
        internal val ridingCardComposable: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Image(
                        painter = painterResource(R.mipmap.address_qx),
                        contentDescription = "骑行",
                        modifier = Modifier.size(40.dp)
                    )
                    Text(
                        text = "骑行",
                        fontSize = 16.sp,
                        color = Color(4279440405),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
