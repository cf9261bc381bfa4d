/*
 * Returns the activity's default view-model factory, read again each time the function is invoked.
 */
package com.p.a_b.bus

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MapRouteActivityViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
