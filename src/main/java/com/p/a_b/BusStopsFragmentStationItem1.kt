/*
 * Click handler for a station row that opens the stop detail screen for that station from the
 * fragment's activity.
 */
package com.p.a_b

import com.p.a_b.bus.BusStopDetailActivity
import com.p.a_b.viewmodel.BusLine
import com.p.a_b.viewmodel.BusStation

internal class BusStopsFragmentStationItem1(private val station: BusStation, private val fragment: BusStopsFragment) : () -> Unit {
    override fun invoke() {
        val lines: List<BusLine> = station.busLines
        // Stations with no bus lines do nothing when tapped.
        if (lines.isEmpty()) {
            return
        }
        val activity = fragment.requireActivity()
        BusStopDetailActivity.Companion.start(activity, station)
    }
}
