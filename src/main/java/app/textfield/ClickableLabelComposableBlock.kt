/*
 * Composable lambda object that renders a clickable label through ComposeButtonHost, using the
 * text, enabled state, click handler, line limits and modifier captured at construction.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class ClickableLabelComposableBlock(
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val maxLines: Int,
    private val minLines: Int,
    private val modifier: Modifier,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The change mask passed on is updateChangedFlags(1), whatever changed value arrives.
        ComposeButtonHost.clickableLabel(text, enabled, onClick, maxLines, minLines, modifier, composer, updateChangedFlags(1))
    }
}
