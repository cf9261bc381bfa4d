/*
 * Wraps the activity's view-model store as a no-argument function, read anew on each call.
 */
package com.p.a_b.bus

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MapNearbyViewModelStoreProvider(
  private val activity: ComponentActivity,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
