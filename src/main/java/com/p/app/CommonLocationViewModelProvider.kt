/*
 * Builds a CommonLocationViewModel from the Application of the NearbyFragment's activity on each
 * call. The CreationExtras argument is not read, and requireActivity throws if the fragment has no
 * activity.
 */
package com.p.app

import android.app.Application

import androidx.lifecycle.viewmodel.CreationExtras

import com.p.transit.bus.viewmodel.CommonLocationViewModel
import com.p.a_b.NearbyFragment

internal class CommonLocationViewModelProvider(
    private val fragment: NearbyFragment
) : (CreationExtras) -> CommonLocationViewModel {
    override fun invoke(factory: CreationExtras): CommonLocationViewModel {
        val application: Application = fragment.requireActivity().application
        return CommonLocationViewModel(application)
    }
}
