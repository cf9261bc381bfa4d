/*
 * A view-model factory function: given CreationExtras, it builds a TravelAroundViewModel from the
 * application of the fragment's activity.
 */
package com.p.transit

import com.p.a_b.TravelAroundFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.p.transit.bus.viewmodel.TravelAroundViewModel

/**
 * 使用 Activity 的 Application 构建 ViewModel。
 */
internal class TravelViewModelInitializer(
    private val fragment: TravelAroundFragment
) : (CreationExtras) -> TravelAroundViewModel {
    override fun invoke(initializerScope: CreationExtras): TravelAroundViewModel {
        // Extras go unused; requireActivity throws if the fragment is unattached.
        return TravelAroundViewModel(fragment.requireActivity().application)
    }
}
