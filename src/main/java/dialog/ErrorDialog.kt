package dialog

import app.roaming.result.createFromError
import ui.error.UiError

/** The dialog for [error], whose button and dismissal both run [onDismiss]. */
fun errorDialog(error: UiError, onDismiss: () -> Unit): UiDialog = createFromError(error, onDismiss)
