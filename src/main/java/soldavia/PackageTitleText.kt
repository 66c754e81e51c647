package soldavia

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.resources.ResourceRefs
import strings.localizedString
import theme.LocalAppTypography
import theme.titleStyle

/**
 * Centered tooltip title in the shared title style.
 */
val PackageTitleText: @Composable () -> Unit = {
    Text(
        text = localizedString(ResourceRefs.tooltipTitle),
        textAlign = TextAlign.Center,
        style = titleStyle(LocalAppTypography.current)
    )
}
