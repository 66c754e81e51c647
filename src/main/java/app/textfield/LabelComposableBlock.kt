/*
 * Composable lambda object that renders a label through ComposeButtonHost, using the text, enabled
 * flag, ClickableHandler and modifier captured at construction.
 */
package app.textfield

import app.components.ClickableHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class LabelComposableBlock(
    private val text: String,
    private val enabled: Boolean,
    private val style: ClickableHandler,
    private val modifier: Modifier,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The change mask is computed from the constant 1 rather than from the changed argument.
        ComposeButtonHost.label(text, enabled, style, modifier, composer, updateChangedFlags(1))
    }
}
