/*
 * Shows one fixed string resource as a label. Its place comes only from the caller's modifier,
 * which has no default.
 */
package app.ui.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.R
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.labelStyle

/** The label that marks a product as the active one, in the accent colour. */
@Composable
fun BrandHeader(modifier: Modifier) {
    // The colour and style come from the widget theme's composition locals, so they follow
    // whichever theme wraps the caller.
    Text(
        text = stringResource(R.string.renewal_status_active),
        modifier = modifier,
        color = LocalWidgetColors.current.textAccent,
        style = LocalWidgetTypography.current.labelStyle,
    )
}
