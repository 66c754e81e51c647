/*
 * Kind 0 calls onClose on the view model and returns its result; any other kind returns the
 * current Offset held in the MutableState.
 */
package lanneza

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class ItemPositionProvider(private val kind: Int, private val positionState: Any) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> (positionState as LanneZaViewModel).onClose()
        else -> (positionState as MutableState<Offset>).value
    }
}
