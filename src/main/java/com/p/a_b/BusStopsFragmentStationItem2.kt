/*
 * Click handler that opens the route detail screen for one line, passing its number, full name and
 * both terminal stations.
 */
package com.p.a_b

import com.p.a_b.bus.BusRouteDetailActivity
import com.p.a_b.viewmodel.BusLine

internal class BusStopsFragmentStationItem2(private val fragment: BusStopsFragment, private val line: BusLine) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        BusRouteDetailActivity.Companion.start(activity, line.number, line.fullName, line.startStation, line.endStation)
    }
}
