/*
 * Draws a result dialog, optionally swapping its dismiss action before handing it to the
 * one-argument showDialog.
 */
package dialog

import androidx.compose.runtime.Composable
import app.roaming.result.RoamingResult

/**
 * Shows [item]; [onDismiss], when given, runs on back press or a tap outside instead of the
 * item's own dismiss action.
 */
@Composable
fun showDialog(item: UiDialog, onDismiss: (() -> Unit)?) {
    // A null onDismiss passes item through as it is.
    showDialog(
        uiDialog = if (onDismiss != null) item.copy(dismissAction = RoamingResult.Dismiss(onDismiss)) else item
    )
}
