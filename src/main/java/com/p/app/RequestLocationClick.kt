package com.p.app

import com.p.a_b.NearbyFragment

internal class RequestLocationClick(
    private val fragment: NearbyFragment
) : () -> Unit {
    override fun invoke() {
        // Forwards the click to the permission request of the fragment held here.
        fragment.requestLocationPermission()
    }
}
