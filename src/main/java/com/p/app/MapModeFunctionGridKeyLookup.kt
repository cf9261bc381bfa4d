/*
 * Maps a list index to the key function's result for the item there.
 */
package com.p.app

internal class MapModeFunctionGridKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
