/*
 * Turns a LazyColumn index into a key by applying `$key` to `$scenics`[index]; the index must be
 * in range.
 */
package com.p.transit

import com.p.transit.bus.viewmodel.ScenicSpot

/** [ScenicList] LazyColumn items key 包装。 */
class ScenicListKeyLambda(
	private val `$key`: (ScenicSpot) -> Any,
	private val `$scenics`: List<ScenicSpot>
) : Function1<Int, Any> {
	override fun invoke(index: Int): Any {
        return `$key`(`$scenics`[index])
    }
}
