/*
 * Supplies the activity's default view-model provider factory, reading it from the activity on
 * each call rather than at construction.
 */
package com.p.transit.bus

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
