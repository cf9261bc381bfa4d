/*
 * Click handler that opens the route detail screen for one line, using the fragment's activity and
 * the line's number, full name and terminal stations.
 */
package com.p.a_b

import androidx.fragment.app.FragmentActivity
import com.p.a_b.bus.BusRouteDetailActivity
import com.p.a_b.viewmodel.BusLine

private class BusStopsFragmentStationItem4(private val fragment: BusStopsFragment, private val line: BusLine) : () -> Unit {
    override fun invoke() {
        val activity: FragmentActivity = fragment.requireActivity()
        BusRouteDetailActivity.Companion.start(activity, line.number, line.fullName, line.startStation, line.endStation)
    }
}
