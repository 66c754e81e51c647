package errordialog

import app.roaming.result.RoamingResult
import text.TextResource
import ui.error.UiError

/**
 * The dialog for [error] with a confirming and a dismissing button; each hands the error to its
 * callback, and dismissing the dialog counts as the dismissing button.
 */
fun toDialogModel(
    error: UiError,
    onConfirm: (UiError) -> Unit,
    confirmLabel: TextResource,
    onDismiss: (UiError) -> Unit,
    dismissLabel: TextResource,
): RoamingResult = RoamingResult(
    title = error.title,
    message = error.message,
    severity = RoamingResult.Severity.CROSS,
    primaryAction = RoamingResult.Action.Labeled(label = confirmLabel, lambda = { onConfirm(error) }),
    secondaryAction = RoamingResult.Secondary(label = dismissLabel, lambda = { onDismiss(error) }),
    dismissAction = RoamingResult.Dismiss(lambda = { onDismiss(error) }),
)
