/*
 * Converts a Boolean into ToggleableState: true becomes On and false becomes Off.
 */
package toggle

import androidx.compose.ui.state.ToggleableState

fun Boolean.toToggleableState(): ToggleableState {
    return if (this) ToggleableState.On else ToggleableState.Off
}
