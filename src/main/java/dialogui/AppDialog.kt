package dialogui

import androidx.compose.runtime.Composable
import dialog.UiDialog

/** Shows the dialog [data]; it closes only through its own buttons. */
@Composable
fun AppDialog(data: UiDialog) = dialog.UiDialog(error = data)
