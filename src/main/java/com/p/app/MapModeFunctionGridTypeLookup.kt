/*
 * Maps a list index to the content-type function's result for that item.
 */
package com.p.app

internal class MapModeFunctionGridTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
