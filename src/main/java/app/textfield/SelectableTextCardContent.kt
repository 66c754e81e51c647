/*
 * Draws a selectable card body with a row of two icons and a caption under them. The class is
 * itself a composable ColumnScope lambda, so an instance can be used as card content. The selected
 * flag changes only the caption's colour and typography. Both icons always keep their drawable
 * colours.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.LocalColorPalette
import app.theme2.LocalCustomTypography
import app.theme2.selectedBody

class SelectableTextCardContent(
    private val iconResId: Int,
    private val trailingIconResId: Int,
    private val text: String,
    private val selected: Boolean,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The Row and the Text are emitted at the call site with no wrapper, so the layout that
        // invokes this content decides how they are placed. SpaceBetween with two children puts
        // one at each end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The leading icon is padded by contentPadding, while the trailing one uses
            // iconPadding. The drawn size of both is iconSize.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(Dimens.contentPadding)
                    .size(
                        Dimens.iconSize
                    ),
                tint = Color.Unspecified,
            )
            // The trailing icon comes from its own resource id and is independent of the selected
            // flag.
            Icon(
                painter = painterResource(trailingIconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(Dimens.iconPadding)
                    .size(
                        Dimens.iconSize
                    ),
                tint = Color.Unspecified,
            )
        }

        // Uses selectedText and selectedBody when selected, and secondaryText and body otherwise.
        Text(
            text = text,
            modifier = Modifier
                .padding(Dimens.textPadding),
            color = if (selected) {
                LocalColorPalette.current.selectedText
            } else {
                LocalColorPalette.current.secondaryText
            },
            style = if (selected) {
                LocalCustomTypography.current.selectedBody
            } else {
                LocalCustomTypography.current.body
            },
        )
    }
}
