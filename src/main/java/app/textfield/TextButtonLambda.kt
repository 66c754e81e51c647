/*
 * Holds a plain action button's arguments in an object usable as a composable lambda; invoking it
 * calls PlainActionButton with them in the same order.
 */
package app.textfield

import W.I_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TextButtonLambda(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val colors: I_2,
    private val enabled: Boolean,
    private val checked: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PlainActionButton(onClick, text, modifier, colors, enabled, checked)
    }
}
