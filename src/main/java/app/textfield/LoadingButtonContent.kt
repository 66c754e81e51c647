/*
 * Chooses what a button row shows: its content slot plus centered text, or a progress spinner in
 * the current content color.
 */
package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.theme2.Dimens
import app.theme2.WidgetTheme

@Composable
fun RowScope.LoadingButtonContent(
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
    buttonText: String,
    buttonSize: MutableState<DpSize>,
) {
    // The spinner appears only when enabled is true and a size has been stored; for example,
    // enabled true with buttonSize still DpSize.Zero keeps the content and text showing.
    if (!enabled || buttonSize.value == DpSize.Zero) {
        content()
        Text(text = buttonText, textAlign = TextAlign.Center, style = WidgetTheme.typography.body)
    } else {
        // Loading indicator
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.loadingBoxSize),
            color = LocalContentColor.current,
            strokeWidth = Dimens.loadingStrokeWidth,
        )
    }
}
