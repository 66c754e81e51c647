package controls

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import app.theme2.LocalWidgetColors

/** The app's switch: the theme's thumb and track colours. */
@Composable
fun appSwitchColors(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = LocalWidgetColors.current.thumb,
    checkedTrackColor = LocalWidgetColors.current.checkedTrack,
    uncheckedThumbColor = LocalWidgetColors.current.thumb,
    uncheckedTrackColor = LocalWidgetColors.current.uncheckedTrack,
)
