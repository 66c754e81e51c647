package dialogs

import androidx.compose.runtime.Composable
import app.roaming.result.RoamingResult

/** Shows the dialog [item]; [onDismiss], when given, replaces what dismissing it does. */
@Composable
fun showDialog(item: RoamingResult, onDismiss: (() -> Unit)?) = dialog.UiDialog(error = item, onDismiss = onDismiss)
