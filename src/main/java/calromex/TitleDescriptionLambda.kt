/*
 * Captures every argument of one FormattedTextBlock call so the call can be replayed later with
 * identical values.
 */
package calromex

import B9.updateChangedFlags
import Rc.TitleText
import a0.Composer
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText

// Re-runs FormattedTextBlock with its captured arguments when its scope recomposes.
class TitleDescriptionLambda(
    val title: TitleText,
    val description: PartiallyFormatedText,
    val enabled: Boolean,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val tag: String?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Arguments follow FormattedTextBlock's positional order. changed is passed with its
        // lowest bit set, defaults is passed unchanged, and the incoming flags are unused.
        FormattedTextBlock(
            title,
            description,
            enabled,
            onConfirm,
            onCancel,
            tag,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
