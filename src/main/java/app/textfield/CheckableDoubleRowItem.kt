/*
 * Provides two selectable row variants that differ only in their text block. Both share
 * CheckableRow, which lays out the leading content, a weighted text box and a RadioButton, and
 * which owns the click handling and the semantics. The whole row is the tap target; the radio has
 * no handler of its own, and enabled turns off both the row's click and the radio. The first
 * variant adds an optional label box after the title. The second stacks the title over a subtitle,
 * both in one style the caller gives.
 */
package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/**
 * A selectable row: [leading] (e.g. an avatar), the [title] with an optional [label] beside it,
 * and a radio mark showing [isChecked]. Tapping anywhere on the row calls [onClick].
 */
@Composable
fun CheckableDoubleRowItem(
    title: String,
    isChecked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    leading: @Composable () -> Unit,
    label: (@Composable BoxScope.() -> Unit)?,
) {
    // The title always uses the body style and the primary text colour; only the label slot is up
    // to the caller.
    CheckableRow(isChecked, enabled, onClick, modifier, contentDescription, leading) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = LocalWidgetColors.current.textPrimary,
                style = LocalWidgetTypography.current.body,
            )
            // With no label, no spacer is added, so no trailing gap follows the title.
            if (label != null) {
                Spacer(Modifier.width(Dimens.paddingSmall))
                // Box(content = label) runs label with a BoxScope receiver, which matches its
                // declared type.
                Box(content = label)
            }
        }
    }
}

/**
 * The same row with a second line, [subtitle], under the title; [textStyle] styles both lines.
 */
@Composable
fun CheckableDoubleRowItem(
    title: String,
    subtitle: String,
    isChecked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    leading: @Composable () -> Unit,
    textStyle: TextStyle,
) {
    CheckableRow(isChecked, enabled, onClick, modifier, contentDescription, leading) {
        Column {
            Text(text = title, color = LocalWidgetColors.current.textPrimary, style = textStyle)
            // The subtitle differs from the title only in colour (textSecondary), because both
            // lines share textStyle.
            Text(text = subtitle, color = LocalWidgetColors.current.textSecondary, style = textStyle)
        }
    }
}

/**
 * Shared frame of both variants; text is the slot each variant fills with its own title layout.
 */
@Composable
private fun CheckableRow(
    isChecked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    leading: @Composable () -> Unit,
    text: @Composable () -> Unit,
) {
    // clickable is on the outer row, so a tap on the leading content, the text or the radio calls
    // onClick; with enabled false the whole row ignores taps. The semantics block sets a
    // description only when one is given.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // leading keeps its own size. The weighted box then takes the width left over after it and
        // the radio, which pushes the radio to the row's end.
        leading()
        Box(modifier = Modifier.weight(1f).padding(horizontal = Dimens.paddingSmall)) {
            text()
        }
        // The row handles the click, so the mark only shows the state.
        RadioButton(selected = isChecked, onClick = null, enabled = enabled)
    }
}
