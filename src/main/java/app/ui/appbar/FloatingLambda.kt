/*
 * Holds a modifier, a Dp and a color, and when invoked as a composable draws one Material3
 * HorizontalDivider, with the Dp as its thickness.
 */
package app.ui.appbar

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class FloatingLambda(
    val modifier: Modifier,
    val elevation: Dp,
    val color: Color,
    changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HorizontalDivider(modifier, elevation, color)
    }
}
