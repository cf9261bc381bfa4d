/*
 * Forwards each invocation to the stored `$onNavigate` callback, adding no arguments or state.
 */
package com.p.transit

/** [TravelAroundFragment.ScenicItemColumn] 内导航点击回调。 */
internal class ScenicItemColumnNavigateLambda(
	private val `$onNavigate`: () -> Unit
) : Function0<Unit> {
	override fun invoke() {
		`$onNavigate`()
	}
}
