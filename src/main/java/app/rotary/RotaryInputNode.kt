package app.rotary

import androidx.compose.ui.node.DelegatableNode

/**
 * A node that handles rotary scroll events.
 */
interface RotaryInputNode : DelegatableNode {
    /**
     * Both callbacks return a Boolean; RotaryScrollNode reports false when no lambda is set.
     */
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
