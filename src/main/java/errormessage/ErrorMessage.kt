package errormessage

import app.roaming.result.RoamingResult
import app.roaming.result.createFromError
import ui.error.UiError

/** The dialog for [error] whose button and dismissal run [onDismiss]. */
fun toErrorMessage(error: UiError, onDismiss: () -> Unit): RoamingResult = createFromError(error, onDismiss)
