/*
 * Click handler that only forwards each invocation to the stored `$onClick`.
 */
package com.p.transit

/** 景点项点击回调。 */
internal class ScenicItemClickLambda(
	private val `$onClick`: () -> Unit
) : Function0<Unit> {
	override fun invoke() {
		`$onClick`()
	}
}
