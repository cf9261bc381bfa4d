/*
 * Renders one bus station's card body with Jetpack Compose. A header row shows a marker, the
 * station name, its distance and a "详情" link. Below it, either every bus line is listed or a
 * compact row of up to three line-number chips is shown, chosen by the caller-owned isExpanded
 * state. Reading isExpanded.value during composition means a write from the expand or collapse
 * handler recomposes the card into the other branch. Clicks are passed to small helper objects
 * built from the fragment, station or line, or from isExpanded itself.
 */
package com.p.a_b

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.p.a_b.viewmodel.BusLine
import com.p.a_b.viewmodel.BusStation
import com.p.a_b.viewmodel.BusStopsViewModel

/**
 * 站点列表项卡片内容
 */
internal class StationItemCardContent(
    private val station: BusStation,
    private val fragment: BusStopsFragment,
    private val isExpanded: MutableState<Boolean>,
    private val viewModel: BusStopsViewModel
) {

    /**
     * As an operator, the instance is rendered by calling it like a function from inside a
     * column's content lambda.
     */
    @Composable
    operator fun invoke(
        colScope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // SpaceBetween together with the weighted spacer keeps the details link at the
            // trailing edge, while the name group stays at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The side is 12dp and the corner radius is 6dp, half the side, so the marker
                    // draws as a filled circle.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .background(
                                color = Color(0xFF6BCF7F),
                                shape = RoundedCornerShape(6.dp)
                            )
                    )
                    Spacer(
                        modifier = Modifier.width(
                            12.dp
                        )
                    )
                    Text(
                        text = station.name,
                        fontSize = 16.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(
                        modifier = Modifier.width(
                            8.dp
                        )
                    )
                    // The distance is displayed as an already formatted string; no units or
                    // rounding are applied here.
                    Text(
                        text = station.distance,
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                }
                // weight(1f) takes all width the two groups leave unused; it is only available
                // because the enclosing Row supplies a RowScope receiver.
                Spacer(
                    modifier = Modifier.weight(
                        1f
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each tap builds a fresh BusStopsFragmentStationItem1 from the station and
                    // fragment and invokes it immediately; nothing is kept between taps.
                    Text(
                        text = "详情",
                        fontSize = 14.sp,
                        color = Color(0xFF6BCF7F),
                        modifier = Modifier.clickable { BusStopsFragmentStationItem1((station), (fragment)).invoke() }
                    )
                    Spacer(
                        modifier = Modifier.width(
                            4.dp
                        )
                    )
                    Text(
                        text = ">",
                        fontSize = 14.sp,
                        color = Color(0xFF6BCF7F)
                    )
                }
            }
            // This 12dp gap separates the header from the line section in both the expanded and
            // collapsed states.
            Spacer(
                modifier = Modifier.height(
                    12.dp
                )
            )
            // Reading the state's value here subscribes this composition to it, so toggling
            // isExpanded swaps which branch is drawn.
            if (isExpanded.value) {
                // The 22dp spacing is added on top of each entry's own 4dp vertical padding.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(
                        22.dp
                    )
                ) {
                    // Every entry is listed in stored order, including repeated line numbers,
                    // unlike the de-duplicated collapsed view.
                    for (line: BusLine in station.busLines) {
                        // Because clickable comes before padding in the chain, the padded area is
                        // part of the touch target.
                        Column(
                            modifier = Modifier.fillMaxWidth().clickable { BusStopsFragmentStationItem2((fragment), (line)).invoke() }.padding(vertical = 4.dp)
                        ) {
                            Text(
                                text = line.number,
                                fontSize = 16.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = line.direction,
                                fontSize = 14.sp,
                                color = Color.Gray
                            )
                        }
                    }
                    // End arrangement places the collapse control at the right edge, beneath the
                    // last line.
                    Row(
                        horizontalArrangement = Arrangement.End,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Keying remember on the MutableState object reuses one handler across
                        // recompositions and rebuilds it only if the caller passes a different
                        // state instance; the result is passed as onClick, so it must be a () ->
                        // Unit.
                        val onCollapse = remember(isExpanded) { BusStopsFragmentStationItem3(isExpanded) }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable(onClick = onCollapse)
                        ) {
                            Text(
                                text = "收起",
                                fontSize = 12.sp,
                                color = Color(0xFF6BCF7F)
                            )
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowUp,
                                contentDescription = "收起",
                                modifier = Modifier.size(16.dp),
                                tint = Color(0xFF6BCF7F)
                            )
                        }
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            8.dp
                        )
                    ) {
                        // one entry per line number, at most three
                        val uniqueBusLines: List<BusLine> = station.busLines.groupBy { it.number }.mapValues { it.value.first() }.values.toList()
                        // groupBy keeps first-seen order and first() keeps the earliest entry per
                        // number, so numbers 12, 5, 12, 30, 8 yield chips 12, 5 and 30, with 8 cut
                        // off by take(3).
                        for (line: BusLine in uniqueBusLines.take(3)) {
                            // The chip click goes through the same BusStopsFragmentStationItem2
                            // helper as the expanded rows, so a line gets the same action in
                            // either view. padding(0.dp) adds no space.
                            Card(
                                modifier = Modifier.padding(0.dp).clickable { BusStopsFragmentStationItem2((fragment), (line)).invoke() },
                                colors = CardDefaults.cardColors(
                                    containerColor = Color(0xFFF0F0F0)
                                ),
                                content = {
                                    Text(
                                        text = line.number
                                    )
                                }
                            )
                        }
                        if (station.busLines.size > 3) {
                            Text(
                                text = "……",
                                fontSize = 12.sp,
                                color = Color.Gray
                            )
                        }
                    }
                    // This weighted spacer pushes the expand control to the trailing edge,
                    // whatever the width of the chips.
                    Spacer(
                        modifier = Modifier.weight(
                            1f
                        )
                    )
                    // When this check is false, no expand control is drawn, so the card can only
                    // become expanded if isExpanded is set elsewhere.
                    if (viewModel.hasPlaceholderLines(station)) {
                        // This mirrors the collapse handler with the same remember keying;
                        // BusStopsFragmentStationItem6 receives the same isExpanded state
                        // instance.
                        val onExpand = remember(isExpanded) { BusStopsFragmentStationItem6(isExpanded) }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable(onClick = onExpand)
                        ) {
                            Text(
                                text = "展开",
                                fontSize = 12.sp,
                                color = Color(0xFF6BCF7F)
                            )
                            // The contentDescription repeats the visible label, so accessibility
                            // services announce the same word the text shows.
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = "展开",
                                modifier = Modifier.size(16.dp),
                                tint = Color(0xFF6BCF7F)
                            )
                        }
                    }
                }
            }
        }
    }
}
