/*
 * Wraps the fragment as a no-argument function; invoking it starts the fragment's location
 * permission request.
 */
package com.p.transit

import com.p.a_b.TravelAroundFragment
/**
 * 将事件委托给 Fragment，Compose 层只需触发事件即可。
 */
internal class LocationPermissionHandler(
    private val fragment: TravelAroundFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launchLocationPermissionRequest()
    }
}
