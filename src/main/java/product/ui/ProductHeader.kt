/*
 * Shows the localized header title centered in a box whose size and placement come entirely from
 * the caller's modifier, using the theme's title typography.
 */
package product.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.ResourceRefs
import text.asString as localized
import app.theme2.LocalWidgetTypography

@Composable
fun ProductHeader(modifier: Modifier) {
    Box(
        modifier = modifier,
    ) {
        Text(
            text = ResourceRefs.headerText.localized(),
            modifier = Modifier.align(Alignment.Center),
            style = LocalWidgetTypography.current.title,
        )
    }
}
