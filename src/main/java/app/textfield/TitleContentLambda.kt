/*
 * Captures one showItemLayout call, from the title and checked state through both content slots
 * and the two masks, so it can be rerun on recomposition. It reaches runtime-internal APIs through
 * the file's suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Re-invokes [showItemLayout] with the captured arguments when its scope recomposes. */
class TitleContentLambda(
    private val title: String,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val leadingContent: ComposableLambda?,
    private val trailingContent: ComposableLambda?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Arguments must stay in showItemLayout's positional order. Null content slots are passed
        // through as they are. Setting bit 0 of the changed mask forces the replay, and the
        // defaults mask is passed on untouched.
        app.textfield.showItemLayout(
            this.title,
            this.enabled,
            this.checked,
            this.onClick,
            this.modifier,
            this.subtitle,
            this.leadingContent,
            this.trailingContent,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults
        )
    }
}
