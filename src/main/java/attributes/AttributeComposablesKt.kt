/*
 * Lays out product attributes as cells that show a label centered above its value, inside a
 * wrapping flow layout. AttributeFlow wraps each entry in an AttributeRow with equal weight and
 * places dividers between them. It relies on the FlowRow item cap to put two cells on each line.
 * AttributeRow resolves the entry's label through ComposeStrings and renders its value as an
 * annotated string styled from the theme typography.
 */
package attributes

import kotlinx.collections.immutable.ImmutableList

import app.theme2.Dimens
import app.theme2.WidgetTheme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import formattedtext.toAnnotatedString

import lambdas.ComposeStrings

import zenlavo.ProductEntry

/**
 * Stacks the resolved label above the value, both centered horizontally. The caller's modifier is
 * only extended with horizontal padding, so the weight that AttributeFlow sets on it still applies
 * to this Column.
 */
@Composable
fun AttributeRow(
    attribute: ProductEntry,
    modifier: Modifier,
    labelColor: Color,
    valueColor: Color
) {
    Column(
        modifier = modifier
            .padding(horizontal = Dimens.attributeHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val label = ComposeStrings.resolve(attribute.label)

        val uiColors = WidgetTheme.typography

        Text(
            text = label,
            color = labelColor,
            textAlign = TextAlign.Center,
            style = uiColors.bodySmall,
        )

        val context = LocalContext.current

        // The value is formatted with heading1's defaults and the current Context but drawn in
        // heading2 style below. It is limited to one line with an ellipsis, so a long value does
        // not make its cell taller.
        val annotated = attribute.value.toAnnotatedString(
            uiColors.heading1.defaults,
            context,
            null,
        )

        val uiColor = WidgetTheme.typography

        Text(
            text = annotated,
            color = valueColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = uiColor.heading2,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AttributeFlow(
    attributes: ImmutableList<ProductEntry>,
    modifier: Modifier = Modifier,
    labelColor: Color = WidgetTheme.colors.color26,
    valueColor: Color = WidgetTheme.colors.color0
) {
    // Each row holds two attributes with a divider between them
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = 3,
    ) {
        // Dividers count toward maxItemsInEachRow. With 4 attributes the items are A0, divider,
        // A1, A2, divider, A3, which gives two rows of three. With 3 attributes the second row
        // holds only A2, which then takes the full width through its weight.
        attributes.forEachIndexed { i, attribute ->
            AttributeRow(
                attribute = attribute,
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = Dimens.attributeBottomPadding),
                labelColor = labelColor,
                valueColor = valueColor,
            )
            // Divider only after the first attribute of each pair
            if (i < attributes.size - 1 && i % 2 == 0) {
                // The divider has a fixed width, so only the attribute cells share the leftover
                // row space by weight.
                Divider(
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(bottom = Dimens.dividerBottomPadding)
                        .width(Dimens.dividerWidth),
                    thickness = 0.0f.dp,
                    color = WidgetTheme.colors.color0.copy(alpha = 0.05f)
                )
            }
        }
    }
}
