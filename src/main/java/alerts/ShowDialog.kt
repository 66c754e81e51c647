/*
 * Passes the item and the optional dismiss handler on unchanged to dialog.showDialog.
 */
package alerts

import androidx.compose.runtime.Composable
import app.roaming.result.RoamingResult

/** Shows [item]; [onDismiss], when given, replaces what dismissing it does. */
@Composable
fun showDialog(item: RoamingResult, onDismiss: (() -> Unit)?) {
    dialog.showDialog(item = item, onDismiss = onDismiss)
}
