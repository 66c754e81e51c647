/*
 * Holds an action button's arguments, including a RowScope content slot, in an object usable as a
 * composable lambda.
 */
package app.textfield

import androidx.compose.material3.ButtonColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TextButtonWithContentLambda(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val colors: ButtonColors,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments reach ActionButton positionally, so their order must match its parameter
        // list.
        ActionButton(onClick, text, modifier, colors, enabled, checked, content)
    }
}
