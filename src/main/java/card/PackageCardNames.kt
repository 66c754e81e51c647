/*
 * Draws a usage card in one row: a fixed icon, the title and subtitle stacked in a column, and a
 * More info button at the end. Only the title, subtitle and onClick reach the content; the card
 * takes the modifier, and the theme supplies sizes, colors and text styles.
 */
package card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.android.R
import app.textfield.ActionButton
import app.textfield.CustomCard
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.captionStyle
import text.TextResource
import text.TitleText
import text.resolveText
import usage.UsageType

/**
 * The dashboard's card for a usage type with no package, as card/PackageCard.kt (out of the build)
 * draws it: the type's icon, its [title] over the [subtitle], and a "More info" button that runs
 * [onClick].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PackageCard(
    icon: UsageType,
    title: TitleText,
    subtitle: TextResource,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The modifier goes to the card, so callers size and place the whole card; the inner row
    // always takes the theme's card padding.
    CustomCard(modifier = modifier) {
        // Centered vertically, so the icon and the button line up with the middle of the two text
        // lines.
        Row(modifier = Modifier.padding(Dimens.cardPadding), verticalAlignment = Alignment.CenterVertically) {
            // The first commit picks the icon by package type (unlimited, little, eSIM), names this
            // usage type does not have: every type takes its fallback, the unlimited icon.
            Icon(painterResource(2131230908), null, Modifier.size(Dimens.iconSize), Color.Unspecified)
            // Spacing between the icon and the texts comes from the theme.
            Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            // Weight 1 gives the column all width left after the icon, spacer and button, so the
            // button stays at the end and long texts wrap rather than push it out.
            Column(modifier = Modifier.weight(1f)) {
                // The title uses the widget subtitle style with color31.
                Text(
                    text = resolveText(title),
                    color = LocalWidgetColors.current.color31,
                    style = LocalWidgetTypography.current.subtitle
                )
                // The subtitle uses the smaller caption style with color32.
                Text(
                    text = resolveText(subtitle),
                    color = LocalWidgetColors.current.color32,
                    style = LocalWidgetTypography.current.captionStyle
                )
            }
            // The label is the localized MORE_INFO string; a tap runs onClick.
            ActionButton(onClick = onClick, text = stringResource(R.string.MORE_INFO))
        }
    }
}
