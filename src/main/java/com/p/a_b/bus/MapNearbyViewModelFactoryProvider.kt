/*
 * Wraps the activity's default view-model factory as a no-argument function, reading the property
 * anew on each call.
 */
package com.p.a_b.bus

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MapNearbyViewModelFactoryProvider(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
