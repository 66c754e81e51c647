package packages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widgetconfig.WidgetConfigComponent
import bundle.PackageScreen

/** The menu hub: the component hosts the menu view model, drawn by the menu screen. */
@Composable
fun PackageRoot(feature: WidgetConfigComponent, modifier: Modifier) =
    PackageScreen(screen = feature, modifier = modifier)
