/*
 * Wraps the fragment as a function taking a scenic spot; each call hands the spot to
 * travelViewModel.selectScenic.
 */
package com.p.transit

import com.p.a_b.TravelAroundFragment
import com.p.transit.bus.viewmodel.ScenicSpot

/**
 * 将选中的风景点交给 ViewModel。
 */
internal class ScenicSelectHandler(
    private val fragment: TravelAroundFragment
) : (ScenicSpot) -> Unit {
    override fun invoke(scenic: ScenicSpot) {
        fragment.travelViewModel.selectScenic(scenic)
    }
}
