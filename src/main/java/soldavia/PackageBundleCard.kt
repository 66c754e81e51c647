/*
 * Draws one card row: an icon followed by a resolved title text, both in the card content color
 * and vertically centred. Because it is declared on ColumnScope, it can only be called inside a
 * Column's content.
 */
package soldavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import text.resolveText as localizedText
import text.TextResource
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.titleStyle

@Composable
fun ColumnScope.PackageBundleCard(title: TextResource) {
    // Horizontal padding uses Dimens.radius, and Dimens.itemSpacing sets the gap between the icon
    // and the text.
    Row(
        modifier = Modifier.padding(horizontal = Dimens.radius, vertical = Dimens.cardVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so the icon is treated as decorative.
        Icon(
            painter = painterResource(2131230847),
            contentDescription = null,
            tint = LocalAppColors.current.cardContent
        )

        Text(
            text = localizedText(title),
            color = LocalAppColors.current.cardContent,
            style = LocalAppTypography.current.titleStyle
        )
    }
}
