/*
 * Restart block that re-runs TrailingTextRow with the six captured values and the current
 * composer; the changed value it is called with is not passed on.
 */
package app.textfield

import app.style.TextRowStyle
import recompose.ChangedFlags
import runtime.Composer
import text.AnnotatedString

class TrailingTextLambda(
    private val text: String,
    private val singleLine: Boolean,
    private val textStyle: TextRowStyle,
    private val trailingText: String,
    private val modifier: androidx.compose.ui.d_2,
    private val textColorWrapper: AnnotatedString,
    changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The restart always uses the same fixed changed flags
        val flags = ChangedFlags.update(24577)
        TrailingTextRow(text, singleLine, textStyle, trailingText, modifier, textColorWrapper, composer, flags)
    }
}
