package dialogmapping

import app.roaming.result.RoamingResult
import app.roaming.result.createFromError
import ui.error.UiError

/** The dialog for [error]; its button and dismissing it run [onDismiss]. */
fun toDialogState(error: UiError, onDismiss: () -> Unit): RoamingResult = createFromError(error, onDismiss)
