/*
 * Draws a progress ring for one usage item, filled by its remaining percentage and tinted with the
 * theme's error colour when the item's low warning is set, otherwise the secondary colour.
 */
package smallwidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.size
import components.ProgressIndicator
import app.theme2.AppTheme
import app.theme2.Dimens
import app.widget.data.UsageWidgetUiDataItem

internal class AmountLambda(private val amount: UsageWidgetUiDataItem, private val context: Context) {
    @Composable
    operator fun invoke() {

        val progressValue = amount.percentRemaining
        val showLimitReached = amount.showLowWarning
        // Theme colours are resolved against the stored context into concrete colour values before
        // they reach ProgressIndicator.
        val tint = if (showLimitReached) AppTheme.colors.error.getColor(context)
        else AppTheme.colors.secondary.getColor(context)
        ProgressIndicator(
            progress = progressValue,
            progressColor = tint, size = GlanceModifier.size(Dimens.spacerLarge),
        )
    }
}
