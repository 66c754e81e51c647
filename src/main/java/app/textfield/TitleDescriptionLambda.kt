/*
 * Stores the inputs of one showItemCard call so the same card can be recomposed by calling this
 * object with a Composer, using runtime-internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Re-invokes [showItemCard] with the captured arguments when its scope recomposes. */
class TitleDescriptionLambda(
    private val title: String,
    private val description: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The argument order mirrors showItemCard's parameters. The captured changed mask is OR-ed
        // with 1 to force execution, and defaults keeps which parameters took their default
        // values.
        app.textfield.showItemCard(
            this.title,
            this.description,
            this.enabled,
            this.selected,
            this.onClick,
            this.modifier,
            this.subtitle,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults
        )
    }
}
