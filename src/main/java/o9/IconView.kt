/*
 * Brings a drawable resource into Compose by hosting a classic ImageView, with a pure Compose
 * Image path for previews.
 */
package o9

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the drawable [iconResource]. In layout previews [previewPainter] is drawn instead, since
 * previews can't host an Android view.
 */
@Composable
fun IconView(@DrawableRes iconResource: Int, modifier: Modifier, previewPainter: Painter?) {
    // Any non-null painter takes precedence, even outside previews.
    if (previewPainter != null) {
        Image(painter = previewPainter, contentDescription = null, modifier = modifier)
    } else {
        // factory builds the view once; update sets the resource again on each recomposition, so a
        // changed iconResource shows without recreating the view.
        AndroidView(
            factory = { context -> ImageView(context).apply { setImageResource(iconResource) } },
            update = { view -> view.setImageResource(iconResource) },
            modifier = modifier
        )
    }
}
