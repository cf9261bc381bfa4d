/*
 * Two modes for showing nearby results: as a list or on a map.
 */
package com.p.a_b

enum class NearbyDisplayMode {
    LIST,
    MAP,
}
