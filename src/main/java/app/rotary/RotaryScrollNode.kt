package app.rotary

import androidx.compose.ui.Modifier

/**
 * A modifier node which also implements [RotaryInputNode], forwarding incoming
 * rotary callbacks to the supplied lambdas.
 */
class RotaryScrollNode(
    var onRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)?,
    var onPreRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(),
    RotaryInputNode {

    /**
     * The lambdas are vars, so each call uses the current one; a null lambda reports false.
     */
    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onRotaryScrollEvent?.invoke(event) ?: false
    }

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onPreRotaryScrollEvent?.invoke(event) ?: false
    }
}
