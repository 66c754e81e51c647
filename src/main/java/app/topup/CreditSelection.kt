/*
 * Renders the credit top-up picker: a header row with the credit title, an optional info icon and
 * the current credit status, then a grid of preset amounts, a numeric field for a custom amount,
 * and optional footer text. It keeps no state of its own. Tapping a preset and typing in the field
 * both report through onItemSelected, and each recomposition works out from selectedItem which
 * preset is highlighted and what the field shows. The caller must pass the updated selection back
 * in, or nothing on screen changes.
 */
package app.topup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import credit.CreditAmount
import credit.CreditIcon
import formattedtext.toAnnotatedString
import app.kaktus.mobil.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.resources.ResourceRefs
import app.textfield.TextFieldWithStateAndLayout as InputTextField
import app.textfield.LabelWithIcon
import app.textfield.ErrorState as TextFieldState
import text.TitleText
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.bodyStyle
import app.theme2.captionStyle
import app.theme2.fieldStyle
import kotlinx.collections.immutable.ImmutableList
import lambdas.ComposeStrings

/**
 * Displays a section for selecting the amount to add to the credit.
 * The section contains the amounts that can be picked as well as a field for a custom amount.
 *
 * @param list Amounts that can be picked.
 * @param selectedItem Currently selected credit amount.
 * @param onItemSelected Action after a new credit amount is selected.
 * @param currentCreditStatus Details about current credit status.
 * @param currentCreditIcon Icon that shown describing status of current credit.
 * @param minimumTopUpAmount Minimum amount shown inside the custom amount field.
 * @param subtitleAmount Message passed to the state of the custom amount field.
 * @param modifier Modifier for parent item.
 * @param text Optional text shown below the custom amount field.
 * @param onClick Action after [text] is clicked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun renderCreditSelection(
    list: ImmutableList<CreditAmount.Picked>,
    selectedItem: CreditAmount,
    onItemSelected: (CreditAmount) -> Unit,
    currentCreditStatus: PartiallyFormatedText,
    currentCreditIcon: CreditIcon,
    minimumTopUpAmount: TitleText,
    subtitleAmount: TitleText?,
    modifier: Modifier,
    text: PartiallyFormatedText? = null,
    onClick: (() -> Unit)? = null
) {
    // Children stack top to bottom in this order: header row, preset grid, custom field, optional
    // footer.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = ComposeStrings.string(ResourceRefs.creditTitle),
                color = WidgetTheme.colors.textPrimary,
                style = WidgetTheme.typography.bodyLarge
            )
            // The weighted spacer takes all spare width, which pushes the status group to the end
            // edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only INFO draws an icon. NONE draws nothing, so the status text starts where the
                // icon would have been.
                when (currentCreditIcon) {
                    CreditIcon.NONE -> {}
                    CreditIcon.INFO -> {
                        Icon(
                            painter = painterResource(R.drawable.info_circle),
                            contentDescription = null,
                            modifier = Modifier.Companion.padding(end = Dimens.spacingSmall).size(Dimens.iconSize),
                            tint = Color.Companion.Unspecified
                        )
                    }
                }
                // The span style given here is the caption style recoloured to textPrimary, while
                // the Text itself is textSecondary. Parts formatted through that span style
                // therefore stand out from the rest of the status.
                Text(
                    text = currentCreditStatus.toAnnotatedString(
                        WidgetTheme.typography.captionStyle.toSpanStyle()
                            .copy(color = WidgetTheme.colors.textPrimary),
                        LocalContext.current,
                        null
                    ),
                    color = WidgetTheme.colors.textSecondary,
                    style = WidgetTheme.typography.caption
                )
            }
        }
        // At most four amounts share a row, and each takes weight 1f, so a row's items split its
        // width evenly. Six amounts give one row of four quarter-width labels and one row of two
        // half-width labels.
        FlowRow(
            modifier = Modifier.Companion.padding(top = Dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            maxItemsInEachRow = 4
        ) {
            list.forEach {
                // A label is highlighted when it equals selectedItem. Preset labels therefore
                // reflect the selection passed in, not the tap itself; the highlight moves only
                // after the caller updates selectedItem.
                LabelWithIcon(
                    text = ComposeStrings.text(it.label),
                    selected = it == selectedItem,
                    onClick = { onItemSelected(it) },
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // The field shows text only while a Custom amount is selected. A Picked selection or a
        // null customAmount gives an empty string, so tapping a preset clears whatever was typed.
        val customAmount = if (selectedItem is CreditAmount.Custom) selectedItem.customAmount
            ?: "" else ""
        // This is a controlled field: each edit is wrapped as CreditAmount.Custom with the raw
        // text and sent up, and the value shown comes back through selectedItem. The state is
        // Default only when footer text is given and the field is non-empty. In every other case
        // the state is built from subtitleAmount, or from an empty string when that is null, with
        // the flag set to false.
        InputTextField(
            value = customAmount, onValueChange = { onItemSelected(CreditAmount.Custom(it)) },
            state = if (text != null && customAmount.isNotEmpty()) TextFieldState.Default
            else TextFieldState.of(subtitleAmount?.let { ComposeStrings.text(it) } ?: "", false),
            modifier = Modifier.Companion.padding(top = Dimens.spacingSmall),
            label = ComposeStrings.string(ResourceRefs.customAmountLabel),
            trailingIcon = {
                Text(
                    text = ComposeStrings.text(minimumTopUpAmount),
                    color = WidgetTheme.colors.textHint,
                    style = WidgetTheme.typography.caption
                )
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            textStyle = WidgetTheme.typography.fieldStyle
        )
        // The footer appears only when text is non-null. It becomes clickable only when onClick is
        // also given; otherwise the plain Modifier adds no behaviour.
        text?.let{
            Text(
                text = it.toAnnotatedString(
                    WidgetTheme.typography.bodyStyle.toSpanStyle()
                        .copy(color = WidgetTheme.colors.accent),
                    LocalContext.current,
                    null
                ),
                modifier = Modifier.Companion.padding(top = Dimens.contentPadding)
                    .then(onClick?.let { click -> Modifier.clickable { click() } } ?: Modifier),
                color = WidgetTheme.colors.accent,
                style = WidgetTheme.typography.bodySmall
            )
        }

    }
}
