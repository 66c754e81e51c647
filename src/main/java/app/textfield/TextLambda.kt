/*
 * Row content that shows one fixed text with the given color and style. It skips when _changed
 * masked with 0x51 is 0x10 and the composer is skipping.
 */
package app.textfield

import layout.CheckableRowScope
import material.TextComposables
import runtime.Composer
import androidx.compose.ui.text.TextStyle

class TextLambda(
    private val text: String,
    private val color: Long,
    private val style: TextStyle,
) : (CheckableRowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: CheckableRowScope, composer: Composer, _changed: Int) {
        if ((_changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextComposables.text(
                text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530
            )
        }
    }
}
