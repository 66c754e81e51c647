/*
 * Renders a package summary card: a row with an icon picked from the usage type, a column with the
 * resolved title and info text, and a trailing more-info button. The text takes its colors from
 * the widget color set and its styles from the widget typography. Clicking the button is forwarded
 * to the given placeholder click handler, if one was passed.
 */
package card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import components.ActionButton
import components.CustomCard
import images.ResourceIcon
import localization.resolveText
import localization.resolveTitle
import localization.stringResource
import strings.Strings
import texts.TextResource
import texts.TitleText
import app.theme2.Dimens
import theme.LocalWidgetColors
import theme.LocalWidgetTypography
import usage.UsageType
import dashboardui.UsageGroupPlaceholderClick

@Composable
fun PackageCard(
    packageType: UsageType,
    packageName: TitleText,
    packageInfo: TextResource?,
    placeholder: UsageGroupPlaceholderClick?,
    modifier: Modifier
) {
    CustomCard(modifier = modifier) {
        Row(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Maps the usage type to a drawable resource id. Any type other than LITTLE or ESIM
            // falls back to the same icon as UNLIMITED.
            val icon = when (packageType) {
                UsageType.UNLIMITED -> 2131230908
                UsageType.LITTLE -> 2131230972
                UsageType.ESIM -> 2131230958
                else -> 2131230908
            }

            // Only used as a stand-in image while rendering in the preview/inspection mode
            val painter = if (LocalInspectionMode.current) painterResource(2131230958) else null

            // The painter is non-null only in inspection mode. At runtime, null is passed
            // alongside the icon id.
            ResourceIcon(icon, Modifier.size(Dimens.iconSize), painter)

            Spacer(modifier = Modifier.width(Dimens.itemSpacing))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = resolveTitle(packageName),
                    color = LocalWidgetColors.current.color31,
                    style = LocalWidgetTypography.current.subtitleStyle
                )
                Text(
                    text = resolveText(packageInfo),
                    color = LocalWidgetColors.current.color32,
                    style = LocalWidgetTypography.current.captionStyle
                )
            }

            // The weighted spacer takes all leftover row width. This pushes the button to the
            // trailing edge while the text column keeps its natural width.
            Spacer(modifier = Modifier.weight(1f))

            // The click lambda is remembered per placeholder, so it is rebuilt only when the
            // placeholder changes. With a null placeholder, the safe call makes a click do
            // nothing.
            ActionButton(
                text = stringResource(Strings.MORE_INFO),
                onClick = remember(placeholder) { { placeholder?.onClick() } }
            )
        }
    }
}
