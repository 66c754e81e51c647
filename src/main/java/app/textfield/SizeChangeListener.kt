/*
 * Converts a measured pixel size to dp with the given density and writes it to shared state. When
 * enabled, it writes only while the state still holds DpSize.Zero.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class SizeChangeListener(
    private val enabled: Boolean,
    private val density: Density,
    private val sizeState: MutableState<DpSize>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // When enabled, only the first measured size is kept
        if (enabled && sizeState.value != DpSize.Zero) {
            return
        }
        // toSize gives pixels as floats, and toDpSize divides them by the density.
        sizeState.value = with(density) { size.toSize().toDpSize() }
    }
}
