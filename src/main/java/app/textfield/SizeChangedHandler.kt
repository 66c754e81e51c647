/*
 * Stores a reported pixel size as dp in shared state.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class SizeChangedHandler(
    private val enabled: Boolean,
    private val density: Density,
    private val sizeState: MutableState<DpSize>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Writes happen only while enabled is false or no size is stored; at density 2,
        // IntSize(200, 96) becomes 100 by 48 dp.
        if (!enabled || sizeState.value == DpSize.Zero) {
            sizeState.value = with(density) { size.toSize().toDpSize() }
        }
    }
}
