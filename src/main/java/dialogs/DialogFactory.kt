package dialogs

import app.roaming.result.RoamingResult
import app.roaming.result.RoamingResultFactory
import text.TextResource

/** Builds the dialogs screens keep in their state. */
object DialogFactory {
    /** A warning with a confirm and a dismiss button; see [RoamingResultFactory.create]. */
    fun warning(
        title: TextResource,
        message: TextResource,
        onConfirm: () -> Any?,
        onDismiss: () -> Any?,
        confirmLabel: TextResource,
        dismissLabel: TextResource,
    ): RoamingResult = RoamingResultFactory.create(title, message, onConfirm, onDismiss, confirmLabel, dismissLabel)
}
