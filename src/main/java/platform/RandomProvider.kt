/*
 * By default, each call wraps a new java.util.Random as a Kotlin Random.
 */
package platform

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * Makes the Random the app draws from; SdkAwareRandom picks a thread-local one on newer SDKs.
 */
open class RandomProvider {
    open fun createRandom(): Random = java.util.Random().asKotlinRandom()
}
