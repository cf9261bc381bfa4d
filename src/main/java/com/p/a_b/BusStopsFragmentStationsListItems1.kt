/*
 * Content-type mapper that returns null for every station.
 */
package com.p.a_b

import com.p.a_b.viewmodel.BusStation

// Default content type: none.
internal object BusStopsFragmentStationsListItems1 : (BusStation) -> Nothing? {
    override operator fun invoke(station: BusStation): Nothing? = null
}
