package app.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.resources.ResourceRefs
import app.textfield.Separator
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.WidgetTheme
import payment.PaymentState
import lambdas.ComposeStrings
import app.theme2.emphasisStyle

class PaymentSummaryContent(
    @JvmField val state: PaymentState,
    @JvmField val title: String
) {
    @Composable
    operator fun invoke() {
        val spacing = Dimens.cardSpacing
        // Vertical padding is Dimens.cardSpacing and horizontal padding is Dimens.cardPadding,
        // on a full-width base.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing)
                .padding(horizontal = Dimens.cardPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            val heading = ComposeStrings.stringResource(ResourceRefs.summaryTitle)
            val headingStyle = WidgetTheme.typography.headline
            Text(
                heading,
                color = WidgetTheme.colors.textPrimary,
                style = headingStyle,
            )
            // This nested column holds the description and the icon-and-title row; it has no
            // spacing, like the primary number column below.
            Column(horizontalAlignment = Alignment.Start) {
                val description = ComposeStrings.stringResource(ResourceRefs.summaryDescription)
                val descriptionStyle = WidgetTheme.typography.body
                Text(
                    description,
                    color = WidgetTheme.colors.textSecondary,
                    style = descriptionStyle,
                )
                // The row uses Dimens.rowSpacing, not sectionSpacing like the other headers.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painterResource(2131230978),
                        null,
                        Modifier.size(Dimens.iconSize),
                        Color.Unspecified,
                    )
                    val summaryTitleStyle = WidgetTheme.typography.emphasisStyle
                    val titleColor = WidgetTheme.colors.textPrimary
                    Text(this@PaymentSummaryContent.title, color = titleColor, style = summaryTitleStyle)
                }
            }
            // The separator and the number column appear only when primaryNumber is non-null.
            if (state.details.primaryNumber != null) {
                Separator()
                Column(horizontalAlignment = Alignment.Start) {
                    val numberLabel = ComposeStrings.stringResource(ResourceRefs.primaryNumberTitle)
                    val numberLabelStyle = WidgetTheme.typography.body
                    val numberLabelColor = WidgetTheme.colors.textSecondary
                    Text(numberLabel, color = numberLabelColor, style = numberLabelStyle)
                    val primaryNumber = state.details.primaryNumber
                    // The elvis fallback never takes effect here, because the enclosing check
                    // already guarantees a non-null value.
                    val numberText = primaryNumber ?: ""
                    val numberStyle = WidgetTheme.typography.emphasisStyle
                    Text(
                        numberText,
                        color = WidgetTheme.colors.textPrimary,
                        style = numberStyle,
                    )
                }
            }
        }
    }
}
