package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

/**
 * Writes a callback value into [state]. Kind 0 stores the title row width
 * from layout coordinates, any other kind stores the "hide ads banner" flag.
 */
class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The kind picks the cast. A value of the other type throws ClassCastException, so each
     * instance must only be wired to its matching callback.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // The raw pixel width is wrapped as Dp without density conversion. For example,
                // 300 px becomes 300.dp.
                state.value = Dp(coordinates.size.width.toFloat())
            }
            else -> {
                val hideAdsBanner = value as Boolean
                state.value = hideAdsBanner
            }
        }
    }
}
