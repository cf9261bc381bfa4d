/*
 * Turns a LazyColumn index into a contentType by applying `$contentType` to `$scenics`[index]; an
 * index past the end of the list throws.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.ScenicSpot

/** [ScenicList] LazyColumn items contentType 包装。 */
class ScenicListContentTypeLambda(
	private val `$contentType`: (ScenicSpot) -> Any?,
	private val `$scenics`: List<ScenicSpot>
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? {
        return `$contentType`(`$scenics`[index])
    }
}
