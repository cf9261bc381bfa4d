/*
 * Forwards each invocation unchanged to the wrapped onItemClick callback.
 */
package com.p.app

internal class ListModeFunctionCardClick(
    private val onItemClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onItemClick()
    }
}
