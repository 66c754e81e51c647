/*
 * A composable lambda that shows the localized tooltip title, centred and in the title style.
 * PackageTooltipContent uses it as the tooltip body through
 * PackageComposableSingletons.titleContent.
 */
package soldavia

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.resources.ResourceRefs
import text.stringResource as localizedString
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.titleStyle

val PackageTitleText: @Composable () -> Unit = {
    Text(
        text = localizedString(ResourceRefs.tooltipTitle),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.titleStyle
    )
}
