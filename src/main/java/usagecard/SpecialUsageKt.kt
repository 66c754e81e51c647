/*
 * Draws a card that lists usage items. Each item is a row with a title, a formatted remaining
 * amount, a progress bar and an optional centred description. SpecialUsageList walks the items in
 * order and draws a separator between neighbours. It hands each item's fields to UsageRow and
 * wraps the row in a click handler that reports the item's type. UsageRow reads the theme
 * typography and colours once and shares one full-width modifier among its header row, bar, label
 * row and description.
 */
package usagecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.textfield.CustomCard
import app.textfield.Separator
import components.drawLimitBar
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import lambdas.ComposeStrings
import text.TitleText
import app.theme2.Dimens
import app.theme2.WidgetTheme
import usage.UsageType
import app.theme2.overlineStyle
import app.theme2.titleStyleAlt
import app.theme2.warning

/**
 * Stacks the header row, the bar and the optional extras with medium spacing between them. The
 * label row appears only when both labels are non-null, so a single label on its own is dropped.
 */
@Composable
public fun UsageRow(
  title: TitleText,
  progress: Double,
  remainingAmount: PartiallyFormatedText,
  modifier: Modifier,
  description: PartiallyFormatedText? = null,
  leftLabel: TitleText? = null,
  rightLabel: TitleText? = null,
  fillAvailable: Boolean
) {
  val customTypography = WidgetTheme.typography
  val colorPalette = WidgetTheme.colors
  val fullWidth = Modifier.fillMaxWidth()
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
  ) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
      Row(
        modifier = fullWidth,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Weight 1 gives the title the width left over after the amount, so the amount stays whole
        // at the right edge and a long title wraps instead.
        Text(
          text = ComposeStrings.resolve(title),
          modifier = Modifier.weight(1.0f),
          color = colorPalette.textPrimary,
          style = customTypography.titleStyleAlt
        )
        val overline = customTypography.overlineStyle
        val context = LocalContext.current
        Text(
          text = remainingAmount.toAnnotatedString(
            overline.toSpanStyle(),
            context,
            null
          ),
          color = colorPalette.textPrimary,
          style = customTypography.titleStyleAlt
        )
      }
    }
    // Switch to the warning colour once 15 % or less is left
    val barColor = if (progress <= 0.15) colorPalette.warning else colorPalette.accent
    drawLimitBar(
      progress,
      fullWidth,
      fillAvailable,
      0.dp,
      Color.Transparent,
      barColor,
      Color.Transparent,
      Color.Transparent
    )
    // SpecialUsageList passes null for both labels, so rows built by it never show this row.
    if (leftLabel != null && rightLabel != null) {
      Row(
        modifier = fullWidth,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = ComposeStrings.resolve(leftLabel),
          color = colorPalette.textPrimary.copy(alpha = 0.4f),
          style = customTypography.heading1
        )
        Text(
          text = ComposeStrings.resolve(rightLabel),
          color = colorPalette.textPrimary.copy(alpha = 0.4f),
          style = customTypography.heading1
        )
      }
    }
    // The description spans the full width and is centred, while the rows above it keep their own
    // alignment.
    if (description != null) {
      val bodyStyle = customTypography.bodyMedium
      Text(
        text = description.toAnnotatedString(
          bodyStyle.toSpanStyle().copy(color = colorPalette.textPrimary),
          LocalContext.current,
          null
        ),
        modifier = fullWidth,
        color = colorPalette.textSecondary,
        textAlign = TextAlign.Center,
        style = customTypography.heading1
      )
    }
  }
}

/**
 * fillAvailable defaults to true and is passed unchanged to the bar of every row.
 */
@Composable
public fun SpecialUsageList(
  data: ImmutableList<SpecialUsageItem>,
  onClick: (UsageType) -> Unit,
  modifier: Modifier,
  fillAvailable: Boolean = true
) {
  CustomCard(modifier = modifier) {
    Column {
      // A separator comes before every row except the first, so n items get n−1 separators. An
      // empty list draws an empty card.
      data.forEachIndexed { index, usageDetailState ->
        if (index > 0 && index < data.size) {
          Separator(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge)
          )
        }
        // The click handler is applied before the padding, so the whole padded area responds to
        // taps, not just the content. Each tap reports that item's type.
        UsageRow(
          usageDetailState.title,
          usageDetailState.progress,
          usageDetailState.remainingAmount,
          Modifier
            .clickable { onClick(usageDetailState.type) }
            .padding(horizontal = Dimens.spacingLarge)
            .padding(top = Dimens.spacingMedium, bottom = Dimens.spacingExtraLarge),
          usageDetailState.description,
          null,
          null,
          fillAvailable
        )
      }
    }
  }
}
