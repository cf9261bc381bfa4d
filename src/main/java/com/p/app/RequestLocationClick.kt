package com.p.app

internal class RequestLocationClick(
    private val fragment: NearbyFragment
) : () -> Unit {
    override fun invoke() {
        // Forwards the click to NearbyFragment.requestLocation with the fragment held here.
        NearbyFragment.requestLocation(fragment)
    }
}
