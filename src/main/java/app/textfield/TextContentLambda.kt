/*
 * Keeps every argument of one showTextItem call, including the default-parameter mask, so the call
 * can be replayed when its recompose scope is invalidated. The file-level suppression allows
 * access to runtime-internal ComposableLambda and updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** Re-invokes [showTextItem] with the captured arguments when its scope recomposes. */
class TextContentLambda(
    private val text: String,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val annotatedText: AnnotatedString?,
    private val leadingContent: ComposableLambda?,
    private val trailingContent: ComposableLambda?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Every argument is positional, so reordering showTextItem's parameters means reordering
        // these too. The changed mask gets bit 0 set to force the body to run, and defaults is
        // passed unchanged.
        app.textfield.showTextItem(
            this.text,
            this.enabled,
            this.onClick,
            this.modifier,
            this.annotatedText,
            this.leadingContent,
            this.trailingContent,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults
        )
    }
}
