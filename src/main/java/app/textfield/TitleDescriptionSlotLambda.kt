/*
 * Replays one showItemDetails call with its captured title, description, flags, optional subtitle,
 * content slot and text style. This lets the recompose scope rerun the call, and the file-level
 * suppression permits the runtime-internal calls it uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Re-invokes [showItemDetails] with the captured arguments when its scope recomposes. */
class TitleDescriptionSlotLambda(
    private val title: String,
    private val description: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val content: ComposableLambda?,
    private val textStyle: TextStyle?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Positions must track showItemDetails exactly, because the content slot and text style
        // are both nullable and could be swapped with other nullable arguments without notice. Bit
        // 0 set on the changed mask forces the call to run, and defaults is forwarded unchanged.
        app.textfield.showItemDetails(
            this.title,
            this.description,
            this.enabled,
            this.selected,
            this.onClick,
            this.modifier,
            this.subtitle,
            this.content,
            this.textStyle,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults
        )
    }
}
