/*
 * Shows the pause drawable at the large spacer size with an empty content description, filling the
 * indicator slot of the credit card.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import app.theme2.Dimens

@Composable
internal fun PlaceholderContent() {
    Image(
        provider = ImageProvider(R.drawable.ic_pause),
        contentDescription = "",
        modifier = GlanceModifier.size(Dimens.spacerLarge),
    )
}
