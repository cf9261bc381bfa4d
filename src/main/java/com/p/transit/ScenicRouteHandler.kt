/*
 * Wraps the fragment as a function taking a scenic spot, forwarding each call to routeToScenic.
 */
package com.p.transit

import com.p.a_b.TravelAroundFragment
import com.p.transit.bus.viewmodel.ScenicSpot

/**
 * 将所选风景点交给 Fragment 处理。
 */
internal class ScenicRouteHandler(
    private val fragment: TravelAroundFragment
) : (ScenicSpot) -> Unit {
    override fun invoke(scenic: ScenicSpot) {
        fragment.routeToScenic(scenic)
    }
}
