/*
 * Captures a back-click callback, a modifier and a tint so that TopBarBackIcon can be passed
 * wherever a parameterless composable is expected.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class TopBarBackIconContent(
    private val onBackIconClick: () -> Unit,
    private val modifier: Modifier,
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBarBackIcon(onBackIconClick, modifier, tint)
    }
}
