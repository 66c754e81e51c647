package dialog

import androidx.compose.runtime.Composable

/** Shows the menu's action dialog; its buttons decide what dismissing it does. */
@Composable
fun ActionDialog(dialog: UiDialog) = UiDialog(dialog)
