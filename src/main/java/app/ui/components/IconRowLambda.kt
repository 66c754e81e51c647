package app.ui.components

import a0.i_2
import androidx.compose.ui.Modifier

/**
 * Restart block for iconRow. It replays the call with the captured arguments, including the icon
 * and color that were resolved on the first pass.
 */
class IconRowLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val content: i0.b_2?,
    val icon: x0.b_2?,
    val color: Long,
    changed: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // Restarts with fixed changed flags; the captured value is not used.
        iconRow(text, onClick, modifier, content, icon, color, composer, B9.c_2.G(3457))
    }
}
