/*
 * Draws one option as a Material 3 card that is itself the click target, with the icon, the title
 * and a trailing indicator image laid out left to right. Selection only changes the border, so a
 * caller that wants the indicator to follow isSelected must pass a different indicatorRes itself.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.LocalWidgetColors

/**
 * A clickable option card: its icon, [title] and selection indicator in a row; a selected card
 * gets the highlight border.
 */
@Composable
fun SelectableCard(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    iconRes: Int,
    indicatorRes: Int,
    modifier: Modifier = Modifier,
) {
    // Without selection the border is null, so the card is drawn with no outline.
    Card(
        onClick = onClick,
        modifier = modifier,
        border = if (isSelected) BorderStroke(Dimens.borderWidth, LocalWidgetColors.current.highlight) else null,
    ) {
        Row(
            modifier = Modifier.padding(Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both images have no content description, so accessibility services read only the
            // title.
            Image(painter = painterResource(iconRes), contentDescription = null)
            // weight(1f) gives the title all the width the two images leave, which keeps the
            // indicator at the far end.
            Text(text = title, modifier = Modifier.weight(1f))
            Image(painter = painterResource(indicatorRes), contentDescription = null)
        }
    }
}
