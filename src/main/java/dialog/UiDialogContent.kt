/*
 * Forwards to dialog.showDialog, so the default null onDismiss keeps the dialog's own dismiss
 * action.
 */
package dialog

import androidx.compose.runtime.Composable

/** Shows [error]; [onDismiss], when given, replaces what dismissing it does. */
@Composable
fun UiDialog(error: UiDialog, onDismiss: (() -> Unit)? = null) {
    showDialog(item = error, onDismiss = onDismiss)
}
