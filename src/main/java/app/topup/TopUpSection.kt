/*
 * Renders the top-up header: a column on the accent background that holds a box layering a button,
 * a decorative image and a text column with caption, subtitle and an amount field. The field is
 * controlled by the caller through value and onValueChange, and label taps go to onLabelClick.
 * Which placeholder the field shows depends on useAlternateLabel.
 */
package app.topup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.resources.ResourceRefs
import app.textfield.BackIconButton
import app.textfield2.TextField
import text.TitleText
import app.theme2.Dimens
import app.theme2.WidgetTheme
import lambdas.ComposeStrings

/**
 * The default caption and subtitle are string resources read during composition, so callers
 * override them only to show other text.
 */
@Composable
internal fun renderTopUpSection(
    value: String,
    onValueChange: (String) -> Unit,
    onLabelClick: () -> Unit,
    onInfoClick: () -> Unit,
    amount: TitleText,
    iconResId: Int?,
    color: Long,
    useAlternateLabel: Boolean,
    label: String,
    caption: String = ComposeStrings.string(ResourceRefs.topUpCaption),
    subtitle: String = ComposeStrings.string(ResourceRefs.topUpSubtitle)
) {
    val amountLabel = ComposeStrings.string(ResourceRefs.amountLabel)
    // The minimum height keeps the accent background at least headerMinHeight tall even when the
    // content is shorter, and horizontal padding insets everything from both edges.
    Column(
        modifier = Modifier.defaultMinSize(minHeight = Dimens.headerMinHeight)
            .background(WidgetTheme.colors.accentBackground, RectangleShape)
            .padding(start = Dimens.contentPadding, end = Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box children are placed independently and drawn in order, so the text column is drawn
        // over the image wherever the two overlap.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The button sits at the top start and calls onInfoClick when tapped.
            BackIconButton(
                onClick = onInfoClick,
                modifier = Modifier.padding(top = Dimens.backButtonTopPadding),
                tint = WidgetTheme.colors.accent
            )
            // iconResId must be non-null here; a null value throws a NullPointerException during
            // composition. The image is pinned to the top end and cropped to headerImageHeight.
            Image(
                painter = painterResource(id = iconResId!!),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
                    .padding(top = Dimens.headerImageTopPadding)
                    .height(Dimens.headerImageHeight),
                contentScale = ContentScale.Crop
            )
            // The top padding moves the text below the button, since both start at the box's
            // top-left corner.
            Column(
                modifier = Modifier.padding(top = Dimens.spacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = caption,
                    color = WidgetTheme.colors.accent,
                    style = WidgetTheme.typography.title
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = Dimens.contentPadding),
                    color = WidgetTheme.colors.accent,
                    style = WidgetTheme.typography.bodyLarge
                )
                // When useAlternateLabel is true, the fixed alternate placeholder resource
                // replaces the caller's label, and the label argument is ignored.
                val labelToUse = if (useAlternateLabel) ComposeStrings.string(ResourceRefs.alternatePlaceholder) else label
                // amount and color are passed straight through to the field unchanged, and the
                // field's label is always the fixed amountLabel resource.
                TextField(
                    value = value, onValueChange = onValueChange,
                    label = amountLabel, placeholder = labelToUse,
                    onLabelClick = onLabelClick,
                    amount = amount, color = color
                )
            }
        }
    }
}
