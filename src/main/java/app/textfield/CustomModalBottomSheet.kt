/*
 * Wraps the Material 3 ModalBottomSheet and fixes its container, content and scrim colours from
 * the widget colour scheme.
 */
package app.textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalWidgetColors

/**
 * A modal sheet from the bottom in the app's surface colour; [onDismiss] runs when the user drags
 * it away or taps outside it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomModalBottomSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Taking the sheet out of the composition is up to the caller: onDismiss should clear whatever
    // makes the caller compose this sheet. The default sheetState is remembered where this is
    // called, so a caller that wants to hide the sheet itself passes its own state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = LocalWidgetColors.current.surface,
        contentColor = LocalWidgetColors.current.textPrimary,
        scrimColor = LocalWidgetColors.current.scrim,
        content = content,
    )
}
