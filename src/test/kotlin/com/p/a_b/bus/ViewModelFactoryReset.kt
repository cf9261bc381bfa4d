/*
 * Resets a static singleton by reflection: the private _instance field is made accessible and set
 * to null, and the null receiver is accepted because the field is static.
 */
package com.p.a_b.bus

import androidx.lifecycle.ViewModelProvider

/**
 * lifecycle's AndroidViewModelFactory keeps the first Application it is given in a static; under
 * Robolectric each test has a new Application, so an AndroidViewModel made in a later test would
 * start activities on an earlier test's Application. Drop it before each test.
 */
fun freshViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
