/*
 * Records a laid-out element's width, in dp, in a Compose state, so composables that read it
 * recompose whenever the width changes.
 */
package layoutlambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * Layout callback that stores the measured width, turned into dp with [density], in [width].
 */
class LayoutCallbackLambda(
    arity: Int,
    private val density: Density,
    private val width: MutableState<Dp>,
) : Lambda<Unit>(arity), Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // size.width is in pixels, and toDp divides it by the density: for example, 540 px at
        // density 2.0 gives 270 dp.
        width.value = with(density) { coordinates.size.width.toDp() }
    }
}
