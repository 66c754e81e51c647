/*
 * Draws a package's remaining share as a determinate ring of avatar size.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.Dimens
import app.theme2.LocalWidgetColors

/**
 * The share of a package still left, as a ring in [color] on the track colour. While turbo is
 * active the package is not drawn down, so the ring shows full.
 */
@Composable
fun PackageProgressIndicator(progress: Float, isTurboActive: Boolean, color: Color) {
    // Progress is passed as a lambda, so the value is read when the ring draws; with turbo on, the
    // lambda yields 1 whatever progress is.
    CircularProgressIndicator(
        progress = { if (isTurboActive) 1f else progress },
        modifier = Modifier.size(Dimens.avatarSize),
        color = color,
        strokeWidth = Dimens.largeIndicatorWidth,
        trackColor = LocalWidgetColors.current.track,
    )
}
