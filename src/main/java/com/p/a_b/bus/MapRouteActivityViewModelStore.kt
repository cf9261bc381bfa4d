/*
 * Returns the activity's view-model store on each call, so the view models it holds are scoped to
 * that activity.
 */
package com.p.a_b.bus

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class MapRouteActivityViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
