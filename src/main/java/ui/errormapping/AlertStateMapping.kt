package ui.errormapping

import app.roaming.result.RoamingResult
import app.roaming.result.createFromError
import ui.error.UiError

/** The error dialog for this error: its one button and dismissing it both run [onDismiss]. */
fun UiError.toAlertState(onDismiss: () -> Unit): RoamingResult = createFromError(this, onDismiss)
