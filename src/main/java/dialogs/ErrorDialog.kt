/*
 * Draws a result dialog under an error name by delegating to dialog.showDialog, whose named
 * arguments select its two-parameter overload.
 */
package dialogs

import androidx.compose.runtime.Composable
import app.roaming.result.RoamingResult
import dialog.showDialog

/** Shows the error [dialog]; [onDismiss], when given, replaces what dismissing it does. */
@Composable
fun ErrorDialog(dialog: RoamingResult, onDismiss: (() -> Unit)?) {
    showDialog(item = dialog, onDismiss = onDismiss)
}
