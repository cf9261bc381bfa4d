/*
 * Tab button click handler that only forwards each invocation to `$onClick`.
 */
package com.p.transit

/** Tab 按钮点击回调。 */
internal class TabButtonClickLambda(
	private val `$onClick`: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        `$onClick`()
    }
}
