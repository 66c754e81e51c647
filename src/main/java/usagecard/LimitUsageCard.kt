/*
 * Draws the spending limit card from values the caller has already formatted, and holds no state
 * of its own. The switch reports a flip through onCheckedChange but keeps showing isActive until
 * the caller passes a new value. The body under the header appears only while the limit is active.
 */
package usagecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import formattedtext.toAnnotatedString
import text.TitleText
import text.resolveText
import usage.LoadingStatus

/**
 * The spending limit card: [title] with the on/off switch, and while the limit is on, the amount
 * [remaining] under [limitTitle] with a bar of the [remainingShare] left between the [fromLabel]
 * and [toLabel] of the scale. While [switchLoadingStatus] is LOADING a spinner stands in for the
 * switch.
 */
@Composable
fun UsageCard(
    title: TitleText,
    isActive: Boolean,
    limitTitle: TitleText,
    remaining: PartiallyFormatedText,
    remainingShare: Double,
    fromLabel: TitleText?,
    toLabel: TitleText?,
    onCheckedChange: (Boolean) -> Unit,
    showShadow: Boolean,
    switchLoadingStatus: LoadingStatus,
) {
    // Colours and type styles come from the widget theme locals, so the card follows whatever
    // theme encloses it.
    val colors = LocalWidgetColors.current
    val typography = LocalWidgetTypography.current
    // Without showShadow the elevation is the zero dimension, so the card lies flat.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = colors.cardBackground),
        elevation = CardDefaults.cardElevation(if (showShadow) Dimens.cardElevation else Dimens.zero),
    ) {
        Column(Modifier.padding(Dimens.horizontalPadding)) {
            // The title takes weight 1f, so it fills whatever width the switch or spinner leaves.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(resolveText(title), Modifier.weight(1f), style = typography.title.copy(color = colors.textPrimary))
                // Only LOADING swaps in the spinner; every other status, REFRESHING and ERROR
                // included, shows the switch. The spinner is end-aligned inside a fixed-size box,
                // so it sits where the switch's right edge would be.
                if (switchLoadingStatus == LoadingStatus.LOADING) {
                    Box(Modifier.size(Dimens.switchSize), contentAlignment = Alignment.CenterEnd) {
                        CircularProgressIndicator(Modifier.size(Dimens.progressIndicatorSize), color = colors.accent)
                    }
                } else {
                    Switch(checked = isActive, onCheckedChange = onCheckedChange)
                }
            }
            // With the limit off, the amount, bar and labels are not composed, so the card shrinks
            // to its header row.
            if (isActive) {
                Text(
                    resolveText(limitTitle),
                    Modifier.padding(top = Dimens.spaceSmall),
                    style = typography.body.copy(color = colors.textSecondary),
                )
                Text(
                    remaining.toAnnotatedString(typography.headline.toSpanStyle(), LocalContext.current),
                    style = typography.headline.copy(color = colors.textPrimary),
                )
                // The share is clamped to 0..1 before it reaches the bar: 1.3 draws a full bar,
                // -0.2 an empty one, and 0.25 a quarter.
                LinearProgressIndicator(
                    progress = { remainingShare.toFloat().coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.spaceSmall),
                    color = colors.progress,
                )
                // A missing label becomes an empty Text rather than no Text, so with SpaceBetween
                // the other label stays at its own edge: if only toLabel is given, it still sits
                // at the right.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(fromLabel?.let { resolveText(it) } ?: "", style = typography.caption.copy(color = colors.textSecondary))
                    Text(toLabel?.let { resolveText(it) } ?: "", style = typography.caption.copy(color = colors.textSecondary))
                }
            }
        }
    }
}
