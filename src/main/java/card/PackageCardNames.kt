package card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * The dashboard's card for a usage type with no package: the type's [title] over the [subtitle];
 * a tap runs [onClick]. [icon] is the usage type the card stands for.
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
    CustomCard(modifier = modifier, onClick = onClick) {
        Column(modifier = Modifier.padding(Dimens.cardPadding)) {
            Text(
                text = resolveText(title),
                color = LocalWidgetColors.current.color31,
                style = LocalWidgetTypography.current.subtitle
            )
            Text(
                text = resolveText(subtitle),
                color = LocalWidgetColors.current.color32,
                style = LocalWidgetTypography.current.captionStyle
            )
        }
    }
}
