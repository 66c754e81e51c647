/*
 * Draws a selectable card row for single-choice lists in which the caller owns the selection. A
 * click only calls onItemClicked, and the radio button shows whatever isChecked says, so the
 * caller must flip isChecked for the choice to change. The optional subtitle and description lines
 * appear only when they are non-null, and extra content is placed inside the same card after the
 * row. Colours and text styles come from the widget theme's composition locals.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import app.textfield.CustomCard
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/**
 * One choice of a single-choice list on a card: a radio button, the title and, when given, a
 * subtitle and a description under it. [content] is shown below the row, e.g. a field that
 * belongs to this choice.
 */
@Composable
fun CheckableItem(
    title: String,
    isChecked: Boolean,
    onItemClicked: () -> Unit,
    modifier: Modifier = Modifier,
    subTitle: String? = null,
    subDescription: AnnotatedString? = null,
    content: (@Composable () -> Unit)? = null,
) {
    CustomCard(modifier = modifier) {
        // selectable gives the row the radio-button role, so screen readers announce the whole row
        // as one choice together with its selected state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = isChecked, onClick = onItemClicked, role = Role.RadioButton)
                .padding(Dimens.cardPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole row is the click target, so the radio button itself takes no clicks.
            RadioButton(
                selected = isChecked,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = LocalWidgetColors.current.accent,
                    unselectedColor = LocalWidgetColors.current.textSecondary,
                ),
            )
            // The text column follows the radio button with a small start gap, with the title on
            // top and the optional lines stacked under it.
            Column(modifier = Modifier.padding(start = Dimens.spacingSmall)) {
                Text(title, style = LocalWidgetTypography.current.bodyMedium)
                if (subTitle != null) {
                    Text(subTitle, style = LocalWidgetTypography.current.bodySmall, color = LocalWidgetColors.current.textSecondary)
                }
                if (subDescription != null) {
                    Text(subDescription, style = LocalWidgetTypography.current.caption, color = LocalWidgetColors.current.textSecondary)
                }
            }
        }
        // The content lies outside the selectable row, so clicks on it do not call onItemClicked.
        content?.invoke()
    }
}
